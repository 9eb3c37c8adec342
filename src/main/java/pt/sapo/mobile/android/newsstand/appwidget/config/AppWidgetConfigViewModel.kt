/*
 * Holds loading and error flags as read-only LiveData backed by mutable copies that subclasses
 * write. init resets both to false, and it must run on the main thread because it sets values
 * directly.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel

abstract class AppWidgetConfigViewModel : BaseViewModel() {

    protected var mutableIsLoading = MutableLiveData<Boolean>()
    var isLoading: LiveData<Boolean> = mutableIsLoading
    protected var mutableError = MutableLiveData<Boolean>()
    var error: LiveData<Boolean> = mutableError


    fun init() {
        mutableIsLoading.value = false
        mutableError.value = false
    }
}
