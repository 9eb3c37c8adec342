/*
 * Holds a saved-news action code and, when one is given, a list of news.
 */
package pt.sapo.mobile.android.newsstand.eventbus

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity

class SavedNewsUpdateEvent {

    class Action(val action: Int) {

        /**
         * Only the two-argument constructor sets this, so reading it otherwise throws.
         */
        lateinit var news: List<NewsEntity>

        constructor(action: Int, news: List<NewsEntity>) : this(action) {
            this.news = news
        }
    }
}
