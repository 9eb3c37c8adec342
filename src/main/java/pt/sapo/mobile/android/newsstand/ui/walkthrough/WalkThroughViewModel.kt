/*
 * Maps a walkthrough page index to the image, title and description resources for that page and
 * publishes them as LiveData. The fragment calls onSwipe with its index and observes screenState,
 * which is a read-only view of the private mutable value. A separate finish flag is set to true by
 * either click handler, and the fragment observes it to end the walkthrough.
 */
package pt.sapo.mobile.android.newsstand.ui.walkthrough

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pt.sapo.mobile.android.newsstand.R

class WalkThroughViewModel : ViewModel() {

    private val mutableScreenState = MutableLiveData<WalkThroughViewState>()
    val screenState: LiveData<WalkThroughViewState> = mutableScreenState
    /**
     * Public and mutable; the fragment observes it, and both click handlers write true to it.
     */
    val finish = MutableLiveData<Boolean>()

    /**
     * Each page constant selects one fixed resource triple; for example PAGE_NEWS (4) gives
     * ic_wt_news with the news top and middle strings.
     */
    fun onSwipe(screen: Int) {
        val state = when (screen) {
            WalkThroughActivity.PAGE_COVERS -> WalkThroughViewState(
                R.drawable.ic_wt_covers, R.string.activity_welcome_message_top_capas,
                R.string.activity_welcome_message_middle_capas
            )
            WalkThroughActivity.PAGE_FAVORITE_COVER -> WalkThroughViewState(
                R.drawable.ic_wt_favorite_covers,
                R.string.activity_welcome_message_top_favoritos,
                R.string.activity_welcome_message_middle_favoritos
            )
            WalkThroughActivity.PAGE_HEADLINES -> WalkThroughViewState(
                R.drawable.ic_wt_headlines,
                R.string.action_headlines,
                R.string.activity_welcome_message_middle_headlines
            )
            WalkThroughActivity.PAGE_COVERS_STORAGE -> WalkThroughViewState(
                R.drawable.ic_wt_saved_covers,
                R.string.activity_welcome_cover_storage,
                R.string.activity_welcome_middle_cover_storage
            )
            WalkThroughActivity.PAGE_NEWS -> WalkThroughViewState(
                R.drawable.ic_wt_news,
                R.string.activity_welcome_message_top_news,
                R.string.activity_welcome_message_middle_news
            )
            WalkThroughActivity.PAGE_NEWS_STORAGE -> WalkThroughViewState(
                R.drawable.ic_wt_saved_news,
                R.string.activity_welcome_message_top_news_saved,
                R.string.activity_welcome_message_middle_news_saved
            )
            WalkThroughActivity.PAGE_SEARCH -> WalkThroughViewState(
                R.drawable.ic_wt_search, R.string.activity_welcome_search,
                R.string.activity_welcome_middle_search
            )
            else -> null
        }
        // For an unknown index, e.g. the fragment's default -1, the state is null and the previous
        // value is kept, so observers get nothing.
        state?.let { mutableScreenState.value = it }
    }

    fun onFinishClicked() {
        finish.value = true
    }

    /**
     * Has the same effect as onFinishClicked.
     */
    fun onSkipClicked(view: View) {
        finish.value = true
    }
}
