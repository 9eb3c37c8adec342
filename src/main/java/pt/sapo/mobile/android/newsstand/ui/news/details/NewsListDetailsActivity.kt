/*
 * Details screen for a news list. It builds a BASE view model from nameRequest and the category
 * extra before the base onCreate runs, and initData then fills the pager with NewsListPagerAdapter
 * starting at the POSITION extra.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.helpers.MyTransformer

class NewsListDetailsActivity : NewsDetailsActivity() {

    override lateinit var viewModel: NewsDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the factory is made, since BASE needs nameRequest; nameRequest!! throws
        // if neither saved state nor intent has it.
        setNameRequest(savedInstanceState)
        viewModel = ViewModelProvider(this, NewsDetailsViewModelFactory(nameRequest!!, intent.getStringExtra("category"), NewsDetailsViewModelFactory.ViewModelInstance.BASE))
                .get(NewsDetailsViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun initData(newsList: MutableList<NewsEntity>) {
        // The POSITION extra serves as the adapter's listPosition and as the start page; a missing
        // category becomes an empty string.
        var pagerAdapter = NewsListPagerAdapter(supportFragmentManager, newsList, intent.getIntExtra(NewsDetailsActivity.POSITION, 0), intent.getStringExtra("category") ?: "")

        activityBinding?.vpNewsDetails?.adapter = pagerAdapter
        // With no POSITION extra the pager opens on page 0.
        activityBinding?.vpNewsDetails?.currentItem = intent.getIntExtra(NewsDetailsActivity.POSITION, 0)
        activityBinding?.vpNewsDetails?.setPageTransformer(false, MyTransformer())
    }
}
