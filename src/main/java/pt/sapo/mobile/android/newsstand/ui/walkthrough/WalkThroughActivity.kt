/*
 * Hosts a seven-page onboarding pager with a dots indicator and an activity-level skip label. The
 * nested adapter creates one WalkThroughFragment per page, passing the indicator's current width
 * so each page can size its own indicator to match. That width is first stored on the adapter
 * after the indicator's first layout, then refreshed on every scroll, so pages built later receive
 * the latest value. Page selection hides the skip label on the last page and shows it again
 * elsewhere, and the pager fades in when the activity opens.
 */
package pt.sapo.mobile.android.newsstand.ui.walkthrough

import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics

class WalkThroughActivity : FragmentActivity() {

    companion object {
        /**
         * Page indices run from 0 to NUM_PAGES - 1; PAGE_SEARCH is the last page, where skip is
         * hidden and finish is shown.
         */
        const val NUM_PAGES = 7
        const val PAGE_COVERS = 0
        const val PAGE_FAVORITE_COVER = 1
        const val PAGE_HEADLINES = 2
        const val PAGE_COVERS_STORAGE = 3
        const val PAGE_NEWS = 4
        const val PAGE_NEWS_STORAGE = 5
        const val PAGE_SEARCH = 6
        var TAG: String? = "WalkThroughActivity"
        var ANALYTICS_TAG = "walk through"
    }

    var skip: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status and navigation bar backgrounds are excluded so that only the content fades
        // during enter and exit.
        val fade = Fade().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }

        window.exitTransition = fade
        window.enterTransition = fade

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walk_through)

        val pager: ViewPager = findViewById(R.id.pager)
        pager.alpha = 0f
        // Starts fully transparent and reaches full opacity over 1500 ms.
        pager.animate().setDuration(1500).alpha(1f).start()

        val pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        pager.adapter = pagerAdapter

        val dotsIndicator: DotsIndicator = findViewById(R.id.tabCounter)
        skip = findViewById(R.id.skip)

        dotsIndicator.setViewPager(pager)



        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Keeps the adapter's width current while swiping; a fragment already built keeps
                // the width it received at creation.
                pagerAdapter.dotsSize = dotsIndicator.width
            }

            override fun onPageSelected(position: Int) {
                // Hides skip only on arrival at PAGE_SEARCH and restores it on leaving, so
                // selecting page 6 hides it and selecting page 5 shows it again.
                if (position == PAGE_SEARCH && skip?.visibility == View.VISIBLE) {
                    skip?.visibility = View.GONE
                } else if (skip?.visibility == View.GONE && position != PAGE_SEARCH) {
                    skip?.visibility = View.VISIBLE
                }
            }
        })

        dotsIndicator.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Removing the listener on its first call makes it run once; measuredWidth is
                // valid only after layout. Pages built before this get 0 and keep their layout
                // width.
                dotsIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val dotsSize: Int = dotsIndicator.measuredWidth

                pagerAdapter.dotsSize = dotsSize
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics each time the activity resumes, not just on creation.
        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, "", "")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * The fragment manager is force-unwrapped, so a null one throws here. Only the visible page's
     * fragment is moved to the resumed state.
     */
    class ScreenSlidePagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var dotsSize = 0

        override fun getCount(): Int = NUM_PAGES

        override fun getItem(position: Int): Fragment {
            // Pages may be destroyed and rebuilt while swiping; a new page takes whatever dotsSize
            // holds at that moment.
            return WalkThroughFragment.newInstance(position, dotsSize)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position)
        }
    }


}
