/*
 * Shows the news items of one home-screen widget in a swipeable pager. onCreate reads the widget
 * id from the intent, gets a widget-mode ViewModel through NewsDetailsViewModelFactory and plays
 * the header enter animation. It then rebuilds the pager whenever the ViewModel emits its news
 * list, opening at the intent's "position" extra. The browser and save actions look up the current
 * page in the activity's own newsList. Going back plays the fade transition and the header exit
 * animation.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.helpers.MyTransformer
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils

class NewsWidgetDetailsActivity : BaseNewsDetailsActivity(){

    override lateinit var viewModel: NewsWidgetDetailsViewModel

    /**
     * Filled from each news emission and handed to the adapter, so pager indices map directly into
     * it.
     */
    private var newsList = mutableListOf<NewsEntity>()

    companion object {
        val TAG: String = NewsWidgetDetailsActivity::class.java.simpleName
        const val NEWS_APP_WIDGET_ID = "APP_WIDGET_ID"
        const val NEWS_OBJECT = "news_object"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the intent has no widget id, INVALID_APPWIDGET_ID is passed to the factory unchanged.
        val appWidgetId = this.intent.getIntExtra(NEWS_APP_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        viewModel = ViewModelProvider(this, NewsDetailsViewModelFactory(appWidgetId, NewsDetailsViewModelFactory.ViewModelInstance.WIDGET)).get(
            NewsWidgetDetailsViewModel::class.java)

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        MyAnimationUtils.headerEnterAnimation(
            activityBinding!!.headerContainer.header,
            activityBinding!!.headerContainer.fabClose,
            activityBinding!!.headerContainer.headerTitle,
            MyAnimationUtils.USE_DEFAULT_DURATION
        )
        // On each emission the items are appended to newsList, a new adapter replaces the old one
        // and the pager jumps back to the intent position, which defaults to 0.
        viewModel.news.observe( this) { list ->
            newsList.addAll(list)
            val adapter =
                NewsListPagerAdapter(supportFragmentManager, newsList, this.intent.getIntExtra("position", 0), this.intent.getStringExtra("category"))
            activityBinding!!.vpNewsDetails.adapter = adapter
            activityBinding!!.vpNewsDetails.currentItem = this.intent.getIntExtra("position", 0)
            activityBinding!!.vpNewsDetails.setPageTransformer(false, MyTransformer())
        }

        // Data is requested only on first creation. After a configuration change the ViewModel
        // survives, and LiveData redelivers its last list to the new observer.
        if (savedInstanceState == null) viewModel.getData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the fade replaces the default finish transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        MyAnimationUtils.headerExitAnimation(
            activityBinding!!.headerContainer.header,
            activityBinding!!.headerContainer.fabClose,
            activityBinding!!.headerContainer.headerTitle,
            MyAnimationUtils.USE_DEFAULT_DURATION
        )
    }

    override fun onOpenOnBrowser() {
        openOnBrowser(newsList[activityBinding!!.vpNewsDetails.currentItem])
    }

    override fun onSaveClicked() {
        saveClicked(newsList[activityBinding!!.vpNewsDetails.currentItem])
    }

    /**
     * Has the signature of a View click handler and just delegates to onBackPressed, so closing
     * plays the same exit animations.
     */
    fun onCloseClicked(view: View?){
        onBackPressed()
    }
}
