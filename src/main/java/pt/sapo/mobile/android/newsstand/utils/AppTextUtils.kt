package pt.sapo.mobile.android.newsstand.utils

import android.os.Build

object AppTextUtils {

    /**
     * Stored text size choices; index is the position in the text_size_modifier array.
     */
    enum class TextSizeIndex(val index: Int) {
        VERY_SMALL(0), SMALL(1), NORMAL(2), BIG(3), VERY_BIG(4)
    }

    /**
     * The device's model, prefixed by its manufacturer unless the model already starts with it.
     */
    @JvmStatic
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            model.replaceFirstChar { it.uppercase() }
        } else {
            manufacturer.replaceFirstChar { it.uppercase() } + " " + model
        }
    }
}
