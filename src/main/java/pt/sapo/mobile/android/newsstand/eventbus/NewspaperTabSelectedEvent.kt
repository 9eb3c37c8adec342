/*
 * Shares the selected newspapers tab as a StateFlow that starts at Categories. setSelectedTab
 * replaces the value, but StateFlow skips equal values, so selecting the current tab again emits
 * nothing.
 */
package pt.sapo.mobile.android.newsstand.eventbus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.NewspapersTabType

class NewspaperTabSelectedEvent {
    private val _selectedTab = MutableStateFlow<NewspapersTabType>(NewspapersTabType.Categories)
    val selectedTab: StateFlow<NewspapersTabType> = _selectedTab

    suspend fun setSelectedTab(tabType: NewspapersTabType) {
        _selectedTab.emit(tabType)
    }
}
