/*
 * Application subclass that publishes itself as the static instance, starts Koin and resolves the
 * ads delegate at creation, and keeps in-memory caches of favorite newspapers and saved news ids.
 * Favorites load lazily from the repository on the first lookup and are served from memory
 * afterwards, while the saved-id list is created empty only by getMySavedNewsIds.
 */
package pt.sapo.mobile.android.newsstand

import android.app.Application
import org.koin.android.ext.android.getKoinScope
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository
import pt.sapo.mobile.android.newsstand.di.KoinInitializer
import pt.sapo.mobile.android.newsstand.ui.ads.AdsRequestDelegate

class BancaApp : Application() {
    @JvmField
    var favorites: MutableList<FavoritesEntity>? = null
    var savedNewsIds: MutableList<String>? = null

    lateinit var adsRequestDelegate: AdsRequestDelegate

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Koin has to be started before the scope lookup below, since resolving a dependency needs
        // a running container.
        KoinInitializer.startKoin(this)

        adsRequestDelegate = getKoinScope().get<AdsRequestDelegate>()
    }

    fun getFavorites(): List<FavoritesEntity> {
        initFavoritesSynchronously()

        // The empty-list fallback is returned but not stored, so a later call tries the repository
        // again.
        return favorites ?: mutableListOf()
    }

    fun isFavorite(id: String): Boolean {
        initFavoritesSynchronously()

        for (favoritesEntity in favorites!!) {
            if (favoritesEntity.newspaperId == id) {
                return true
            }
        }

        return false
    }

    fun getFavorite(id: String): FavoritesEntity? {
        initFavoritesSynchronously()

        if (favorites != null) {
            for (favoritesEntity in favorites!!) {
                if (favoritesEntity.newspaperId == id) {
                    return favoritesEntity
                }
            }
        }

        return null
    }

    private fun initFavoritesSynchronously() {
        if (favorites == null) {
            // Runs on the calling thread, and the result is kept so later lookups skip the
            // repository while it stays non-null.
            favorites = FavoritesRepository.getInstance().getFavoritesSync()
        }
    }

    fun isNewsItemSaved(id: String): Boolean {
        // Reports false while the list has not been created yet.
        return savedNewsIds?.contains(id) ?: false
    }

    fun setSavedNewsItemId(id: String) {
        // Expects getMySavedNewsIds to have run first, since only that method creates the list.
        this.savedNewsIds!!.add(id)
    }

    fun getMySavedNewsIds():MutableList<String> {
        if (savedNewsIds == null) {
            savedNewsIds = mutableListOf()
        }

        return savedNewsIds!!
    }

    companion object {
        lateinit var instance: BancaApp

        const val BANNER: String = "Banner"
        const val COVER: String = "Cover"

        const val ACTION_FAVORITES_UPDATED = "BancaApp.ACTION_FAVORITES_UPDATED"
    }
}
