/*
 * Loads the archive of past covers for one newspaper and exposes it as LiveData, along with
 * loading and error flags. init resets state and starts the fetch, which runs on the io scheduler
 * and delivers on the main thread. When the newspaper or its source is missing, both flags are set
 * and an exception is thrown, which init records to Crashlytics. onCleared clears the repository's
 * history-cover cache.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository
import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel
import pt.sapo.mobile.android.newsstand.utils.exceptions.MissingNewspaperEntityException

class NewspaperHistoryViewModel : BaseViewModel() {

    var newspaper: NewspaperEntity? = null
    val newspaperHistory = MutableLiveData<List<NewspaperEntity>>()

    var mutableIsLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Reassigning mutableIsLoading would leave isLoading observing the old object.
     */
    var isLoading: LiveData<Boolean> = mutableIsLoading

    var apiError = MutableLiveData<Boolean>()


    fun init(newspaper: NewspaperEntity?) {
        apiError.value = false
        this.newspaper = newspaper
        // Empties the previous list so old covers are not shown while loading.
        newspaperHistory.value = ArrayList()

        try {
            getNewspaperHistoryFromRemote()
        } catch (e: MissingNewspaperEntityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun getNewspaperHistoryFromRemote() {
        mutableIsLoading.value = true

        newspaper?.let {
            it.source?.let { source ->
                compositeDisposable.add(
                    NewspaperRepository.getInstance().getHistoryCovers(
                        "Source.ItemID+eq+" + source.itemID
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            newspaperHistory.value = result
                            mutableIsLoading.value = false
                            apiError.value = false
                        }, { _ ->
                            mutableIsLoading.value = false
                            apiError.value = true
                        })
                )
                // Returning here skips the missing-source branch, so a started request never
                // throws.
                return
            }
        }

        // No newspaper or no source to query the history for
        mutableIsLoading.value = false
        apiError.value = true

        // Thrown after the flags are set, so observers already see the error; callers other than
        // init must catch it.
        throw MissingNewspaperEntityException()
    }

    override fun onCleared() {
        super.onCleared()
        NewspaperRepository.getInstance().clearCacheHistoryCovers()
    }
}
