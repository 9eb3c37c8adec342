/*
 * Holds a CompositeDisposable for subclasses' Rx subscriptions and disposes them when cleared, or
 * earlier through clearSubscriptions, which leaves it reusable.
 */
package pt.sapo.mobile.android.newsstand.ui.base

import android.util.Log
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    private val TAG = "Base ViewModel"
    @JvmField
    protected var compositeDisposable = CompositeDisposable()

    fun clearSubscriptions() {
        Log.d(TAG, "clearSubscriptions")
        compositeDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared")
        clearSubscriptions()
    }
}
