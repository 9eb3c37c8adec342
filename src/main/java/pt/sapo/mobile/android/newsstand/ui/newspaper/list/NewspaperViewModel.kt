/*
 * Holds the newspaper list screen state as a StateFlow. It copies the tab selected in the shared
 * event object into a Success state and toggles the Favorites tab between viewing and editing.
 * updateSelectedTabType never writes _uiState itself. It publishes the tab to
 * newspaperTabSelectedEvent, and the collector started in init feeds it back into the state.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.sapo.mobile.android.newsstand.eventbus.NewspaperTabSelectedEvent
import pt.sapo.mobile.android.newsstand.ui.main.EditState

class NewspaperViewModel(private val newspaperTabSelectedEvent: NewspaperTabSelectedEvent) : ViewModel() {

    /**
     * Starts as null. While it is null or not Success, tab events and edit clicks leave it
     * unchanged.
     */
    val _uiState = MutableStateFlow<NewspapersListState?>(null)
    val uiState: StateFlow<NewspapersListState?>
        get() = _uiState

    init {
        viewModelScope.launch {
            newspaperTabSelectedEvent.selectedTab.collect {
                with(_uiState.value) {
                    // Tab events that arrive before a Success state are dropped here, not held
                    // back for later.
                    if (this is NewspapersListState.Success)
                        _uiState.emit(this.copy(tab = it))
                }
            }
        }
    }

    fun updateSelectedTabType(listIndex: Int) {
        // Index 0, or any negative index, selects a new Favorites tab; index 1 or higher selects
        // Categories.
        val tab = if (listIndex > 0) {
            NewspapersTabType.Categories
        } else {
            NewspapersTabType.Favorites()
        }
        viewModelScope.launch {
            newspaperTabSelectedEvent.setSelectedTab(tab)
        }
    }


    fun onFavoritesEditClicked() {
        with(_uiState.value) {
            // We only want to update this if we are in the success state!
            if (this !is NewspapersListState.Success) return
            (this.tab as? NewspapersTabType.Favorites)?.let {
                // Viewing becomes Editing, and any other mode, including Editing, goes back to
                // Viewing.
                val nextState = when (it.editMode) {
                    EditState.Viewing -> EditState.Editing
                    else -> EditState.Viewing
                }

                // emit is a suspend function, so it runs in viewModelScope and copies the state
                // captured when the click was handled.
                viewModelScope.launch {
                    _uiState.emit(
                        this@with.copy(
                            tab = it.copy(editMode = nextState)
                        )
                    )
                }
            }
        }
    }

}
