/*
 * Prepares the return of a shared-element transition to a staggered grid of covers. onReenter
 * postpones the activity's enter transition and scrolls the grid until the cover at the returned
 * index is visible. On the next pre-draw it hands that cover's image to an exit shared-element
 * callback, then resumes the transition. The callback is cleared again when the window's
 * shared-element exit transition ends or is cancelled. getMinValue and getMaximumValue reduce the
 * per-span visible positions to a single range.
 */
package pt.sapo.mobile.android.newsstand.utils

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.transition.Transition
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import pt.sapo.mobile.android.newsstand.ui.newspaper.list.CoverItemAdapter

/**
 * index counts covers only, without ads. A negative index or an API level below M returns without
 * touching the transition.
 */
@TargetApi(Build.VERSION_CODES.M)
fun onReenter(index: Int, activity: Activity, adapter: CoverItemAdapter?, layoutManager: StaggeredGridLayoutManager?, view: RecyclerView) {
    // Without an adapter or layout manager the position cannot be resolved, so the transition is
    // released at once.
    if (layoutManager == null || adapter == null) {
        activity.startPostponedEnterTransition()
        return
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || index < 0) {
        return
    }

    try {
        activity.postponeEnterTransition()

        // Adapter positions are offset by the ads shown before the covers
        val selectedViewPosition = index + adapter.getNumberOfAds()

        // Each span reports its own first and last visible position. For example, index 3 with 2
        // ads gives position 5; if the spans show 0 to 4, the grid scrolls so that 5 sits at the
        // top.
        val min = getMinValue(layoutManager.findFirstVisibleItemPositions(null))
        val max = getMaximumValue(layoutManager.findLastVisibleItemPositions(null))
        if (selectedViewPosition > max || selectedViewPosition < min) {
            layoutManager.scrollToPositionWithOffset(selectedViewPosition, 0)
        }

        val callback = AppSharedElementCallback()
        activity.setExitSharedElementCallback(callback)

        val enterSharedElementExitTransition = activity.getWindow().getSharedElementExitTransition()
        // Cleans up on end or cancel so that neither this listener nor the exit callback carries
        // over to later transitions.
        enterSharedElementExitTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                removeCallback()
            }

            override fun onTransitionCancel(transition: Transition) {
                removeCallback()
            }

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}

            private fun removeCallback() {
                if (activity != null) {
                    activity.getWindow().getSharedElementExitTransition().removeListener(this)
                    activity.setExitSharedElementCallback(null)
                }
            }
        })

        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so that the lookup and the transition start run on one frame
                    // only; returning true lets that frame draw.
                    view.viewTreeObserver.removeOnPreDrawListener(this)

                    val viewAtPosition =
                        view.findViewHolderForAdapterPosition(
                            index + adapter.getNumberOfAds()
                        )
                    // If no cover holder is bound at that position, the callback gets no view but
                    // the transition still starts.
                    if (viewAtPosition is CoverItemAdapter.CoverViewHolder) {
                        callback.setView((viewAtPosition as CoverItemAdapter.CoverViewHolder).image)
                    }
                    activity.startPostponedEnterTransition()
                    return true
                }
            }
        )
    } catch (e: java.lang.Exception) {
        // Any failure is reported and the postponed transition is still started, so the screen is
        // not left waiting.
        FirebaseCrashlytics.getInstance().recordException(e)
        activity.startPostponedEnterTransition()
    }
}

/**
 * Expects a non-empty array; an empty one throws on the first read.
 */
fun getMinValue(numbers: IntArray): Int {
    var minValue = numbers[0]
    for (i in 1 until numbers.size) {
        if (numbers[i] < minValue) {
            minValue = numbers[i]
        }
    }
    return minValue
}

fun getMaximumValue(numbers: IntArray): Int {
    var maxValue = numbers[0]
    for (i in 1 until numbers.size) {
        if (numbers[i] > maxValue) {
            maxValue = numbers[i]
        }
    }
    return maxValue
}
