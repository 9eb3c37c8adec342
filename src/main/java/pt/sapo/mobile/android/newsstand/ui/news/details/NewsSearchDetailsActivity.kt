/*
 * Details screen for search results. It builds a SEARCH view model that takes no arguments, and
 * initData fills the pager with NewsSearchPagerAdapter, starting on the POSITION extra.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.helpers.MyTransformer

class NewsSearchDetailsActivity : NewsDetailsActivity() {

    override lateinit var viewModel: NewsDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // SEARCH does not use nameRequest, but the base class still reads it and stores it in
        // saved state.
        setNameRequest(savedInstanceState)
        // The category given here is not used by the SEARCH branch of the factory.
        viewModel = ViewModelProvider(this, NewsDetailsViewModelFactory(intent.getStringExtra("category"), NewsDetailsViewModelFactory.ViewModelInstance.SEARCH))
                .get(NewsDetailsViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun initData(newsList: MutableList<NewsEntity>) {
        // Category and start page come from the intent just as in the list screen: a missing
        // category becomes an empty string and a missing position becomes 0.
        var pagerAdapter = NewsSearchPagerAdapter(supportFragmentManager, newsList, intent.getIntExtra(NewsDetailsActivity.POSITION, 0), intent.getStringExtra("category") ?: "")

        activityBinding?.vpNewsDetails?.adapter = pagerAdapter
        activityBinding?.vpNewsDetails?.currentItem = intent.getIntExtra(NewsDetailsActivity.POSITION, 0)
        activityBinding?.vpNewsDetails?.setPageTransformer(false, MyTransformer())
    }

}
