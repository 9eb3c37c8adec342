/*
 * Lets the user switch text formatting on or off and choose one of five text sizes on a tick seek
 * bar, with sample titles and texts showing each choice. onCreateView reads the sample views'
 * starting pixel sizes, the display's scaled density and the size-modifier array.
 * getTextSizeModifier turns those starting sizes into sp and adds the modifier for the chosen
 * index. The switch saves the enabled flag in SharedPrefsManager, and each seek position saves a
 * size index there. enableFormat reads that index back to place the bar and resize the samples,
 * while disableFormat moves the bar to the middle.
 */
package pt.sapo.mobile.android.newsstand.ui.definitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.FragmentDefinitionsFormatBinding
import pt.sapo.mobile.android.newsstand.tickseekbar.OnSeekChangeListener
import pt.sapo.mobile.android.newsstand.tickseekbar.SeekParams
import pt.sapo.mobile.android.newsstand.tickseekbar.TickSeekBar
import pt.sapo.mobile.android.newsstand.utils.AppTextUtils
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils
import pt.sapo.mobile.android.newsstand.utils.exceptions.MissingContextException

class DefinitionsFormatFragment :  AbstractDefinitionFragment(), OnSeekChangeListener {

    /**
     * Starting pixel sizes of the samples. Each resize begins from these values, so size changes
     * never stack on top of earlier ones.
     */
    private var textSize1: Float = 0F
    private var textSize2: Float = 0F
    private var titleSize1: Float = 0F
    private var titleSize2: Float = 0F
    /**
     * Starts at 1 so pixelsToSp never divides by zero.
     */
    private var scaledDensity: Float = 1F
    /**
     * Size offsets in sp, one for each text size index in AppTextUtils.TextSizeIndex.
     */
    private lateinit var modifiers: IntArray

    private lateinit var fragmentBinding: FragmentDefinitionsFormatBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentBinding = FragmentDefinitionsFormatBinding.inflate(inflater)

        fragmentBinding.appVersion.let { setAppVersion(it) }

        // These sizes must be read before setTextSize changes the samples.
        textSize1 = fragmentBinding.text1.textSize
        textSize2 = fragmentBinding.text2.textSize
        titleSize1 = fragmentBinding.title1.textSize
        titleSize2 = fragmentBinding.title2.textSize

        try {
            context?.let { context ->
                scaledDensity = context.resources.displayMetrics.scaledDensity
                modifiers = context.resources.getIntArray(R.array.text_size_modifier)
            } ?: run { throw MissingContextException() }

        } catch (e: MissingContextException) {
            // With no context, the error is sent to Crashlytics and the screen is closed.
            FirebaseCrashlytics.getInstance().recordException(e)
            onBackClicked(fragmentBinding.root)
        }

        // The big and small "A" labels show the two ends of the scale, using the last and first
        // modifiers. For example, 42px at density 2 with a last modifier of 6 gives 21 + 6 = 27
        // sp.
        fragmentBinding.bigA.textSize = getTextSizeModifier(modifiers.size - 1, fragmentBinding.bigA.textSize)
        fragmentBinding.smallA.textSize = getTextSizeModifier(0, fragmentBinding.smallA.textSize)

        // Applies the saved state before the seek listener is attached on the next line.
        formatSizeEnable()
        fragmentBinding.seekBar.setOnSeekChangeListener(this)

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.fabBack.setOnClickListener {
            onBackClicked(it)
        }

