/*
 * Owns one ad manager banner view and loads anchored adaptive banners into a caller's container.
 * loadBanner works out the adaptive size once, moves the shared adView into the given container,
 * attaches a listener that shows or hides that container and reports the result through an
 * optional callback, then requests the ad. The size comes from the container width, or from the
 * window width when the container has no width yet. resumeAd, pauseAd and destroyAd pass lifecycle
 * calls on to that same view.
 */
package pt.sapo.mobile.android.newsstand.ui.ads

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import pt.sapo.mobile.android.newsstand.R

class AdsAdaptiveBannerDelegate(val context: Context) {

    val adView: AdManagerAdView = AdManagerAdView(context)

    /**
     * Set on the first load only, so later loads keep the first size even if the container width
     * changes, and setAdSizes is called once.
     */
    private var adaptiveSize: AdSize? = null

    init {
        adView.adUnitId = context.getString(R.string.ad_unit_id_banner)
    }

    fun loadBanner(
        adRequest: AdRequest,
        windowManager: WindowManager,
        adsViewContainer: FrameLayout,
        setAdsBannerLoaded: ((Boolean) -> Unit)? = null,
    ) {
        if (adaptiveSize == null) {
            val size = getAdSize(adsViewContainer, windowManager)
            adaptiveSize = size
            adView.setAdSizes(size)
        }
        // Clearing this container first lets a repeat load into the same container add the shared
        // adView again without it already having a parent there.
        adsViewContainer.removeAllViews()
        adsViewContainer.addView(adView)
        // The listener is replaced on every load, so only the callback passed to the latest
        // loadBanner is invoked.
        setBannerAdsListener(adsViewContainer, setAdsBannerLoaded)
        adView.loadAd(adRequest)
    }

    private fun setBannerAdsListener(
        adBannerContainer: View,
        setAdsBannerLoaded: ((Boolean) -> Unit)? = null,
    ) {
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("AD-manager", "onAdLoaded ++")
                Log.d("AD-manager", "Ad size: ${adView.adSize?.width}x${adView.adSize?.height}")
                Log.d("AD-manager", "adUnitId: ${adView.adUnitId}")
                Log.d("AD-manager", "adView: $adView")
                adBannerContainer.isVisible = true
                setAdsBannerLoaded?.invoke(true)
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("AD-manager",
                    "onAdFailedToLoad: code: ${loadAdError.code} " +
                            "message: ${loadAdError.message} " +
                            "cause: ${loadAdError.cause}")
                adBannerContainer.isVisible = false
                setAdsBannerLoaded?.invoke(false)
            }
        }
    }

    private fun getAdSize(adViewContainer: View, windowManager: WindowManager): AdSize {
        // API 30 and newer read the window bounds; older versions fall back to the deprecated
        // default display metrics.
        val displayWidth: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        Log.d("AD-manager", "getAdSize displayWidth - $displayWidth")

        val adWidthPixels = adViewContainer.width
        Log.d("AD-manager", "getAdSize adWidthPixels - $adWidthPixels")

        // A container that is not laid out yet reports width 0. For example, a 1080 px window at
        // density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
        val adaptiveWidth = when (adWidthPixels) {
            0 -> displayWidth
            else -> adWidthPixels
        }
        Log.d("AD-manager", "getAdSize adWidthPixels after - $adaptiveWidth")

        val adWidthDp = (adaptiveWidth / context.resources.displayMetrics.density).toInt()
        Log.d("AD-manager", "(adWidthPixels / density).toInt()- $adWidthDp")

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp)
    }

    fun resumeAd() {
        adView.resume()
    }

    fun pauseAd() {
        adView.pause()
    }

    fun destroyAd() {
        adView.destroy()
    }
}
