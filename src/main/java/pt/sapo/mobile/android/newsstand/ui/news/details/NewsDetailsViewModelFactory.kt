/*
 * Builds the details view model picked by the ViewModelInstance given at construction. Each
 * constructor sets only the fields its kind reads, and create picks the model by that kind.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewsDetailsViewModelFactory : ViewModelProvider.Factory {

    private var viewModelInstance: ViewModelInstance
    private var widgetId: Int? = null
    private var nameRequest: String? = null
    private var category: String? = null


    /**
     * BASE calls category!!, so a null category here makes create throw.
     */
    constructor(nameRequest: String, category: String?, viewModelInstance: ViewModelInstance) {
        this.nameRequest = nameRequest
        this.category = category
        this.viewModelInstance = viewModelInstance
    }

    constructor(category: String?, viewModelInstance: ViewModelInstance) {
        this.category = category
        this.viewModelInstance = viewModelInstance
    }

    /**
     * For WIDGET; only widgetId is read by create.
     */
    constructor(widgetId: Int, viewModelInstance: ViewModelInstance) {
        this.viewModelInstance = viewModelInstance
        this.widgetId = widgetId
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // SEARCH takes no arguments, so any category passed with it goes unused.
        val model = when(viewModelInstance) {
            ViewModelInstance.BASE -> NewsDetailsViewModel(nameRequest!!, category!!)
            ViewModelInstance.WIDGET -> NewsWidgetDetailsViewModel(widgetId!!)
            ViewModelInstance.SEARCH -> NewsDetailsViewModel()
        }

        // The cast does not check modelClass; the chosen kind alone decides the returned type.
        return model as T
    }

    enum class ViewModelInstance {
        BASE, WIDGET, SEARCH
    }
}
