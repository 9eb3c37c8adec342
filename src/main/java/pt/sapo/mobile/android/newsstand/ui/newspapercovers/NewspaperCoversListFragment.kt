/*
 * Declares a bare class with no supertype, constructor parameters or body.
 */
package pt.sapo.mobile.android.newsstand.ui.newspapercovers

class NewspaperCoversListFragment
