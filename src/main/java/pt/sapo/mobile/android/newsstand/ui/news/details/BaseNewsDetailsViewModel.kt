/*
 * Toggles whether a news item is saved by updating BancaApp's saved-id set and NewsRepository.
 * Unsaving calls deleteNewsItem immediately and also queues the entity, while saving it again
 * takes it off the queue. When the view model is cleared and category equals "Guardados", each
 * queued entity is passed to removeNewsItem.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.ui.base.BaseViewModel

open class BaseNewsDetailsViewModel : BaseViewModel(){

    /**
     * Entities unsaved during this view model's lifetime that are still waiting for removeNew.
     */
    private var newsToDelete: ArrayList<NewsEntity> = ArrayList()

    /**
     * If this is never assigned, onCleared skips the flush.
     */
    lateinit var category: String

    override fun onCleared() {
        super.onCleared()
        if (this::category.isInitialized && category == "Guardados") {
            removeNew()
        }
    }

    open fun getNewsToDelete(): List<NewsEntity> {
        return newsToDelete
    }

    open fun savedNewsItem(newsEntity: NewsEntity) {
        // Removes the first equal entry, or does nothing if the entity is not queued.
        newsToDelete.remove(newsEntity)
        newsEntity.setSaved(true)
        BancaApp.instance.setSavedNewsItemId(newsEntity.identifier)
        NewsRepository.getInstance().savedNewsItem(newsEntity)
    }

    open fun deleteNews(newsEntity: NewsEntity) {
        if (newsToDelete == null) {
            newsToDelete = ArrayList()
        }
        // An item unsaved twice is queued twice, so removeNewsItem runs twice for it.
        newsToDelete.add(newsEntity)
        newsEntity.setSaved(false)

        BancaApp.instance.getMySavedNewsIds().remove(newsEntity.identifier)

        NewsRepository.getInstance().deleteNewsItem(newsEntity)
    }

    open fun removeNew() {
        if (newsToDelete != null && newsToDelete.size > 0) {
            for (news: NewsEntity in newsToDelete!!) {
                NewsRepository.getInstance().removeNewsItem(news)
            }
        }
    }


}
