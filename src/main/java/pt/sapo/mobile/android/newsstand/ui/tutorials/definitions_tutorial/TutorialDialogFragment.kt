/*
 * Shows a dialog whose view is a pager of NUM_SLIDES pages. Each page is an inflated tutorial page
 * that LayoutUtils.setScopeData fills with its 1-based number. tabCounter follows the pager. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package pt.sapo.mobile.android.newsstand.ui.tutorials.definitions_tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import pt.sapo.mobile.android.newsstand.databinding.AdapterDefinitionsTutorialBinding
import pt.sapo.mobile.android.newsstand.databinding.FragmentDialogTutorialBinding
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils

/**
 * Full-screen dialog paging through the five tutorial slides (LayoutUtils.setScopeData 1 to 5);
 * the close button dismisses it.
 */
class TutorialDialogFragment : DialogFragment() {

    private var _binding: FragmentDialogTutorialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogTutorialBinding.inflate(inflater, container, false)
        binding.vpContainer.adapter = TutorialPagerAdapter()
        binding.tabCounter.setViewPager(binding.vpContainer)
        binding.fabClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment itself
        // lives on.
        _binding = null
    }

    private class TutorialPagerAdapter : PagerAdapter() {

        override fun getCount(): Int = NUM_SLIDES

        /**
         * instantiateItem returns the page's root view as its key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with attach true, so the page is already in container; destroyItem removes
            // it again.
            val page = AdapterDefinitionsTutorialBinding.inflate(LayoutInflater.from(container.context), container, true)
            // Pager positions start at 0 and slides at 1: position 0 shows slide 1, position 4
            // shows slide 5.
            LayoutUtils.setScopeData(page.root, position + 1)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {
        private const val NUM_SLIDES = 5

        /**
         * Lets Java call TutorialDialogFragment.createInstance() without going through Companion.
         */
        @JvmStatic
        fun createInstance(): TutorialDialogFragment = TutorialDialogFragment()
    }
}
