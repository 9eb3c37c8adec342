/*
 * Two-state flag telling whether lists are being edited or only viewed.
 */
package pt.sapo.mobile.android.newsstand.ui.main

sealed class EditState {
    object Editing : EditState()
    object Viewing : EditState()
}
