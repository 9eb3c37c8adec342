/*
 * Shows a full-screen tutorial popup for one scope and, once the popup is dismissed, sets that
 * scope's show-tutorial flag in SharedPrefsManager to false. showTutorial inflates the popup
 * layout, lets LayoutUtils fill in the scope-specific content, and wires the close button to
 * dismiss the popup. The dismiss listener then hands the same scope to updateSharedPrefFlag, which
 * picks the flag to clear.
 */
package pt.sapo.mobile.android.newsstand.ui.tutorials

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupWindow
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils

/**
 * Scope codes passed to showTutorial; each one maps to exactly one preference setter in
 * updateSharedPrefFlag.
 */
const val TUTORIAL_SCOPE_ARCHIVE = 1
const val TUTORIAL_SCOPE_COVERS = 2
const val TUTORIAL_SCOPE_FAVORITES = 3
const val TUTORIAL_SCOPE_NEWS = 4
const val TUTORIAL_HEADLINE_FAVORITE = 5

@SuppressLint("UseCompatLoadingForDrawables")
fun showTutorial(context: Context, scope: Int) {
    val popupWindow = PopupWindow(context)
    val popup = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.popup_tutorials, null)
    val closeButton = popup.findViewById<ImageButton>(R.id.popup_close)

    val mClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.popup_close -> popupWindow.dismiss()
        }
    }

    // Runs on every dismissal, not only the close button, so the flag is also cleared when the
    // focusable popup is closed with back.
    popupWindow.setOnDismissListener {
        updateSharedPrefFlag(scope, context)
    }

    // Fills the inflated view for this scope before it becomes the popup's content.
    LayoutUtils.setScopeData(popup, scope)


    closeButton.setOnClickListener(mClickListener)
    popupWindow.contentView = popup


    popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
    popupWindow.height = WindowManager.LayoutParams.MATCH_PARENT
    // Focus lets the popup take key events, so back dismisses it and triggers the flag update.
    popupWindow.isFocusable = true

    @Suppress("DEPRECATION")
    popupWindow.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.black)))

    // Gravity.NO_GRAVITY is 0, so it also serves as a zero x and y offset; with MATCH_PARENT sizes
    // the popup covers the window.
    popupWindow.showAtLocation(popup, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY)

}


/**
 * A scope outside the five codes matches no branch and changes no preference.
 */
private fun updateSharedPrefFlag(scope: Int, context: Context) {
    when (scope) {
        TUTORIAL_SCOPE_ARCHIVE -> SharedPrefsManager.setShowTutorialArchive(false)
        TUTORIAL_SCOPE_COVERS -> SharedPrefsManager.setShowTutorialCovers(false)
        TUTORIAL_SCOPE_FAVORITES -> SharedPrefsManager.setShowTutorialFavorites(false)
        TUTORIAL_SCOPE_NEWS -> SharedPrefsManager.setShowTutorialNews(false)
        TUTORIAL_HEADLINE_FAVORITE -> SharedPrefsManager.setShowTutorialHeadFavorites(false)
    }
}
