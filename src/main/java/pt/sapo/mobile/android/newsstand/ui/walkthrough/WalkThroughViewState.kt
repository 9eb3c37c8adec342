/*
 * Holds the drawable, title and description resource ids that one walkthrough page shows.
 */
package pt.sapo.mobile.android.newsstand.ui.walkthrough

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WalkThroughViewState(
    @DrawableRes val img: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
)
