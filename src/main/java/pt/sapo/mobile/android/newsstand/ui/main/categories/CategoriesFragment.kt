/*
 * Shows a full-screen list of either cover or news categories, picked by the section argument, and
 * writes the user's choice back into the activity-scoped MainViewModel. While the fragment's view
 * exists, the fragment container's bottom is anchored above the bottom bar. onDestroyView restores
 * the original anchoring. Back press, the close button and item taps all end in closeFragment,
 * which plays the header exit animation and pops this fragment's back stack entry.
 */
package pt.sapo.mobile.android.newsstand.ui.main.categories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.databinding.FragmentCategoriesBinding
import pt.sapo.mobile.android.newsstand.libraries.vega.VegaLayoutManager
import pt.sapo.mobile.android.newsstand.ui.main.EditState
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils

class CategoriesFragment : Fragment(), CategoriesAdapter.callback {

    /**
     * Scoped to the activity, so the category lists and selection state are shared with anything
     * else that gets the view model from the same activity.
     */
    private val viewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Set in onCreateView from string resources and compared with the covers name in onItemClicked
     * to choose which list to update.
     */
    var section: String? = null
    private var _fragmentBinding: FragmentCategoriesBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val fragmentBinding get() = _fragmentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so back presses are intercepted only
        // while it is active and run the same animated close as the close button.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCloseClicked(null)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _fragmentBinding = FragmentCategoriesBinding.inflate(inflater)

        if (context != null) {
            MyAnimationUtils.headerEnterAnimation(
                fragmentBinding.categoriesHeader,
                fragmentBinding.fabClose,
                fragmentBinding.headerTitle,
                requireContext().resources.getInteger(R.integer.fragment_transition)
            )
        }

        // Only the exact argument Covers selects the newspaper categories; a missing bundle, a
        // missing key (read as empty) or any other value falls to news.
        val mCategories = if (arguments != null && requireArguments().getString(SECTION, "") == "Covers") {
            section = getString(R.string.section_name_covers)
            viewModel.newspaperCategories.value
        } else {
            section = getString(R.string.section_name_news)
            viewModel.newsCategories.value
        }

        // The && binds before the ||, so a first creation always builds the list, even with null
        // or empty categories. Only a recreation from saved state with no categories closes at
        // once.
        return if (mCategories != null && mCategories.isNotEmpty() || savedInstanceState == null) {
            // Set the adapter
            Log.d(TAG, "created")
            fragmentBinding.headerTitle.text = section
            fragmentBinding.categoriesList.layoutManager = VegaLayoutManager()
            val adapter = CategoriesAdapter(mCategories, this)
            fragmentBinding.categoriesList.adapter = adapter
            fragmentBinding.root
        } else {
            closeFragment()
            fragmentBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.fabClose.setOnClickListener { closeFragment() }
    }

    override fun onResume() {
        super.onResume()
        MyAnalytics.getInstance()
            .setScreen(activity, ANALYTICS_TAG, TAG, "", "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LayoutUtils.setStatusBarToGreen(activity)
        val set = ConstraintSet()
        // Makes the container end where the bottom bar begins while this fragment is shown;
        // onDestroyView reattaches it to the parent bottom.
        val layout = (activity as MainActivity).activityMainBinding?.mainLayout
        set.clone(layout)
        set.clear(R.id.fragment_container, ConstraintSet.BOTTOM)
        set.connect(
            R.id.fragment_container,
            ConstraintSet.BOTTOM,
            R.id.bottom_bar_container,
            ConstraintSet.TOP,
            0
        )
        set.applyTo(layout)
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity?)!!.toggleViews(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val set = ConstraintSet()
        val layout = (activity as MainActivity).activityMainBinding?.mainLayout
        set.clone(layout)
        set.clear(R.id.fragment_container, ConstraintSet.BOTTOM)
        set.connect(R.id.fragment_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(layout)
        _fragmentBinding = null
    }

    fun onCloseClicked(view: View?) {
        closeFragment()
    }

    override fun onItemClicked(position: Int) {
        // The view model changes only when the selection changes; tapping the already selected
        // item, or any tap while section is null, just closes.
        section.let {
            if (it != null) {

                if (it == getString(R.string.section_name_covers) && viewModel.newspaperCategories.value != null) {
                    if (!viewModel.newspaperCategories.value!![position].isSelected) {
                        // Clears the old entry's flag, records the new index, resets the newspaper
                        // list, page counter and filter flag, and returns to Viewing.
                        viewModel.newspaperCategories.value!![viewModel.currentSelected].isSelected =
                            false
                        viewModel.setCurrentSelectedValue(position)
                        viewModel.newspapersList.clear()
                        viewModel.newsPaperPage = 0
                        viewModel.setFilterApplied(false)
                        viewModel.onUpdateEditState(EditState.Viewing)
                    }
                } else if (viewModel.newsCategories.value != null) {
                    if (!viewModel.newsCategories.value!![position].isSelected) {
                        viewModel.newsCategories.value!![viewModel.newsCurrentSelected].isSelected =
                            false
                        viewModel.newsCurrentSelected = position
                        viewModel.newsList?.clear()
                        viewModel.newsPage = 0
                        viewModel.onUpdateEditState(EditState.Viewing)
                    }
                }
            }
        }

        closeFragment()
    }

    private fun closeFragment() {
        // There is nothing to pop once the fragment is detached; the animation also needs a
        // context.
        if (activity == null) return
        if (context != null) {
            MyAnimationUtils.headerExitAnimation(
                fragmentBinding.categoriesHeader,
                fragmentBinding.fabClose,
                fragmentBinding.headerTitle,
                requireContext().resources.getInteger(R.integer.fragment_transition)
            )
        }
        // Pops by the back stack name TAG, so the transaction that showed this fragment must use
        // that name; the pop is queued, not run immediately.
        requireActivity().supportFragmentManager.popBackStack(TAG, 1)
    }

    companion object {
        private const val SECTION = "section"
        @JvmField
        var TAG = "CategoriesFragment"
        var ANALYTICS_TAG = "Categories list"

        @JvmStatic
        fun newInstance(section: String?): CategoriesFragment {
            val fragment = CategoriesFragment()
            val args = Bundle()
            args.putString(SECTION, section)

            fragment.arguments = args
            return fragment
        }
    }
}
