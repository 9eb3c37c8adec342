/*
 * Shows a splash screen that runs an entrance animation and then routes the user onward based on
 * configuration loaded by SplashScreenViewModel. onCreate records the app open, reads optional
 * section and category extras, inflates the layout, starts the animation and registers LiveData
 * observers. When the animation ends it asks the view model for configuration. The
 * isConfigurationInitialized observer then opens WalkThroughActivity or MainActivity and finishes
 * the splash, or shows a network error toast when the value is false.
 */
package pt.sapo.mobile.android.newsstand.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.View
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.Screen
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.ActivitySplashScreenBinding
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity
import pt.sapo.mobile.android.newsstand.ui.walkthrough.WalkThroughActivity

class SplashScreenActivity : AppCompatActivity(), Screen {

    companion object {
        var TAG: String = "SplashScreenActivity"
        const val ANIM_DURATION = 350
        const val ANALYTICS_TAG = "Splash screen"
    }

    private lateinit var binding: ActivitySplashScreenBinding
    private lateinit var viewModel: SplashScreenViewModel
    /**
     * Start offset for the card's slide-up, read from a dimension in onCreate before
     * entranceAnimation uses it.
     */
    private var bottomContainerHeight = 0f
    /**
     * Empty unless the launching intent carries a "section" extra; it is forwarded only when
     * MainActivity is opened.
     */
    private var widgetSection = ""
    private var widgetCategory = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate ")
        MyAnalytics.getInstance().appOpen()
        val fade = Fade()
        // Status and navigation bar backgrounds are excluded so they are not faded during the
        // window transitions.
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        fade.excludeTarget(android.R.id.navigationBarBackground, true)
        window.exitTransition = fade
        window.enterTransition = fade
        super.onCreate(savedInstanceState)

        // A missing "section" or "category" key leaves the matching field as an empty string
        // rather than null.
        if (intent.extras != null) {
            widgetSection =
                if (intent.extras!!.getString("section") != null)
                    intent.extras!!.getString("section")!!
                else ""

            widgetCategory =
                if (intent.extras!!.getString("category") != null)
                    intent.extras!!.getString("category")!!
                else ""
        }

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)

        // Must be read before entranceAnimation, which places the card this far below its final
        // position.
        bottomContainerHeight = resources.getDimension(R.dimen.splash_bottom_bar_height)

        // The animation's end listener calls getConfiguration, so loading configuration starts
        // only after the entrance finishes.
        entranceAnimation()

        setObservers()
    }

    override fun onResume() {
        Log.d(TAG, "onResume ")
        super.onResume()
        // Reports the screen to analytics on every resume, not just the first.
        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, "", "")
    }

    override fun setObservers() {
        addConfigurationListener()
        viewModel.currentProgress.observe(this) {
            // Values of zero or below are ignored, so the bar keeps whatever progress it last
            // showed.
            if (it > 0) {
                binding.progress.progress = it
            }
        }
        viewModel._showProgress.observe(this) {
            if (it) binding.progress.visibility = View.VISIBLE else binding.progress.visibility = View.GONE
        }
        viewModel.animate.observe(this) {
            if (it) {
                binding.splashTitle.animate()
                binding.splashMainImg.animate()
            } else {
                binding.splashTitle.clearAnimation()
                binding.splashMainImg.clearAnimation()
            }
        }
        viewModel.showProgress.observe(this) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun addConfigurationListener() {
        Log.d(TAG, "addConfigurationListener ")
        // True leads to navigation; false shows a toast and the splash stays open with no retry
        // here.
        viewModel.isConfigurationInitialized.observe(this) {
            if (it) {
                // This saved preference chooses between the walkthrough and the main screen.
                if (SharedPrefsManager.getShowWalkTrough()) {
                    viewModel.setAnimate()
                    // Each pair links a view to its transition name so the scene transition can
                    // match them to shared elements in WalkThroughActivity.
                    val pair1 = Pair.create(
                        binding.cardContainer as View,
                        ViewCompat.getTransitionName(binding.cardContainer)
                    )
                    val pair2 = Pair.create(
                        binding.mainLayout as View,
                        ViewCompat.getTransitionName(binding.mainLayout)
                    )
                    val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this@SplashScreenActivity, pair1, pair2)
                    //Use this if to use transition if in Portait mode.
                    val intent = Intent(this@SplashScreenActivity, WalkThroughActivity::class.java)
                    // The shared-element transition is used only in portrait on API 23 or higher;
                    // otherwise the activity starts with no transition bundle.
                    if (resources.configuration
                            .orientation == Configuration.ORIENTATION_PORTRAIT
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ) {
                        startActivity(intent, optionsCompat.toBundle())
                    } else {//Otherwise use no transition.
                        startActivity(intent)
                    }
                    // Passing 0 for both animations suppresses the default window animation when
                    // switching to the walkthrough.
                    overridePendingTransition(0, 0)
                } else {
                    Log.d(TAG, "addConfigurationListener - start MainActivity")
                    val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
                    // Passes the widget values on, sending empty strings when the splash was
                    // launched without them.
                    intent.putExtra("section", widgetSection)
                    intent.putExtra("category", widgetCategory)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    finish()
                }
                // Removes the splash from the back stack after navigation, so Back from the next
                // screen does not return here.
                finish()
            } else {
                Toast.makeText(this@SplashScreenActivity, getString(R.string.network_error), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Sets the start state first: the card is shifted down by bottomContainerHeight, the title and
     * loading views are transparent, and the image alpha is 0. Four 350 ms animators then run
     * together to the end values, with the card at translationY 0 and everything fully opaque.
     */
    private fun entranceAnimation() {
        Log.d(TAG, "entranceAnimation ")
        binding.cardContainer.translationY = bottomContainerHeight
        binding.splashTitle.alpha = 0f
        binding.splashLoading.alpha = 0f
        binding.splashMainImg.imageAlpha = 0

        val animatorSet = AnimatorSet()

        val slideUp = ObjectAnimator.ofFloat(
            binding.cardContainer,
            "translationY",
            0f
        ).setDuration(ANIM_DURATION.toLong())

        val progressFadeIn = ObjectAnimator.ofFloat(
            binding.splashTitle,
            "alpha",
            1f
        ).setDuration(ANIM_DURATION.toLong())

        val titleFadeIn = ObjectAnimator.ofFloat(
            binding.splashLoading,
            "alpha",
            1f
        ).setDuration(ANIM_DURATION.toLong())

        // Image alpha uses the integer 0–255 scale, so 255 means fully opaque, unlike the 0–1
        // float alpha of the other views.
        val imgFadeIn = ObjectAnimator.ofInt(
            binding.splashMainImg,
            "alpha",
            255
        ).setDuration(ANIM_DURATION.toLong())

        animatorSet.playTogether(slideUp, progressFadeIn, titleFadeIn, imgFadeIn)

        // Configuration loading is tied to the end of the whole set, so it starts about 350 ms
        // after onCreate.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.getConfiguration()
            }
        })
        animatorSet.start()
    }
}
