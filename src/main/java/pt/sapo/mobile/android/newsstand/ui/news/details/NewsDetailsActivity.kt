/*
 * Base class for screens that page through news details, driven by a view model each subclass must
 * assign before calling super.onCreate. onCreate plays the fade and header animations, shows an
 * interstitial, restores nameRequest, then observes the view model's news list and passes each
 * emission to the subclass's initData. Afterwards the ViewPager's current page index selects the
 * entry to open or save, and onDestroy posts any queued deletions on RxBus.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import androidx.lifecycle.Observer
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.eventbus.DELETE_SAVED_NEWS_LIST
import pt.sapo.mobile.android.newsstand.eventbus.RxBus
import pt.sapo.mobile.android.newsstand.eventbus.SavedNewsUpdateEvent
import pt.sapo.mobile.android.newsstand.eventbus.UPDATE_SAVED_NEWS_LIST
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils

abstract class NewsDetailsActivity : BaseNewsDetailsActivity() {

    /**
     * Comes from saved state when the activity is recreated, otherwise from the launch intent, and
     * stays null if neither holds it.
     */
    protected var nameRequest: String? = null

    abstract override val viewModel: NewsDetailsViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val slideIn: Transition = TransitionInflater.from(applicationContext).inflateTransition(
                R.transition.main_fade_transition)
        window.enterTransition = slideIn
        MyAnimationUtils.headerEnterAnimation(activityBinding!!.headerContainer.header,
                activityBinding!!.headerContainer.fabClose,
                activityBinding!!.headerContainer.headerTitle,
                MyAnimationUtils.USE_DEFAULT_DURATION)

        adsRequestDelegate.showInterstitial(this)

        // Repeats the call the subclasses make before super.onCreate; it reads the same source, so
        // the value is unchanged.
        setNameRequest(savedInstanceState)

        val news = viewModel.news
        news.observe(this,  Observer {
            // A null list throws here; each non-null emission rebuilds the pager through initData.
            initData(it!!)
        })

        // A true value, for search results that are gone or a failed database read, closes the
        // activity, and a null value throws.
        viewModel.errorDataEmpty.observe(this, Observer {
            if (it!!) {
                finish()
            }
        })
    }

    protected fun setNameRequest(savedInstanceState: Bundle?) {
        // Saved state is checked first so a recreated activity keeps the value written in
        // onSaveInstanceState.
        nameRequest = if (savedInstanceState != null) savedInstanceState.getString(NAMED_REQUEST)
                else intent.getStringExtra(NAMED_REQUEST)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(NAMED_REQUEST, nameRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletions gathered during the visit are sent as one DELETE_SAVED_NEWS_LIST event, and
        // only when there is at least one.
        if(!viewModel.newsToDelete.isEmpty()) {
            RxBus.getSubject().onNext(SavedNewsUpdateEvent.Action(DELETE_SAVED_NEWS_LIST, viewModel.newsToDelete))
        }
    }

    override fun onOpenOnBrowser() {
        if (viewModel.news.value != null) {
            // The page index doubles as the list index: on page 3, entry 3 of news.value is
            // opened.
            val newsItem = viewModel.news.value!![activityBinding!!.vpNewsDetails.currentItem]
            openOnBrowser(newsItem)
        }
    }

    override fun onSaveClicked() {
        if (viewModel.news.value != null) {
            val newsItem = viewModel.news.value!![activityBinding!!.vpNewsDetails.currentItem]
            saveClicked(newsItem)
            // Sent after saveClicked so subscribers of the saved list refresh.
            RxBus.getSubject().onNext(SavedNewsUpdateEvent.Action(UPDATE_SAVED_NEWS_LIST))
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onBackPressed() {
        // The header exit animation starts before super.onBackPressed finishes the activity.
        MyAnimationUtils.headerExitAnimation(activityBinding!!.headerContainer.header,
                activityBinding!!.headerContainer.fabClose,
                activityBinding!!.headerContainer.headerTitle,
                MyAnimationUtils.USE_DEFAULT_DURATION)

        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so every finish, including the errorDataEmpty one, fades
        // instead of using the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    abstract fun initData(newsList: MutableList<NewsEntity>)

    /**
     * Sends the close button through onBackPressed so it gets the same exit animation.
     */
    fun onCloseClicked(view: View) {
        onBackPressed()
    }

    companion object {
        val TAG = "NewsDetailsActivity"
        /**
         * Key for both the launch-intent extra and the saved-state entry.
         */
        const val NAMED_REQUEST = "named_request"
        /**
         * Key for the starting page, read from the intent and written into fragment arguments.
         */
        const val POSITION = "position"
    }
}
