/*
 * Extension that runs a callback when a ViewPropertyAnimator finishes, replacing any listener
 * already set on that animator.
 */
package pt.sapo.mobile.android.newsstand.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

inline fun ViewPropertyAnimator.onAnimationEnd(crossinline continuation: (Animator) -> Unit) {
    setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            continuation(animation)
        }
    })
}
