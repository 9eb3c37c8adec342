/*
 * Declares an empty class that has no members, state or behavior.
 */
package pt.sapo.mobile.android.newsstand.domain

class SelectedTabUseCase
