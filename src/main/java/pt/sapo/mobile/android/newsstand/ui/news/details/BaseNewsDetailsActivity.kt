/*
 * Abstract base activity for news detail screens that inflates the details layout and loads an
 * adaptive banner ad once the ad view has been laid out. It shows or hides the ad container
 * depending on whether the ad loads. Subclasses supply the view model and the browser and save
 * handlers. The public helpers read the CATEGORY intent extra and pass the work to
 * DetailsActivity's openBrowser and shareItem, or to the view model. The binding exists only
 * between onCreate and onDestroy, and every access to it uses !!.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import org.koin.android.ext.android.inject
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.databinding.ActivityNewsDetailsBinding
import pt.sapo.mobile.android.newsstand.helpers.TransitionHelper
import pt.sapo.mobile.android.newsstand.ui.ads.AdsAdaptiveBannerDelegate
import pt.sapo.mobile.android.newsstand.ui.ads.AdsRequestDelegate
import pt.sapo.mobile.android.newsstand.ui.newspaper.DetailsActivity

abstract class BaseNewsDetailsActivity : DetailsActivity() {

    /**
     * Exposed as a plain Java field; it is null before onCreate and after onDestroy.
     */
    @JvmField
    var activityBinding: ActivityNewsDetailsBinding? = null

    private val adsAdaptiveBannerDelegate: AdsAdaptiveBannerDelegate by inject()
    val adsRequestDelegate: AdsRequestDelegate by inject()

    abstract fun onOpenOnBrowser()

    abstract fun onSaveClicked()

    abstract val viewModel:BaseNewsDetailsViewModel

    companion object {
        /**
         * Intent extra keys: CATEGORY is used for analytics and sharing, and NAMED_REQUEST is
         * forwarded to the ad request.
         */
        const val CATEGORY = "category"
        const val NAMED_REQUEST = "named_request"


        /**
         * Fixed arguments passed to getAddRequest for the banner on this screen.
         */
        const val PUB_TAG = "News Detailed View"
        const val SECTION = "News"

        val TAG: String = "BaseNewsDetailsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = ActivityNewsDetailsBinding.inflate(layoutInflater)

        setContentView(activityBinding!!.root)

        // Loading waits until publisherAdView has gone through a layout pass. The listener removes
        // itself first because global layout fires repeatedly, so the banner is requested only
        // once.
        activityBinding!!.includeAddView.publisherAdView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    activityBinding!!.includeAddView.publisherAdView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    // If the NAMED_REQUEST extra is missing, the request receives an empty string
                    // instead.
                    adsAdaptiveBannerDelegate.loadBanner(
                        adsRequestDelegate.getAddRequest(
                            PUB_TAG,
                            "Banner",
                            intent.getStringExtra(NAMED_REQUEST) ?: "",
                            SECTION
                        ),
                        windowManager,
                        activityBinding!!.includeAddView.publisherAdView
                    )
                }
            })

        // The container starts with whatever visibility the layout declares and only changes when
        // one of these callbacks fires.
        adsAdaptiveBannerDelegate.adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded()
                Log.d("AD-manager", "onAdLoaded")
                activityBinding!!.includeAddView.addContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError)
                Log.d(
                    "AD-manager", "onAdFailedToLoad: " +
                            "code: ${adError.code} " +
                            "message: ${adError.message} " +
                            "cause: ${adError.cause}"
                )
                activityBinding!!.includeAddView.addContainer.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // The view is detached only if it still has a parent, and that parent is assumed to be a
        // ViewGroup.
        if (activityBinding!!.includeAddView.publisherAdView.parent != null) {
            (activityBinding!!.includeAddView.publisherAdView.parent as ViewGroup).removeView(
                activityBinding!!.includeAddView.publisherAdView
            )
        }

        adsAdaptiveBannerDelegate.destroyAd()
        // Cleared after the ad is destroyed; any later !! access to the binding would throw.
        activityBinding = null
        TransitionHelper.removeActivityFromTransitionManager(this)
        super.onDestroy()

    }



    /**
     * If the entity has nested content, the URL, producer name and title all come from that
     * content; otherwise they come from the entity itself. The category extra may be null.
     */
    public fun openOnBrowser(news: NewsEntity){

        if (news.content != null) {
            openBrowser(
                news.content!!.openBrowser(), "news_open_browser",
                news.content!!.getProducer().name,
                intent.getStringExtra(CATEGORY),
                news.content!!.title
            )
        } else {
            openBrowser(
                news.openBrowser(), "news_open_browser",
                news.getProducer().name,
                intent.getStringExtra(CATEGORY),
                news.title
            )
        }

    }

    public fun saveClicked(news: NewsEntity){

        // Toggles the saved state. A null or empty identifier does nothing at all, so no analytics
        // event is logged. An identifier already in the saved set is unsaved; otherwise the event
        // is logged and the item is saved.
        if (news.identifier != null && news.identifier != "") {
            if (BancaApp.instance.getMySavedNewsIds().contains(news.identifier)) {
                viewModel.deleteNews(news)
            } else {
                val paramsArray = HashMap<String, String?>()
                // Title and URL prefer the nested content when it exists, but the partner always
                // comes from the outer entity's producer.
                paramsArray["news_title"] = if (news.content != null) news.content!!.title else news.title
                paramsArray["news_url"] = if (news.content != null) news.content!!.url else news.url
                paramsArray["category"] = intent.getStringExtra(CATEGORY)
                paramsArray["partner"] = news.producer.name
                MyAnalytics.getInstance().addEventWithParamsArray("news_saved", paramsArray)

                viewModel.savedNewsItem(news)
            }
        }
    }

    public fun onShareClicked(title:String?, url:String, producer:String?){

        // Every occurrence of "facebook_" is stripped, so "facebook_123" becomes "123". No
        // description is passed.
        shareItem(title, null, url.replace("facebook_", ""),
            "news_share",
            producer,
            intent.getStringExtra(CATEGORY)
        )

    }
}
