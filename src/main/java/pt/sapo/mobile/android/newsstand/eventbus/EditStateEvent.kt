/*
 * Holds the current edit state as a StateFlow that starts at Viewing, so a collector gets the
 * latest value and then every change.
 */
package pt.sapo.mobile.android.newsstand.eventbus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.sapo.mobile.android.newsstand.ui.main.EditState

class EditStateEvent {
    private val _editState = MutableStateFlow<EditState>(EditState.Viewing)
    val editState: StateFlow<EditState> = _editState

    /**
     * StateFlow ignores a value equal to the current one, so setting the same state again notifies
     * no one.
     */
    suspend fun setEditState(editState: EditState) {
        _editState.emit(editState)
    }
}
