/*
 * Hosts one Ad Manager banner inside the given container: the view is built on the application
 * context and added to the container at construction. loadBanner then sets the unit id, sizes the
 * banner and requests an ad. The resume, pause and destroy calls pass the host's lifecycle events
 * straight to the view.
 */
package pt.sapo.mobile.android.newsstand.ui.delegates

import android.os.Build
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.view.WindowManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.R

class AdsAdaptiveBannerDelegate(private val adViewContainer: FrameLayout) {

    private val appContext: BancaApp = BancaApp.instance

    val adView: AdManagerAdView = AdManagerAdView(appContext)

    init {
        adViewContainer.addView(adView)
    }

    fun loadBanner(adRequest: AdRequest, windowManager: WindowManager) {
        adView.adUnitId = appContext.getString(R.string.ad_unit_id_banner)

        val adSize = getAdSize(windowManager)

        // Offers the adaptive size first, with the fixed standard banner as a second size the
        // served ad may use.
        adView.setAdSizes(adSize, AdSize.BANNER)

        adView.loadAd(adRequest)

    }

    private fun getAdSize(windowManager: WindowManager): AdSize {

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        // A container not yet laid out reports width 0, so the window width stands in; for
        // example, 1080 px at density 2.75 gives 392 dp after truncation.
        val adWidth = (if (adViewContainer.width == 0) adWidthPixels else adViewContainer.width)

        val density = appContext.resources.displayMetrics.density
        val adWidthDp = (adWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidthDp)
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
