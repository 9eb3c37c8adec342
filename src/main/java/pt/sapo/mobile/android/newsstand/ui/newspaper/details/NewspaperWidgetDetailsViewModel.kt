/*
 * Loads the newspapers configured for one app widget together with the stored favorites and
 * publishes the covers through LiveData. getData must be called explicitly. It zips the two
 * repository singles, replaces the app-wide favorites cache with the fresh list, and delivers the
 * newspapers on the main thread. The subscription is added to compositeDisposable from
 * BaseViewModel, and getCovers exposes the result read-only.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository

class NewspaperWidgetDetailsViewModel(private val widgetId: Int) : BaseNewspaperViewModel() {

    /**
     * Public and mutable, but getCovers hands observers the same object typed as read-only
     * LiveData.
     */
    var mutableCovers = MutableLiveData<List<NewspaperEntity>>()

    companion object{
        // BaseNewspaperViewModel also logs its onCleared message under this tag.
        val TAG = "NewspaperWidgetDetailsViewModel"
    }

    init {
        Log.d(TAG, "initWidgetViewModel")
    }

    @SuppressLint("CheckResult")
    fun getData(){
        Log.d(TAG, "getFromDataBase")
                        // zipWith emits only after both singles succeed. If either fails, the
                        // error callback just logs and mutableCovers keeps its previous value. The
                        // favorites cache is replaced inside the zip function, before the covers
                        // reach observers.
                        val single =
                            NewspaperRepository.getInstance().selectAppWidgetNewspaperAsync(widgetId)
                                .zipWith(getFavorites()) { newspaperEntities, favoritesEntities ->
                                    BancaApp.instance.favorites = favoritesEntities.toMutableList()
                                    newspaperEntities
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        // Assigning value requires the main thread, which
                        // observeOn(AndroidSchedulers.mainThread()) provides.
                        compositeDisposable.add(single.subscribe({ newspaperEntities ->
                            mutableCovers.value = newspaperEntities
                        }, { throwable ->
                            Log.e(TAG, "getData", throwable)
                        }))
    }

    private fun getFavorites() : Single<List<FavoritesEntity>>{
        Log.d(TAG, "getFavorites")

        // Returned unsubscribed; it only runs when getData zips and subscribes to it.
        return FavoritesRepository.getInstance().favorites
    }

    fun getCovers() : LiveData<List<NewspaperEntity>>{
        return mutableCovers
    }
}
