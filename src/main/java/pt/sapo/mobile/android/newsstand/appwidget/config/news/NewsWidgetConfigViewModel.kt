/*
 * Supplies the categories for the news widget configuration screen, using stored configuration
 * first and falling back to a fresh ConfigurationRepository load. Results reach newsCategories on
 * the main thread, while the base class's loading and error LiveData track progress.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.news

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pt.sapo.mobile.android.newsstand.appwidget.config.AppWidgetConfigViewModel
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity
import pt.sapo.mobile.android.newsstand.data.repositories.ConfigurationRepository

class NewsWidgetConfigViewModel : AppWidgetConfigViewModel() {

    val newsCategories = MutableLiveData<List<NewsCategoryEntity>>()

    private fun getConfiguration() {
        val observable = ConfigurationRepository.getInstance().initConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // On failure only the error flag and loading flag change, and newsCategories keeps its
        // last value.
        compositeDisposable.add(observable.subscribe(
                { country -> setNewsCategories(country.newsCategories); mutableIsLoading.value = false },
                { mutableError.value = true; mutableIsLoading.value = false }))
    }

    /**
     * Stored configuration is used only if a country exists and has more than one cover category.
     * A null country, a list of size 0 or 1, or an error all trigger getConfiguration.
     */
    fun initConfiguration() {
        mutableIsLoading.value = true
        val single = ConfigurationRepository.getInstance().initLocalConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(single.subscribe(
                { country: CountryEntity? ->
                    if (country != null && country.coverCategories != null && country.coverCategories!!.size > 1) {
                        setNewsCategories(country.newsCategories)
                        mutableIsLoading.value = false
                    } else
                        getConfiguration()
                },
                { getConfiguration() }))
    }

    // Drops the favorites entry from the categories offered for the widget
    private fun setNewsCategories(categories: MutableList<NewsCategoryEntity>) {
        // The passed list is changed in place. The break stops the loop right after removal, which
        // both removes only the first match and avoids continuing a for-each over a list that was
        // just modified.
        for (c in categories) {
            if (c.namedRequest == "internal_ref_favorites") {
                categories.remove(c)
                break
            }
        }
        newsCategories.value = categories
    }
}
