/*
 * Drives the splash start-up through LiveData that the screen observes. getConfiguration starts
 * the data migration, and getFavorites runs after it. getFavorites waits for the first
 * configuration value, reports progress 90, then loads favorites and saved news ids together into
 * BancaApp. Success sets progress to 100 and isConfigurationInitialized to true; a failure at any
 * step sets it to false. The subscription is added to compositeDisposable.
 */
package pt.sapo.mobile.android.newsstand.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.data_migration.BaseDataMigration
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity
import pt.sapo.mobile.android.newsstand.data.repositories.ConfigurationRepository
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel

/**
 * Start path of the splash: data migration (BaseDataMigration), then the remote configuration,
 * then favorites and saved news ids into BancaApp; isConfigurationInitialized reports the outcome.
 */
class SplashScreenViewModel : BaseViewModel() {

    val currentProgress = MutableLiveData<Int>()
    /**
     * showProgress exposes this same instance read-only.
     */
    val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress
    val animate = MutableLiveData<Boolean>()
    val isConfigurationInitialized = MutableLiveData<Boolean>()

    fun setAnimate() {
        animate.value = true
    }

    /**
     * The migration task skips its work when already done and then calls getFavorites.
     */
    fun getConfiguration() {
        BaseDataMigration(this).execute()
    }

    fun getFavorites() {
        compositeDisposable.add(
            ConfigurationRepository.getInstance().initConfiguration()
                .firstOrError()
                .flatMap {
                    // postValue is used because this step may run off the main thread, before
                    // observeOn.
                    currentProgress.postValue(90)
                    // zip waits for both loads and fails if either fails, so BancaApp is updated
                    // only when both lists have arrived.
                    Single.zip(
                        FavoritesRepository.getInstance().getFavorites(),
                        NewsRepository.getInstance().getSavedNewsIds(),
                        BiFunction<List<FavoritesEntity>, List<String>, Boolean> { favorites, savedNewsIds ->
                            BancaApp.instance.favorites = favorites.toMutableList()
                            // toMutableList makes new lists, so BancaApp holds copies separate
                            // from the lists the repositories returned.
                            BancaApp.instance.savedNewsIds = savedNewsIds.toMutableList()
                            true
                        })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // observeOn puts this on the main thread, so value is set directly.
                    currentProgress.value = 100
                    isConfigurationInitialized.value = true
                }, {
                    // Also reached when the configuration stream completes without a value, since
                    // firstOrError then signals an error.
                    isConfigurationInitialized.value = false
                })
        )
    }
}
