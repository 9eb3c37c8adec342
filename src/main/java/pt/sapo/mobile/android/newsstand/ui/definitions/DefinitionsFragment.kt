/*
 * Shows the settings screen: it inflates a view binding, plays a header enter animation on first
 * creation, and sets a two-state switch to the drawer section stored in shared preferences. Click
 * listeners are attached in onViewCreated through setObservers. Toggling the switch saves the new
 * section and animates the switch. The other rows open a tutorial dialog, push a format screen
 * with a shared-element header transition, or start an ad consent check. Closing, by button or
 * system back, plays the header exit animation and pops the back stack through this fragment's
 * entry. The binding exists only between onCreateView and onDestroyView.
 */
package pt.sapo.mobile.android.newsstand.ui.definitions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionInflater

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.android.ext.android.inject

import kotlin.jvm.JvmStatic

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.Screen
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.Constants
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.FragmentDefinitionsBinding
import pt.sapo.mobile.android.newsstand.ui.ads.AdsConsentDelegate
import pt.sapo.mobile.android.newsstand.ui.tutorials.definitions_tutorial.TutorialDialogFragment
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils
import pt.sapo.mobile.android.newsstand.utils.transitions.HeaderTransition

class DefinitionsFragment : AbstractDefinitionFragment(), Screen {
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentDefinitionsBinding? = null

    /**
     * Throws IllegalStateException if read outside the view lifecycle, for example by a click or
     * back press handled after onDestroyView.
     */
    private val fragmentBinding: FragmentDefinitionsBinding
        get() = checkNotNull(_binding)

    /**
     * Holds the drawer section as a string. Only "News" is treated specially: any other value,
     * null included, counts as Covers in both changeSwitchState and onSectionSelected.
     */
    private var section: String? = null

    private val adsConsentDelegate: AdsConsentDelegate by inject()

