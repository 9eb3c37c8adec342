/*
 * Represents a newspapers list as loading, failed with an optional cause, or loaded for a given
 * tab.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.list

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity

sealed interface NewspapersListState {
    object Loading : NewspapersListState
    data class Error(val throwable: Throwable? = null) : NewspapersListState
    /**
     * Data may be null, but the tab must always be supplied because it has no default.
     */
    data class Success(
        val data: List<NewspaperEntity>? = null,
        val tab: NewspapersTabType
    ) : NewspapersListState
}