        // This listener is attached after formatSizeEnable has already set isChecked, so that
        // first change does not call onCheckedChanged.
        fragmentBinding.switchFormat.setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Pops back to the entry named TAG, inclusive, which removes this screen and everything
        // above it.
        activity?.supportFragmentManager?.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LayoutUtils.setStatusBarToGreenNoAnimation(activity)
    }

    override fun onResume() {
        super.onResume()
        MyAnalytics.getInstance().setScreen(activity, ANALYTICS_TAG, TAG, "", "")
    }

    private fun formatSizeEnable() {
        if (SharedPrefsManager.getFormattingEnabled()) {
            enableFormat()
        } else {
            disableFormat()
        }
    }

    /**
     * The flag is saved first. enableFormat and disableFormat then set isChecked to the value it
     * already has, and a CompoundButton does not notify its listener again when the value is
     * unchanged.
     */
    fun onCheckedChanged(isChecked: Boolean) {
        SharedPrefsManager.setFormattingEnabled(isChecked)
        if (isChecked) {
            enableFormat()
        } else {
            disableFormat()
        }
    }

    private fun enableFormat() {
        fragmentBinding.switchFormat.isChecked = true
        fragmentBinding.seekBar.isEnabled = true

        val textSizeIndex: Int = SharedPrefsManager.getTextSizeIndex()
        setSeekBarProgress(textSizeIndex)
        setTextSize(textSizeIndex)
    }

    /**
     * The bar is disabled before it moves, so if onSeeking runs it takes its disabled branch and
     * keeps the saved index.
     */
    private fun disableFormat() {
        fragmentBinding.switchFormat.isChecked = false
        fragmentBinding.seekBar.isEnabled = false

        fragmentBinding.seekBar.setProgress(50F)
    }

    /**
     * Places each size index on the 0–100 scale in steps of 25; an unknown index goes to the
     * middle.
     */
    private fun setSeekBarProgress(textSizeIndex: Int) {
        when (textSizeIndex) {
            AppTextUtils.TextSizeIndex.VERY_SMALL.index -> fragmentBinding.seekBar.setProgress(0F)
            AppTextUtils.TextSizeIndex.SMALL.index -> fragmentBinding.seekBar.setProgress(25F)
            AppTextUtils.TextSizeIndex.BIG.index -> fragmentBinding.seekBar.setProgress(75F)
            AppTextUtils.TextSizeIndex.VERY_BIG.index -> fragmentBinding.seekBar.setProgress(100F)
            else -> fragmentBinding.seekBar.setProgress(50F)
        }
    }

    private fun setTextSize(textSizeIndex: Int) {
        fragmentBinding.text1.textSize = getTextSizeModifier(textSizeIndex, textSize1)
        fragmentBinding.text2.textSize = getTextSizeModifier(textSizeIndex, textSize2)
        fragmentBinding.title1.textSize = getTextSizeModifier(textSizeIndex, titleSize1)
        fragmentBinding.title2.textSize = getTextSizeModifier(textSizeIndex, titleSize2)
    }

    /**
     * Works in sp, because the TextView textSize setter takes sp. For example, 32px at density 2
     * with modifiers[atIndex] = 4 gives 16 + 4 = 20 sp. atIndex must be a valid position in
     * modifiers.
     */
    private fun getTextSizeModifier(atIndex: Int, textSizePixels: Float): Float {
        return pixelsToSp(textSizePixels) + modifiers[atIndex]
    }

    private fun pixelsToSp(px: Float): Float = px / scaledDensity

    override fun onSeeking(seekParams: SeekParams) {
        // While formatting is off the bar only shows the normal size and the stored index is kept.
        if (!fragmentBinding.seekBar.isEnabled) {
            setTextSize(AppTextUtils.TextSizeIndex.NORMAL.index)
            return
        }
        // Progress is cut to an Int, and only 0, 25, 50 and 75 match exactly. Any other value,
        // including 100, falls into the VERY_BIG branch.
        when (seekParams.progress.toInt()) {
            0 -> {
                SharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.VERY_SMALL.index)
                setTextSize(AppTextUtils.TextSizeIndex.VERY_SMALL.index)
            }
            25 -> {
                SharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.SMALL.index)
                setTextSize(AppTextUtils.TextSizeIndex.SMALL.index)
            }
            50 -> {
                SharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.NORMAL.index)
                setTextSize(AppTextUtils.TextSizeIndex.NORMAL.index)
            }
            75 -> {
                SharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.BIG.index)
                setTextSize(AppTextUtils.TextSizeIndex.BIG.index)
            }
            else -> {
                SharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.VERY_BIG.index)
                setTextSize(AppTextUtils.TextSizeIndex.VERY_BIG.index)
            }
        }
    }

    /**
     * Left empty on purpose; only onSeeking reacts to the bar.
     */
    override fun onStartTrackingTouch(seekBar: TickSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar) {
    }

    companion object {

        /**
         * Exposed to Java as a static field. It names the back stack entry and the screen class
         * sent to analytics.
         */
        @JvmField
        var TAG : String = "DefinitionsFormatFragment"
        /**
         * Screen name sent to MyAnalytics in onResume.
         */
        var ANALYTICS_TAG : String = "Definitions"

        @JvmStatic
        fun newInstance(): DefinitionsFormatFragment {
            val args = Bundle()

            val fragment = DefinitionsFormatFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
