/*
 * Pager adapter that builds a NewsSearchDetailsFragment for each page from the page index, the
 * list position, the item at that index and the "category" entry of params.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import androidx.fragment.app.FragmentManager
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity

class NewsSearchPagerAdapter(fm: FragmentManager, newsList: List<NewsEntity>, listPosition: Int, category: String)
    : NewsPagerAdapter(fm,newsList, listPosition, category) {

    override fun getItem(position: Int): NewsSearchDetailsFragment {
        return NewsSearchDetailsFragment.newInstance(position, listPosition, news[position], params["category"])
    }
}
