/*
 * Builds Google Ad Manager ad requests with custom targeting keys, and loads and shows
 * interstitial ads. Every request method starts from one builder that is created on first use and
 * kept, so targeting added by one call stays on that builder for later calls.
 * initializeInterstitialAds starts a load and caches the loaded ad in mInterstitialAd.
 * showInterstitial shows that cached ad once, or starts a load that shows the ad when it arrives.
 */
package pt.sapo.mobile.android.newsstand.ui.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import pt.sapo.mobile.android.newsstand.R

class AdsRequestDelegate(val context: Context) {

    companion object {
        private const val SCREEN_NAME = "screen_name"
        private const val TYPE = "type"
        private const val ID = "id"
        private const val CATEGORY = "category"
        private const val SECTION = "section"
        const val ADS_TAG = "AD-manager"
        const val INTERSTITIAL = "Interstitial"
    }

    var mInterstitialAd: InterstitialAd? = null
    /**
     * Created by getAdsBuilder on first use and never reset, so every request built here shares
     * it.
     */
    private var adBuilder: AdManagerAdRequest.Builder? = null
    /**
     * Set to true when a load starts and back to false when onAdLoaded or onAdFailedToLoad runs;
     * while it is true, showInterstitial does not show a cached ad.
     */
    private var mAdIsLoading: Boolean = false

    private fun getAdsBuilder(): AdManagerAdRequest.Builder {
        return adBuilder ?: run {
            buildAdsBuilder()
        }
    }

    private fun buildAdsBuilder(): AdManagerAdRequest.Builder {
        adBuilder = AdManagerAdRequest.Builder()
        return adBuilder!!
    }

    /**
     * Clears the cached ad after showing it so it is shown only once; with no cached ad it loads
     * one with showWhenReady set, so the ad appears when it arrives.
     */
    fun showInterstitial(activity: Activity) {
        Log.d(ADS_TAG, "showInterstitial")
        if (mInterstitialAd != null) {
            if (!mAdIsLoading) {
                Log.d(ADS_TAG, "showInterstitial - 1")
                mInterstitialAd?.show(activity)
                mInterstitialAd = null
            }
        } else {
            initializeInterstitialAds(true, activity)
        }
    }

    /**
     * Always targets the screen name Home View with type Interstitial; with the default arguments
     * the ad is only cached for a later showInterstitial.
     */
    fun initializeInterstitialAds(
        showWhenReady: Boolean = false,
        activity: Activity? = null
    ) {
        Log.d(ADS_TAG, "initAds")
        val adRequest =
            getInterstitialAdsRequest("Home View", INTERSTITIAL)
        mAdIsLoading = true
        InterstitialAd.load(
            context,
            context.resources.getString(R.string.ad_unit_id_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mAdIsLoading = false
                    mInterstitialAd = interstitialAd
                    // The ad is shown right away only when showWhenReady is true and an activity
                    // was passed; otherwise it stays cached.
                    if (showWhenReady) {
                        activity?.let {
                            interstitialAd.show(activity)
                            mInterstitialAd = null
                        }
                    }
                    Log.d("interstitial_log", "onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mAdIsLoading = false
                    // Clearing the cache here means the next showInterstitial starts a new load.
                    mInterstitialAd = null
                    Log.d("interstitial_log", loadAdError.message)
                }
            }
        )
    }

    fun getInterstitialAdsRequest(
        screenName: String,
        type: String
    ): AdManagerAdRequest {
        Log.d(
            ADS_TAG,
            "-$type- " +
                    "params= [ $SCREEN_NAME: $screenName ]"
        )
        return getAdsBuilder()
            .addCustomTargeting(SCREEN_NAME, screenName)
            .addCustomTargeting(TYPE, type)
            .build()
    }

    /**
     * Returns the built AdManagerAdRequest as its AdRequest supertype; type appears only in the
     * log here, not as targeting.
     */
    fun getAddRequest(
        screenName: String,
        type: String,
        category: String,
        section: String
    ): AdRequest {
        Log.d(
            ADS_TAG,
            "-$type- " +
                    "params= [ $SCREEN_NAME: $screenName, $CATEGORY: $category, $SECTION: $section ]"
        )
        return getAdsBuilder()
            .addCustomTargeting(SCREEN_NAME, screenName)
            .addCustomTargeting(CATEGORY, category)
            .addCustomTargeting(SECTION, section)
            .build()
    }

    /**
     * Like the four-argument overload without section, except that type is also added as
     * targeting.
     */
    fun getAddRequest(
        screenName: String,
        type: String,
        category: String
    ): AdManagerAdRequest {
        Log.d(
            ADS_TAG,
            "-$type- " +
                    "params= [ $SCREEN_NAME: $screenName, $CATEGORY: $category ]"
        )
        return getAdsBuilder()
            .addCustomTargeting(SCREEN_NAME, screenName)
            .addCustomTargeting(TYPE, type)
            .addCustomTargeting(CATEGORY, category)
            .build()
    }
}
