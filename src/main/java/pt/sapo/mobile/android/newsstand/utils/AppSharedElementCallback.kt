package pt.sapo.mobile.android.newsstand.utils

import android.app.SharedElementCallback
import android.view.View

/**
 * Exit callback on return from a cover pager: maps the shared element to the view set here (the
 * cover now shown), so the return transition lands on it.
 */
class AppSharedElementCallback : SharedElementCallback() {
    private var view: View? = null

    fun setView(view: View) {
        this.view = view
    }

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val target = view ?: return
        val name = target.transitionName ?: return
        names.clear()
        sharedElements.clear()
        names.add(name)
        sharedElements[name] = target
    }
}
