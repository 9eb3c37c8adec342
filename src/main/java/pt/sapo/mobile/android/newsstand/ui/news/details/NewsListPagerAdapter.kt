/*
 * Supplies one NewsDetailsFragment per news entry, each given its page index, the shared
 * listPosition and the category kept in params.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity

class NewsListPagerAdapter(fm: FragmentManager, newsList: List<NewsEntity>, listPosition: Int, category: String?) : NewsPagerAdapter(fm, newsList, listPosition, category) {

    override fun getItem(pos: Int): Fragment {
        // Makes a new fragment for page pos from news[pos].
        return NewsDetailsFragment.newInstance(pos, listPosition, news[pos], params["category"])
    }

}
