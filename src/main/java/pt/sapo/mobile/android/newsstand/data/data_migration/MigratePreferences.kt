/*
 * Copies settings from the legacy shared preferences file into SharedPrefsManager: the active
 * drawer section, the formatting flag and the text size. getSharedPreferences returns an empty
 * store when the legacy file is absent. In that case execute writes the defaults: Covers,
 * formatting off and NORMAL size.
 */
package pt.sapo.mobile.android.newsstand.data.data_migration

import android.content.Context
import android.content.SharedPreferences
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.utils.AppTextUtils

class MigratePreferences {

    private val sharedPref: SharedPreferences? = BancaApp.instance
        .getSharedPreferences("BancaJornaisV3Preferences", Context.MODE_PRIVATE)
    private val sharedPrefsManager = SharedPrefsManager

    /**
     * Legacy modifier values, each matched by equality to the current AppTextUtils index of the
     * same name.
     */
    enum class TextSize(val index: Int) {
        VERY_SMALL(-4), SMALL(-2), NORMAL(0), BIG(4), VERY_BIG(8)
    }

    fun execute() {
        sharedPref?.let {
            val activeDrawerSection = it.getString("ActiveDrawerSection", "Covers")

            // Any stored value other than "Covers" selects News. A missing key reads as "Covers".
            if (activeDrawerSection == "Covers") {
                sharedPrefsManager.setActiveDrawerSection(SharedPrefsManager.ActiveDrawerSection.Covers)
            } else {
                sharedPrefsManager.setActiveDrawerSection(SharedPrefsManager.ActiveDrawerSection.News)
            }

            // A missing key reads as 0, which maps to NORMAL. A value outside the five listed,
            // e.g. 2, matches no branch and leaves the current text size unchanged.
            val textSizeIndex = it.getInt("TextSizeModifier", 0)
            val formattingEnabled = it.getBoolean("FormattingEnabled", false)
            sharedPrefsManager.setFormattingEnabled(formattingEnabled)
            if (textSizeIndex == TextSize.VERY_SMALL.index) {
                sharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.VERY_SMALL.index)
            } else if (textSizeIndex == TextSize.SMALL.index) {
                sharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.SMALL.index)
            } else if (textSizeIndex == TextSize.NORMAL.index) {
                sharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.NORMAL.index)
            } else if (textSizeIndex == TextSize.BIG.index) {
                sharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.BIG.index)
            } else if (textSizeIndex == TextSize.VERY_BIG.index) {
                sharedPrefsManager.setTextSizeIndex(AppTextUtils.TextSizeIndex.VERY_BIG.index)
            }
        }
    }
}
