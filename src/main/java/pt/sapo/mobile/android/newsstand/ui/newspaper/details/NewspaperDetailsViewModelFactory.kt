/*
 * Builds either the regular or the widget newspaper details view model, choosing by the
 * ViewModelInstance given to the constructor. Each constructor fills only the fields its own
 * branch reads.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewspaperDetailsViewModelFactory : ViewModelProvider.Factory {
    private var isNewspaperHistory: Boolean? = null
    private var category: String? = null
    private var widgetId: Int? = null
    private var viewModelInstance : ViewModelInstance

    constructor(isNewspaperHistory: Boolean, category: String?, viewModelInstance: ViewModelInstance) {
        this.isNewspaperHistory = isNewspaperHistory
        this.category = category
        this.viewModelInstance = viewModelInstance
    }

    constructor(widgetId : Int, viewModelInstance: ViewModelInstance){
        this.viewModelInstance = viewModelInstance
        this.widgetId = widgetId
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val viewModel : ViewModel = when(viewModelInstance){
            // BASE needs the first constructor; with the widget constructor isNewspaperHistory
            // stays null and the !! throws.
            ViewModelInstance.BASE -> NewspaperDetailsViewModel(isNewspaperHistory!!, category)
            ViewModelInstance.WIDGET -> NewspaperWidgetDetailsViewModel(widgetId!!)

        }

        // modelClass is never consulted; the chosen instance is simply cast to the requested type.
        return viewModel as T
    }

    enum class ViewModelInstance{
        BASE,
        WIDGET
    }

}