    /**
     * Lives on the fragment instance, not the view. Once onActivityCreated clears it, later view
     * recreations, such as returning from the format screen, skip the enter animation and use the
     * status bar call without animation.
     */
    private var runAnimation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner and enabled from the start, so a system
        // back press while this fragment is active goes through onCloseClicked and its exit
        // animation.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onCloseClicked(null)
                }
            },
        )
        Log.d(TAG, "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDefinitionsBinding.inflate(inflater, container, false)

        setAppVersion(fragmentBinding.appVersion)

        if (runAnimation) {
            // An animation failure is sent to Crashlytics and does not stop view creation; the
            // duration falls back to a constant when there is no context.
            try {
                MyAnimationUtils.headerEnterAnimation(
                    fragmentBinding.header,
                    fragmentBinding.fabClose,
                    fragmentBinding.definitionsTitle,
                    context?.resources?.getInteger(R.integer.fragment_transition) ?: Constants.FRAGMENT_TRANSACTION_DURATION,
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        section = SharedPrefsManager.getActiveDrawerSection()
        // A duration of 0 moves the switch to the stored section with no visible movement.
        changeSwitchState(0)

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tag of whatever fragment currently fills the container is saved; any failure while
        // looking it up is only recorded.
        try {
            val tag =
                activity
                    ?.supportFragmentManager
                    ?.findFragmentById(R.id.fragment_container)
                    ?.tag
            outState.putString(CURRENT_FRAGMENT, tag)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        MyAnalytics.getInstance().setScreen(
            activity,
            "Definitions",
            TAG,
            "",
            "",
        )
    }

    /**
     * Runs after onCreateView, so on the first pass both methods see runAnimation as true before
     * it is cleared here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (runAnimation) {
            LayoutUtils.setStatusBarToGreen(activity)
            runAnimation = false
        } else {
            LayoutUtils.setStatusBarToGreenNoAnimation(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        section = null
        _binding = null
    }

    /**
     * Runs on every view creation, because each listener belongs to the freshly inflated binding.
     */
    override fun setObservers() {
        fragmentBinding.fabClose.setOnClickListener { onCloseClicked(it) }
        fragmentBinding.switchContainer.setOnClickListener { onSectionSelected(it) }
        fragmentBinding.activatedSwitch.setOnClickListener { onSectionSelected(it) }
        fragmentBinding.tutorialContainer.setOnClickListener { onShowTutorialClicked(it) }
        fragmentBinding.formattingContainer.setOnClickListener { onFormatClicked() }
        fragmentBinding.consentContainer.setOnClickListener { onConsentClicked() }
    }

    private fun changeSwitchState(animationDuration: Int) {
        // The two offsets are swapped between the branches: "News" passes 0f and then the switch
        // button width, and any other section passes the width and then 0f.
        if (section == "News") {
            LayoutUtils.switchStateChange(
                activity,
                section,
                fragmentBinding.activatedSwitch,
                fragmentBinding.switchTextViewNews,
                fragmentBinding.switchTextViewCovers,
                0f,
                resources.getDimension(R.dimen.def_switch_btn_width),
                animationDuration,
            )
        } else {
            LayoutUtils.switchStateChange(
                activity,
                section,
                fragmentBinding.activatedSwitch,
                fragmentBinding.switchTextViewNews,
                fragmentBinding.switchTextViewCovers,
                resources.getDimension(R.dimen.def_switch_btn_width),
                0f,
                animationDuration,
            )
        }
    }

    private fun onShowTutorialClicked(v: View) {
        val dialogFragment = TutorialDialogFragment.createInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // the activity.
        dialogFragment.show(childFragmentManager, TAG)
    }

    private fun onFormatClicked() {
        val fragment = DefinitionsFormatFragment.newInstance()
        // The transitions are set before the transaction is committed. This fragment's exit and
        // shared-element return transitions apply when the format screen replaces it and when that
        // screen is popped.
        fragment.sharedElementEnterTransition = HeaderTransition()
        fragment.enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_right)
        exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_left)
        sharedElementReturnTransition = HeaderTransition()

        // The header is shared under its transitionName. Because the replace is added to the back
        // stack under the format TAG, going back rebuilds this fragment's view.
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.addSharedElement(
                fragmentBinding.header,
                fragmentBinding.header.transitionName,
            )?.replace(R.id.fragment_container, fragment, DefinitionsFormatFragment.TAG)
            ?.addToBackStack(DefinitionsFormatFragment.TAG)
            ?.commit()
    }

    private fun onConsentClicked() {
        adsConsentDelegate.checkConsent(
            requireActivity(),
            true,
        )
    }

    fun onCloseClicked(@Suppress("UNUSED_PARAMETER") v: View?) {
        // Only NullPointerException is caught here. Any other exception thrown by the animation
        // propagates and skips the back stack pop below.
        try {
            MyAnimationUtils.headerExitAnimation(
                fragmentBinding.header,
                fragmentBinding.fabClose,
                fragmentBinding.definitionsTitle,
                context?.resources?.getInteger(R.integer.fragment_transition) ?: Constants.FRAGMENT_TRANSACTION_DURATION,
            )
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // An inclusive pop removes the back-stack entry named TAG and every entry above it; if no
        // entry has that name, nothing is popped.
        activity?.supportFragmentManager?.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun onSectionSelected(v: View) {
        // Toggles between the "News" and "Covers" sections
        if (section == "News") {
            section = "Covers"
            SharedPrefsManager.setActiveDrawerSection(SharedPrefsManager.ActiveDrawerSection.Covers)
        } else {
            section = "News"
            SharedPrefsManager.setActiveDrawerSection(SharedPrefsManager.ActiveDrawerSection.News)
        }
        changeSwitchState(200)
    }

    companion object {
        /**
         * Exposed as a static field to Java callers. It also names the back-stack entry popped in
         * onCloseClicked and tags the tutorial dialog.
         */
        @JvmField
        val TAG: String = DefinitionsFragment::class.java.simpleName
        const val ANALYTICS_TAG = "Definitions"
        const val CURRENT_FRAGMENT = ""

        @JvmStatic
        fun newInstance(): DefinitionsFragment = DefinitionsFragment()
    }
}
