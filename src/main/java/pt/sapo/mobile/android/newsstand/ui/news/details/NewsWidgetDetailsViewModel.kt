/*
 * Loads the news stored for one widget and publishes it as LiveData. getData zips the widget news
 * query with the saved-news id query and runs both on the IO scheduler. It stores the saved ids in
 * BancaApp.instance.savedNewsIds and then posts only the news list on the main thread. The
 * subscription is held in the base class's compositeDisposable.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperWidgetDetailsViewModel

class NewsWidgetDetailsViewModel (private val widgetId: Int) : BaseNewsDetailsViewModel() {

    companion object {
        val TAG: String = NewsWidgetDetailsViewModel::class.java.simpleName
    }

    /**
     * Written only by getData's subscriber on the main thread; observers see it read-only through
     * news.
     */
    private val mutableNews: MutableLiveData<List<NewsEntity>> = MutableLiveData()

    val news: LiveData<List<NewsEntity>>
        get() = mutableNews

    init {
        getSavedNews()
    }

    fun getData() {
        Log.d(NewspaperWidgetDetailsViewModel.TAG, "getFromDataBase")
        compositeDisposable.add(
            Single.zip(
                NewsRepository.getInstance().selectAppWidgetNewsAsync(widgetId),
                getSavedNews(),
                BiFunction { newsEntityList, savedNewsIds ->
                    BancaApp.instance.savedNewsIds = savedNewsIds.toMutableList()
                    newsEntityList
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { newsList ->
                    mutableNews.value = newsList
                }
        )
    }

    private fun getSavedNews(): Single<List<String>> =
        NewsRepository.getInstance().getSavedNewsIds()
}
