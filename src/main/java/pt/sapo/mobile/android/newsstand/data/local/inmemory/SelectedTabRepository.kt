/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package pt.sapo.mobile.android.newsstand.data.local.inmemory

class SelectedTabRepository
