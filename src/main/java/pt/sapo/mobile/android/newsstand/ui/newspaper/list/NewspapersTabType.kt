/*
 * Distinguishes the categories tab from the favorites tab, whose edit mode defaults to Viewing.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.list

import pt.sapo.mobile.android.newsstand.ui.main.EditState

sealed interface NewspapersTabType {
    object Categories : NewspapersTabType
    data class Favorites(val editMode: EditState = EditState.Viewing) : NewspapersTabType
}
