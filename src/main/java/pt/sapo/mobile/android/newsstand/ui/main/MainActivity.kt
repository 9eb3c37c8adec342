/*
 * Hosts the main screen. It inflates the layout binding and swaps either the news list or the
 * newspaper covers fragment into one container, and it pushes the settings and subcategory filter
 * screens onto the back stack above it. State flows from MainViewModel through LiveData observers
 * and coroutine collectors, which toggle the two floating buttons, the edit-mode look and the
 * banner ad. Scroll deltas from the view model hide or reveal the bottom bar and one floating
 * button. Section, bottom bar and filter visibility are written in onSaveInstanceState and read
 * back in onCreate, and the banner follows the activity's pause, resume and destroy calls.
 */
package pt.sapo.mobile.android.newsstand.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.Constants
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.ActivityMainBinding
import pt.sapo.mobile.android.newsstand.ui.ads.AdsAdaptiveBannerDelegate
import pt.sapo.mobile.android.newsstand.ui.ads.AdsConsentDelegate
import pt.sapo.mobile.android.newsstand.ui.ads.AdsRequestDelegate
import pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFragment
import pt.sapo.mobile.android.newsstand.ui.main.sub_categories.SubCategoryFragment
import pt.sapo.mobile.android.newsstand.ui.news.list.NewsListFragment
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.NewspaperFragment
import pt.sapo.mobile.android.newsstand.ui.search.SearchActivity
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity(), FragmentManager.OnBackStackChangedListener {

    /**
     * Koin resolves the view model and the three ad delegates lazily, on first access; all banner
     * loading, consent and interstitial setup goes through these delegates.
     */
    private val viewModel: MainViewModel by viewModel()
    private val adsAdaptiveBannerDelegate: AdsAdaptiveBannerDelegate by inject()
    private val adsConsentDelegate: AdsConsentDelegate by inject()
    private val adsRequestDelegate: AdsRequestDelegate by inject()

    /**
     * Set in onCreate and cleared in onDestroy; every other member dereferences it with !!, so
     * those members may only run between those two calls.
     */
    var activityMainBinding: ActivityMainBinding? = null

    /**
     * The code compares this with "News" and "Covers"; it picks the fragment, the switch position
     * and which floating button hideFunctions and showFunctions animate.
     */
    var activeSection: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate ${savedInstanceState == null}")
        super.onCreate(savedInstanceState)
        // The binding must exist before the observers below are registered, since their callbacks
        // write to its views.
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(activityMainBinding!!.root)

        // The Mobile Ads SDK is initialised and muted before any banner or interstitial request is
        // built.
        MobileAds.initialize(this)
        MobileAds.setAppMuted(true)

        window.setSharedElementsUseOverlay(false)

        observeSubCategories()
        observeFavorites()
        observeHideFabs()

        // Positive deltas hide the bottom bar and a floating button, negative ones show them, and
        // zero changes nothing: a scroll of 12 hides, a scroll of -5 shows.
        viewModel.bottomBarScroll.observe(this) { scroll ->
            if (scroll > 0) {
                hideFunctions(BOTTOM_BAR_ANIMATION_DURATION, true)
            } else if (scroll < 0) {
                showFunctions(BOTTOM_BAR_ANIMATION_DURATION, true)
            }
        }

        // The banner is first requested once the ad view has gone through a layout pass; the
        // listener removes itself on its first callback so later layouts do not load again, and
        // TAG is passed as both category and section.
        activityMainBinding?.includeAddView?.publisherAdView?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    activityMainBinding?.includeAddView?.publisherAdView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    loadAdsBanner(TAG, TAG)
                }
            })


        // On a fresh start, interstitial ads are set up only inside the callback given to
        // checkConsent.
        if (savedInstanceState == null) {
            viewModel.initViewModel()
            adsConsentDelegate.checkConsent(this, false) {
                adsRequestDelegate.initializeInterstitialAds()
            }
            // A missing extras bundle and a missing "section" key both become "", which
            // initActiveSection replaces with the stored drawer section.
            val section = if (intent.extras != null) {
                intent.extras!!.getString("section") ?: ""
            } else {
                ""
            }
            val category = if (intent.extras != null) intent.extras!!.getString("category")
                ?: "" else ""

            initActiveSection(section, category)
            // The edit button starts with the green tint that changeFavoriteLayoutStateToViewing
            // also uses.
            activityMainBinding!!.fabFavEdit.backgroundTintList =
                resources.getColorStateList(R.color.green)
        } else {
            // On recreation, the values written in onSaveInstanceState are read back, and a
            // missing section falls back to the stored drawer section.
            viewModel.restoreStateViewModel()

            activeSection = savedInstanceState.getString(
                ACTIVE_SECTION,
                SharedPrefsManager.getActiveDrawerSection()
            )
            // Zero duration and no button animation make the bar snap to its saved state; any
            // saved visibility other than GONE counts as shown.
            if (savedInstanceState.getInt(BOTTOM_BAR_STATE) == View.GONE) {
                hideFunctions(0, false)
            } else {
                showFunctions(0, false)
            }

            if (savedInstanceState.getInt(FILTER_STATE) == View.VISIBLE) {
                showFabFilters()
            } else {
                activityMainBinding!!.fabFilters.hide()
            }

            // Only the switch is restored here; the fragment manager recreates the fragments
            // itself, so no transaction is started.
            initMainSwitch(activeSection)
        }

        // The initial replace is not added to the back stack, so this listener only reacts to the
        // settings and filter screens being pushed and popped.
        supportFragmentManager.addOnBackStackChangedListener(this)

        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        // Only EditState.Viewing, compared by identity, gives the viewing look; any other state
        // gives the editing look.
        lifecycleScope.launch {
            viewModel.editStateEvent.editState.collect { editState ->
                if (editState === EditState.Viewing) {
                    changeFavoriteLayoutStateToViewing()
                } else {
                    changeFavoriteLayoutStateToEditing()
                }
            }
        }

        lifecycleScope.launch {
            // A null request is skipped; otherwise the pair's first value is used as the category
            // and its second as the section for a new banner request.
            viewModel.currentSelectedNameRequest.collect { request ->
                request?.run {
                    loadAdsBanner(first, second)
                }
            }
        }
    }

    /**
     * Builds the request through adsRequestDelegate with PUB_TAG and "Banner". It then hands the
     * request, the window manager and the layout's ad view to adsAdaptiveBannerDelegate, passing
     * viewModel::setAdsBannerLoaded as the callback.
     */
    fun loadAdsBanner(
        category: String,
        section: String
    ) {
        val addRequest = adsRequestDelegate.getAddRequest(
            PUB_TAG,
            "Banner",
            category,
            section
        )
        val windowManager = windowManager
        val publisherAdView = activityMainBinding!!.includeAddView.publisherAdView

        adsAdaptiveBannerDelegate.loadBanner(
            addRequest,
            windowManager,
            publisherAdView,
            viewModel::setAdsBannerLoaded
        )
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
        // With no screen on the back stack, the bottom bar and banner are shown; while settings or
        // filters are open, they stay hidden.
        toggleViews(supportFragmentManager.backStackEntryCount == 0)
        adsAdaptiveBannerDelegate.resumeAd()

        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, "", "")
    }

    override fun onStart() {
        Log.d(TAG, "onStart")
        super.onStart()
    }

    override fun onPause() {
        // The ad is paused before super.onPause, mirroring resumeAd, which runs after
        // super.onResume.
        adsAdaptiveBannerDelegate.pauseAd()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad view is detached from its parent and destroyed before the binding is dropped,
        // because both steps reach it through the binding.
        if (activityMainBinding!!.includeAddView.publisherAdView.parent != null) {
            (activityMainBinding!!.includeAddView.publisherAdView.parent as ViewGroup).removeView(
                activityMainBinding!!.includeAddView.publisherAdView
            )
        }
        adsAdaptiveBannerDelegate.destroyAd()
        activityMainBinding = null
    }

    /**
     * The three values saved here are the ones the else branch of onCreate reads back; the Log
     * line only prints the edit button's visibility.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, activityMainBinding!!.fabFavEdit.visibility.toString())
        outState.putString(ACTIVE_SECTION, activeSection)
        outState.putInt(BOTTOM_BAR_STATE, activityMainBinding!!.bottomBarContainer.visibility)
        outState.putInt(FILTER_STATE, activityMainBinding!!.fabFilters.visibility)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent) {
        // Only the details screen's result code is handled, and -1 means no focused photo was sent
        // back.
        if (resultCode != Constants.NEWSPAPER_DETAILS)
            return

        val photoFocusedIndex = data.getIntExtra(NewspaperDetailsActivity.PHOTO_FOCUSED_INDEX, -1)
        if (photoFocusedIndex == -1)
            return

        // If the tag finds nothing, or finds a fragment of another type, the index is dropped.
        val fragment =
            supportFragmentManager.findFragmentByTag(NewspaperFragment.TAG)
        if (fragment is NewspaperFragment) {
            fragment.onReenter(photoFocusedIndex)
        }
    }

    /**
     * The view argument is unused; the click only goes to the view model, and the editState
     * collector in onCreate then swaps the button's look.
     */
    fun onEditClicked(view: View?) {
        Log.d(TAG, "onEditClicked")
        viewModel.onEditClicked()
    }

    /**
     * Gives the editing look, a white tint with a check icon. It is called from the editState
     * collector and from undoSaveEditClicked.
     */
    internal fun changeFavoriteLayoutStateToEditing() {
        activityMainBinding!!.fabFavEdit.backgroundTintList =
            resources.getColorStateList(R.color.white)
        activityMainBinding!!.fabFavEdit.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_check
            )
        )
    }

    internal fun changeFavoriteLayoutStateToViewing() {
        activityMainBinding!!.fabFavEdit.backgroundTintList =
            resources.getColorStateList(R.color.green)
        activityMainBinding!!.fabFavEdit.setImageResource(R.drawable.ic_pencil_pen_vd)
    }

    /**
     * Puts the edit button back into its editing look without changing the view model's edit
     * state.
     */
    fun undoSaveEditClicked() {
        changeFavoriteLayoutStateToEditing()
    }

    /* OBSERVERS */
    private fun observeHideFabs() {
        // Only true is acted on, setting both buttons GONE at once; false leaves them as they are,
        // so they come back only through the other observers or showFunctions.
        viewModel.hideFabs.observe(this) { hideFabs ->
            Log.d(TAG, "observeHideFabs, hideFabs = $hideFabs")

            if (hideFabs) {
                activityMainBinding!!.fabFilters.visibility = View.GONE
                activityMainBinding!!.fabFavEdit.visibility = View.GONE
            }
        }
    }

    private fun observeSubCategories() {
        // True shows the filters button, and false hides it with the button's own hide().
        viewModel.haveSubCategory.observe(this) { haveSubCategory ->
            if (haveSubCategory) {
                showFabFilters()
            } else {
                activityMainBinding!!.fabFilters.hide()
            }
        }
    }

    /**
     * translationX is zeroed first, which matches the end value showFunctions passes when it
     * animates this button in.
     */
    private fun showFabFilters() {
        activityMainBinding!!.fabFilters.translationX = 0f
        activityMainBinding!!.fabFilters.show()
    }

    private fun observeFavorites() {
        // True resets the edit button's offset and shows it, and false hides it.
        viewModel.isFavorites().observe(this) { isFavorites ->
            Log.d(TAG, "observeFavorites, isFavorites = $isFavorites")

            if (isFavorites) {
                activityMainBinding!!.fabFavEdit.translationX = 0f
                activityMainBinding!!.fabFavEdit.visibility = View.VISIBLE
            } else {
                activityMainBinding!!.fabFavEdit.visibility = View.GONE
            }
        }
    }

    /* INIT FUNCTIONS */
    private fun initActiveSection(section: String, category: String) {
        // An empty section is replaced by the stored drawer section; the !! requires that store to
        // hold a value.
        var section = section
        if (section == "") section = SharedPrefsManager.getActiveDrawerSection()!!
        activeSection = section
        initMainFragment(section, category)
    }

    /**
     * Sets the switch, then replaces the container without a back stack entry. "News" gives
     * NewsListFragment and any other value gives NewspaperFragment, each built with the category
     * ("" when switching sections). The tag is what onActivityReenter looks up.
     */
    private fun initMainFragment(section: String, category: String) {
        initMainSwitch(section)

        val fragment: Fragment
        val tag: String
        if (section == "News") {
            fragment = NewsListFragment.newInstance(category)
            tag = NewsListFragment.TAG
        } else {
            fragment = NewspaperFragment.newInstance(category)
            tag = NewspaperFragment.TAG
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.replace(R.id.fragment_container, fragment, tag).commit()

        MyAnalytics.getInstance().activeSection(section)
    }

    private fun initMainSwitch(section: String?) {
        // The two calls differ only in the order of 0f and the switch button width: "News" passes
        // 0f first, any other section passes the width first, and both pass 200.
        if (section == "News") {
            LayoutUtils.switchStateChange(
                this, section,
                activityMainBinding!!.activatedSwitch,
                activityMainBinding!!.switchTextViewNews,
                activityMainBinding!!.switchTextViewCovers, 0f,
                resources.getDimension(R.dimen.switch_btn_width), 200
            )
        } else {
            LayoutUtils.switchStateChange(
                this, section,
                activityMainBinding!!.activatedSwitch,
                activityMainBinding!!.switchTextViewNews,
                activityMainBinding!!.switchTextViewCovers,
                resources.getDimension(R.dimen.switch_btn_width), 0f, 200
            )
        }
    }

    /**
     * Always hides the bottom bar. With animateFab, it also slides at most one visible floating
     * button from 0f to -140f, sets it GONE and returns. In Covers, the filters button is tested
     * first and then the edit button; in any other section, only the edit button is tested, when
     * newsCurrentSelected is 0.
     */
    fun hideFunctions(duration: Int, animateFab: Boolean) {
        MyAnimationUtils.hideBottomBar(
            this,
            activityMainBinding!!.bottomBarContainer,
            duration
        )
        if (!animateFab) return
        try {
            if (activeSection == "Covers") {
                //Filters fab
                if (viewModel.currentSelected > 1)
                    // Without braces, this test belongs to currentSelected > 1. For 3, the filters
                    // button is handled; for 0, it is skipped and the edit button test below
                    // applies; for 1, neither applies.
                    if (activityMainBinding!!.fabFilters.visibility == View.VISIBLE) {
                        MyAnimationUtils.toggleFabVisibilityAnimation(
                            activityMainBinding!!.fabFilters,
                            duration,
                            0f,
                            -140f,
                            View.GONE
                        )
                        return
                    }

                //Edit fab
                if (viewModel.currentSelected == 0) {
                    if (activityMainBinding!!.fabFavEdit.visibility == View.VISIBLE) {
                        MyAnimationUtils.toggleFabVisibilityAnimation(
                            activityMainBinding!!.fabFavEdit,
                            duration,
                            0f,
                            -140f,
                            View.GONE
                        )
                        return
                    }
                }

            } else {
                //Edit fab News
                if (viewModel.newsCurrentSelected == 0) {
                    if (activityMainBinding!!.fabFavEdit.visibility == View.VISIBLE) {
                        MyAnimationUtils.toggleFabVisibilityAnimation(
                            activityMainBinding!!.fabFavEdit,
                            duration,
                            0f,
                            -140f,
                            View.GONE
                        )
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try is recorded in Crashlytics instead of
            // propagating.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Mirrors hideFunctions: it shows the bar and, with animateFab, brings back at most one button
     * from -140f to 0f, using the same section and selection tests.
     */
    fun showFunctions(duration: Int, animateFab: Boolean) {
        MyAnimationUtils.showBottomBar(
            this,
            activityMainBinding!!.bottomBarContainer,
            duration
        )
        if (!animateFab) return
        try {
            if (activeSection == "Covers") {
                //Filters fab
                if (viewModel.currentSelected > 1)
                    // Only a GONE button is animated in; a VISIBLE or INVISIBLE one is left alone.
                    if (activityMainBinding!!.fabFilters.visibility == View.GONE) {
                        MyAnimationUtils.toggleFabVisibilityAnimation(
                            activityMainBinding!!.fabFilters,
                            duration,
                            -140f,
                            0f,
                            View.VISIBLE
                        )
                        return
                    }

                //Edit fab
                if (viewModel.currentSelected == 0) {
                    if (activityMainBinding!!.fabFavEdit.visibility == View.GONE) {
                        MyAnimationUtils.toggleFabVisibilityAnimation(
                            activityMainBinding!!.fabFavEdit,
                            duration,
                            -140f,
                            0f,
                            View.VISIBLE
                        )
                        return
                    }
                }

            } else {
                //Edit fab News
                if (viewModel.newsCurrentSelected == 0) {
                    if (activityMainBinding!!.fabFavEdit.visibility == View.GONE) {
                        MyAnimationUtils.toggleFabVisibilityAnimation(
                            activityMainBinding!!.fabFavEdit,
                            duration,
                            -140f,
                            0f,
                            View.VISIBLE
                        )
                        return
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Hides the bar and banner, forces the viewing edit state, hides both buttons and pushes
     * DefinitionsFragment onto the back stack. The four animations are enter, exit, pop enter and
     * pop exit; popping the screen lets onBackStackChanged restore the views.
     */
    fun onSettingsClicked(view: View?) {
        toggleViews(false)
        viewModel.onUpdateEditState(EditState.Viewing)
        viewModel.hideFabs.value = true

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
        )
        transaction.replace(
            R.id.fragment_container,
            DefinitionsFragment.newInstance(), DefinitionsFragment.TAG
        )
            .addToBackStack(DefinitionsFragment.TAG).commit()
    }

    /**
     * Edit mode is left and the edit button hidden before SearchActivity starts; onResume calls
     * toggleViews again on return.
     */
    fun onSearchClicked(view: View?) {
        viewModel.onUpdateEditState(EditState.Viewing)
        activityMainBinding!!.fabFavEdit.visibility = View.GONE
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * True shows the bottom bar and banner container, and false hides both, each with a 200
     * duration and no floating button animation.
     */
    fun toggleViews(clickable: Boolean) {
        if (clickable) {
            showFunctions(200, false)
            activityMainBinding!!.adBannerContainer.visibility = View.VISIBLE
        } else {
            hideFunctions(200, false)
            activityMainBinding!!.adBannerContainer.visibility = View.GONE
        }
    }

    /**
     * Only an empty back stack is handled: after the last screen is popped, the bar, banner,
     * status bar colour and hideFabs flag are restored.
     */
    override fun onBackStackChanged() {
        Log.i(TAG, "back stack changed ")
        if (supportFragmentManager.backStackEntryCount == 0) {
            toggleViews(true)

            LayoutUtils.setStatusBarToWhite(this)

            //Restore views
            viewModel.hideFabs.value = false

            // Shows the bar again if it is still GONE after toggleViews.
            if (activityMainBinding!!.bottomBarContainer.visibility == View.GONE) showFunctions(
                200,
                false
            )
        }
    }

    /**
     * Follows the same flow as onSettingsClicked with SubCategoryFragment, except that the edit
     * state is left unchanged.
     */
    fun onFiltersClicked(v: View?) {
        toggleViews(false)
        viewModel.hideFabs.value = true

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
        )
        transaction.replace(
            R.id.fragment_container,
            SubCategoryFragment.newInstance(), SubCategoryFragment.TAG
        )
            .addToBackStack(SubCategoryFragment.TAG).commit()
    }

    /**
     * "News" becomes "Covers", and anything else, null included, becomes "News". The new fragment
     * gets an empty category, and analytics records the new section.
     */
    fun onSectionSelected(v: View?) {
        viewModel.hideFabs.value = true
        viewModel.onUpdateEditState(EditState.Viewing)

        val section = if (activeSection == "News") "Covers" else "News"
        activeSection = section
        initMainFragment(section, "")

        MyAnalytics.getInstance().addEventWithSingleParam(
            "main_section_clicked",
            "view_type",
            activeSection
        )
    }

    companion object {
        /**
         * TAG names the activity in logs, in the first banner request and in the analytics screen
         * call.
         */
        var TAG = MainActivity::class.java.simpleName
        var ACTIVE_SECTION: String = ""
        const val SAVE_STATE: String = "save_state"
        const val BOTTOM_BAR_STATE: String = "bottom_bar_state"
        const val FILTER_STATE: String = "filter_state"
        /**
         * Used for the scroll-driven bar animations; toggleViews and onBackStackChanged pass 200
         * directly.
         */
        const val BOTTOM_BAR_ANIMATION_DURATION: Int = 200
        const val ANALYTICS_TAG: String = "Dashboard"
        const val PUB_TAG: String = "Main activity"
    }
}
