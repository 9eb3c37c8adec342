/*
 * Keeps a queue of newspaper covers whose favorite was deleted while the screen was open, and
 * applies those deletions to the newspaper records when the view model is cleared in the
 * "Favoritos" category. deleteFavorites removes the favorite through FavoritesRepository and the
 * app-wide favorites cache, then queues the cover. insertFavorites takes the cover out of the
 * queue again and re-adds the favorite. onCleared runs removeFavorites only once category has been
 * set.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details

import android.annotation.SuppressLint
import android.util.Log
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository
import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel

abstract class BaseNewspaperViewModel : BaseViewModel() {

    /**
     * Stays null until the first deleteFavorites call, so getCoversToDelete returns null rather
     * than an empty list before then.
     */
    private var coversDeleteList: ArrayList<NewspaperEntity>? = null
    lateinit var category : String
    var isBannerLoaded : Boolean = false

    fun getCoversToDelete(): List<NewspaperEntity>? {
        return coversDeleteList
    }

    fun setIsBannerLoaded(isBannerLoaded : Boolean){
        this.isBannerLoaded = isBannerLoaded
    }

    /**
     * For example, deleting two favorites queues both covers, and reinserting one of them with
     * insertFavorites leaves one cover queued.
     */
    fun deleteFavorites(entity: FavoritesEntity?, newspaperEntity: NewspaperEntity) {
        if (coversDeleteList == null) {
            coversDeleteList = ArrayList()
        }
        coversDeleteList?.add(newspaperEntity)
        FavoritesRepository.getInstance().deleteFavorite(entity)
        BancaApp.instance.favorites?.remove(entity)
    }

    @SuppressLint("CheckResult")
    fun insertFavorites(newspaper: NewspaperEntity){
        // Does nothing before any delete has created the list; otherwise it drops the first queued
        // cover equal to this newspaper.
        coversDeleteList?.remove(newspaper)
        val entity = FavoritesEntity()

        // The favorite's own id comes from the source itemID, while newspaperId links it back to
        // the newspaper row.
        entity.id = newspaper.source.itemID
        entity.newspaperId = newspaper.id

        FavoritesRepository.getInstance().insertFavorites(entity)
        BancaApp.instance.favorites?.add(entity)
    }

    fun removeFavorites(){
        if (coversDeleteList != null && coversDeleteList!!.size > 0) {
            for (entity in coversDeleteList!!) {
                NewspaperRepository.getInstance().removeFavorite(entity)
            }
        }
    }

    override fun onCleared() {
        Log.d(NewspaperWidgetDetailsViewModel.TAG, "onCleared")
        super.onCleared()

        // Reading category before it is assigned would throw UninitializedPropertyAccessException,
        // so this check guards a clear that happens before setup.
        if(this::category.isInitialized){
            if (category == "Favoritos") {
                removeFavorites()
            }
        }
    }

}
