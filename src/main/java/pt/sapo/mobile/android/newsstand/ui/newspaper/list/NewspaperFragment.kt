/*
 * Shows newspaper covers in a paged grid, split into category tabs where tab 0 is the favorites
 * list, and swaps the grid for a no-content or no-favorites placeholder when it is empty. Tab
 * state, the cover list, the page number and the last-page flag live in sharedViewModel, so they
 * outlive this view. A tab change goes through loadItems, which resets the page and selection and
 * then calls getCover. getCover either shows the favorites placeholder or asks sharedViewModel for
 * covers. The newspapers observer then passes each result to CoverItemAdapter as a first page or
 * an appended page.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.FragmentCoversBinding
import pt.sapo.mobile.android.newsstand.ui.base.BaseListFragment
import pt.sapo.mobile.android.newsstand.ui.main.EditState
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity
import pt.sapo.mobile.android.newsstand.ui.main.categories.CategoriesFragment
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity
import pt.sapo.mobile.android.newsstand.ui.tutorials.TUTORIAL_SCOPE_COVERS
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils
import pt.sapo.mobile.android.newsstand.utils.onReenter

/**
 * Also acts as the adapter's click callback and as the swipe-to-refresh listener, so cover clicks,
 * removals and pull-to-refresh all come back here.
 */
class NewspaperFragment : BaseListFragment(), CoverItemAdapter.OnCoverListItemClicked,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only used to record the selected tab type; the covers and categories come from
     * sharedViewModel.
     */
    private val viewModel: NewspaperViewModel by viewModel()
    lateinit var coverItemAdapter: CoverItemAdapter
    lateinit var fragmentBinding: FragmentCoversBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d(TAG, "onCreateView " + (savedInstanceState == null).toString())
        // The "category" argument set by newInstance is kept in widgetCategory, and
        // initWidgetCategory later matches it against the tab titles; an empty value selects
        // nothing.
        if (arguments != null) {
            val category = requireArguments().getString("category", "")
            widgetCategory = category
        }

        initFragment(savedInstanceState)

        // Restores the last-page flag that onDestroyView stored, so a recreated view does not
        // request pages past the end again.
        _isLastPage = sharedViewModel.isNewspaperLastPage
        sharedViewModel.newspaperInit()
        fragmentBinding = FragmentCoversBinding.inflate(inflater)
        fragmentBinding.rlProgressBar.progressBar2.text = getString(R.string.footer_loading_covers)
        if (context != null) {
            fragmentBinding.rlProgressBar.progressBar2.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_covers
                ), null
            )
        }
        fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
        // Brings back placeholder visibility as onSaveInstanceState recorded it, before any data
        // arrives.
        if (savedInstanceState != null) {
            fragmentBinding.noContent.root.visibility =
                if (savedInstanceState.getBoolean("no_content")) View.VISIBLE else View.GONE
            fragmentBinding.noFavorites.root.visibility =
                if (savedInstanceState.getBoolean("no_favorites")) View.VISIBLE else View.GONE
            savedInstanceState.getBoolean("load_ads")
        }

        // A fresh view with covers already in sharedViewModel skips one fetch: init's category
        // observer sees loadData false, clears loading and sets loadData back to true. Every later
        // emission fetches normally.
        if (savedInstanceState == null &&
            sharedViewModel.newspapersList.size > 0
        ) {
            loadData = false
        }

        LayoutUtils.setColorScheme(fragmentBinding.swipeContainer)
        fragmentBinding.swipeContainer.setOnRefreshListener(this)

        listLayoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.items_list_columns),
            StaggeredGridLayoutManager.VERTICAL
        )
        fragmentBinding.newspapers.layoutManager = listLayoutManager
        // The adapter is built over sharedViewModel.newspapersList, so later changes to that list
        // appear after a notifyDataSetChanged call.
        coverItemAdapter = CoverItemAdapter(
            context, sharedViewModel.newspapersList, this, false,
            true
        )
        // With stable ids, RecyclerView can keep matching item views across the full
        // notifyDataSetChanged calls used below.
        coverItemAdapter.setHasStableIds(true)

        fragmentBinding.newspapers.adapter = coverItemAdapter
        addPagination(fragmentBinding.newspapers)

        // IS_FAVORITES was saved as true only when tab 0 was selected.
        if (savedInstanceState != null) {
            coverItemAdapter.setFavorite(savedInstanceState.getBoolean(IS_FAVORITES))
        }
        setListenerToItemsList()
        addListenerOnScroll(
            fragmentBinding.newspapers,
            fragmentBinding.swipeContainer,
            sharedViewModel.isLoading.value
        )
        addListenerSwipeToRefresh(fragmentBinding.swipeContainer)

        fragmentBinding.swipeContainer.isEnabled = true
        // Collected only while the view lifecycle is alive. While editing, swipe refresh is off so
        // a reload cannot replace the list mid-removal, and the adapter shows its edit mode.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.editStateEvent.editState.collect { homeEditState ->
                fragmentBinding.swipeContainer.isEnabled = homeEditState != EditState.Editing
                coverItemAdapter.setEdit(homeEditState == EditState.Editing)
            }
        }

        // After saved items change, the grid is redrawn, and the no-favorites placeholder appears
        // only if favorites is now empty and tab 0 is showing.
        sharedViewModel.saveItemsChanged.observe(viewLifecycleOwner) {
            if (it) {
                coverItemAdapter.notifyDataSetChanged()

                if (BancaApp.instance.getFavorites().isEmpty() && sharedViewModel.currentSelected == 0) {
                    fragmentBinding.noFavorites.root.visibility = View.VISIBLE
                }
            }
        }

        // Reserves room under the grid equal to the banner height while a banner is loaded, so the
        // last row is not covered; otherwise the margin is 0.
        sharedViewModel.adsBannerLoaded.observe(viewLifecycleOwner) {
            if (!it) {
                setItemsListMarginBottom(fragmentBinding.newspapers, 0)
            } else {
                setItemsListMarginBottom(
                    fragmentBinding.newspapers,
                    requireActivity().resources.getDimension(R.dimen.banner_total_height)
                        .toInt()
                )
            }
        }
        return fragmentBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Hides the load-more footer each time the fragment becomes visible.
        fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
    }

    /**
     * Restores the grid position for a returning shared-element transition.
     */
    fun onReenter(transitionPos: Int) {
        try {
            onReenter(
                transitionPos, requireActivity(), coverItemAdapter,
                listLayoutManager, fragmentBinding.newspapers
            )
        } catch (e: Exception) {
            // On failure, the error is recorded and any postponed enter transition is started, so
            // the activity is not left waiting on it.
            FirebaseCrashlytics.getInstance().recordException(e)
            if (activity != null) {
                requireActivity().startPostponedEnterTransition()
            }
        }
    }

    /**
     * Builds the tabs from the current categories. The observer then reruns initTabs on each
     * category update and either fetches the selected tab or uses up the one skipped load set in
     * onCreateView.
     */
    override fun init() {
        initTabsLayout(
            fragmentBinding.categoriesTab,
            sharedViewModel.newspaperCategories.value
        )

        sharedViewModel.newspaperCategories.observe(viewLifecycleOwner) {
            initTabs()

            if (loadData) {
                getCover(sharedViewModel.currentSelected, true)
            } else {
                sharedViewModel.isLoading.value = false
                loadData = true
            }
        }
    }

    /**
     * Scans the categories and selects the index whose title equals widgetCategory. There is no
     * break, so with duplicate titles the last match wins; for titles ["A","B","C"] and "C",
     * position 2 is selected.
     */
    override fun initWidgetCategory() {
        if (sharedViewModel.newspaperCategories != null
            && sharedViewModel.newspaperCategories.value != null
            && widgetCategory != ""
        ) {
            var position = 0
            for (category in sharedViewModel.newspaperCategories.value!!) {
                if (category.title == widgetCategory) {
                    sharedViewModel.setCurrentSelectedValue(position)
                }
                position++
            }
        }
    }

    /**
     * The binding check covers a state save that happens without a created view.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::fragmentBinding.isInitialized) {
            outState.putBoolean(
                "no_content",
                fragmentBinding.noContent.root.visibility == View.VISIBLE
            )
            outState.putBoolean(
                "no_favorites",
                fragmentBinding.noFavorites.root.visibility == View.VISIBLE
            )
        }
        if (sharedViewModel != null) {
            outState.putBoolean("load_ads", sharedViewModel.currentSelected != 0)
            outState.putInt("current_tab_selected", sharedViewModel.currentSelected)
            // True only for tab 0, the favorites tab; every other tab stores false.
            outState.putBoolean(IS_FAVORITES, if (sharedViewModel.currentSelected != 0) false else true)
        }
        outState.putString("section", VIEW_TYPE_SCREEN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands the last-page flag to sharedViewModel, where onCreateView reads it back.
        sharedViewModel.isNewspaperLastPage = _isLastPage
        Log.d("native_tag", "onDestroyView")
        // Ads are released only if the adapter was ever created.
        if (this::coverItemAdapter.isInitialized) {
            coverItemAdapter.destroyAds()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The covers tutorial is shown only while its shared-preferences flag is set.
        if (SharedPrefsManager.getShowTutorialCovers()) {
            showTutorial(TUTORIAL_SCOPE_COVERS)
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.updateSubCatFlag()
    }

    /**
     * Each cover emission first resets the placeholders, then decides between replacing, appending
     * and the empty state.
     */
    override fun setListenerToItemsList() {
        sharedViewModel.newspapers?.observe(viewLifecycleOwner) { covers ->

            initializeViews()
            // Pages hold 30 items (see loadMoreFromRemote), so a non-empty load of fewer than 30
            // marks the end. For example, 12 items sets _isLastPage and stops further paging.
            if (covers.isNotEmpty() && sharedViewModel.itemsLoaded < 30) {
                _isLastPage = true
            }
            if (sharedViewModel.itemsLoaded > 0) {
                // Page 1 replaces the adapter contents for the selected category, with the
                // favorites mode on for tab 0. Later pages append itemsLoaded items and hide the
                // footer.
                if (sharedViewModel.newsPaperPage == 1 && loadData) {
                    coverItemAdapter.firstPage(
                        true, sharedViewModel.currentSelected == 0,
                        sharedViewModel.selectedCategory
                    )
                } else if (loadData) {
                    coverItemAdapter.newPage(sharedViewModel.itemsLoaded)
                    fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
                }
            } else if (covers.isEmpty() && sharedViewModel.isLoading.value == false) {
                noContentPlaceHolder()
                fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
            } else {
                fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
            }
            // A new first page starts the grid at the top instead of keeping the old scroll
            // offset.
            if (sharedViewModel.newsPaperPage == 1) {
                if (listLayoutManager != null) {
                    listLayoutManager?.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    private fun initializeViews() {
        fragmentBinding.newspapers.visibility = View.VISIBLE
        // Any tab other than 0 never shows the no-favorites placeholder; tab 0 shows it only when
        // the favorites set is empty.
        if (sharedViewModel.currentSelected != 0) {
            fragmentBinding.noFavorites.root.visibility = View.GONE
        } else {
            if (BancaApp.instance.getFavorites().isNotEmpty()) {
                fragmentBinding.noFavorites.root.visibility = View.GONE
            } else {
                fragmentBinding.noFavorites.root.visibility = View.VISIBLE
            }
        }
        fragmentBinding.noContent.root.visibility = View.GONE
    }

    /**
     * Keeps the grid visible but transparent, so the placeholder shows through.
     * noContentPlaceHolder hides the grid instead.
     */
    private fun noFavoritesPlaceHolder() {
        coverItemAdapter.clearData()
        fragmentBinding.newspapers.setBackgroundColor(Color.TRANSPARENT)
        fragmentBinding.noFavorites.root.visibility = View.VISIBLE
    }

    private fun noContentPlaceHolder() {
        coverItemAdapter.clearData()
        fragmentBinding.newspapers.visibility = View.GONE
        fragmentBinding.noContent.root.visibility = View.VISIBLE
    }

    /**
     * A tab click clears any applied filter, reloads that tab and shows the activity's controls.
     * The cast is caught and recorded if the host is not MainActivity.
     */
    override fun onListItemClicked(position: Int) {
        sharedViewModel.setFilterApplied(false)
        loadItems(position, true)
        viewModel.updateSelectedTabType(position)

        try {
            (activity as MainActivity).showFunctions(View.VISIBLE, false)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens the categories screen in place of the main container and adds it to the back stack, so
     * back returns here; fabs are hidden first.
     */
    override fun onMenuClicked(position: Int) {
        sharedViewModel.hideFabs.value = true
        viewModel.updateSelectedTabType(position)
        try {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                replace(
                    R.id.fragment_container, CategoriesFragment.newInstance(
                        VIEW_TYPE_SCREEN
                    ), CategoriesFragment.TAG
                )
                addToBackStack(CategoriesFragment.TAG)
                commit()
            }
            addPageToAnalytics(ANALYTICS_TAG, TAG, true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun getCover(selectedTab: Int, addToAnalytics: Boolean) {
        // Any tab change reopens paging.
        _isLastPage = false
        // An empty favorites tab makes no remote call: it shows the placeholder, sets the
        // favorites named request, hides the favorite fabs and ends loading right away.
        if (sharedViewModel.currentSelected == 0 && BancaApp.instance.getFavorites().isEmpty()) {
            noFavoritesPlaceHolder()
            setFavoritesRequest()
            sharedViewModel.setShowFavFabs(false)
            sharedViewModel.isLoading.value = false
        } else {
            // Undoes the transparent background set by noFavoritesPlaceHolder before loading real
            // covers.
            fragmentBinding.newspapers.setBackgroundColor(Color.WHITE)
            sharedViewModel.getCoversFromRemote(selectedTab)
        }

        if (addToAnalytics) {
            addPageToAnalytics(ANALYTICS_TAG, TAG, false)
        }
    }

    /**
     * Order matters here. The page is reset before the fetch, and the old tab is unselected while
     * currentSelected still holds the old index. currentSelected is updated before getCover, which
     * reads it to decide whether this is the favorites tab.
     */
    override fun loadItems(position: Int, addToAnalytics: Boolean) {
        sharedViewModel.newsPaperPage = 0
        sharedViewModel.onUpdateEditState(EditState.Viewing)
        // An index outside the category list, or categories not loaded yet, is recorded and the
        // reload still goes ahead.
        try {
            sharedViewModel.newspaperCategories.value!![sharedViewModel.currentSelected].isSelected =
                false
            sharedViewModel.newspaperCategories.value!![position].isSelected = true
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        scrollToPosition(position)
        tabAdapter?.notifyDataSetChanged()
        sharedViewModel.setCurrentSelectedValue(position)
        getCover(position, addToAnalytics)
    }

    /**
     * Opens the details screen on the tapped cover with the current request, category and
     * sub-category; sub_category is sent only when non-empty. The tapped view's transitionName
     * drives the shared-element animation.
     */
    override fun onCoverListItemClicked(selectedItem: Int, view: View) {
        try {
            val intent = Intent(activity, NewspaperDetailsActivity::class.java)
            intent.putExtra("named_request", sharedViewModel.selectedNameRequest)
            intent.putExtra("position", selectedItem)
            intent.putExtra("history", false)
            intent.putExtra("category", sharedViewModel.selectedCategory)
            if (sharedViewModel.selectedSubCategory != "") {
                intent.putExtra(
                    "sub_category",
                    sharedViewModel.selectedSubCategory
                )
            }
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, view.transitionName).toBundle())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onRemoveItemClicked(itemId: Int) {
        // The removed entity is kept so the snackbar's undo can put it back at the same id.
        val entity = sharedViewModel.deleteFavorite(itemId)
        coverItemAdapter.notifyDataSetChanged()

        // Removing the last favorite swaps in the no-favorites placeholder and hides the favorite
        // fabs.
        if (sharedViewModel.newspapersList.isEmpty()) {
            fragmentBinding.noFavorites.root.visibility = View.VISIBLE
            sharedViewModel.setShowFavFabs(false)
        }

        Snackbar.make(fragmentBinding.swipeContainer, R.string.cover_unfavorited, Snackbar.LENGTH_LONG)
            .setAction(R.string.snack_bar_cancel) {
                sharedViewModel.undoDeleteFavorite(itemId, entity)
                // Undo reverses the placeholder only if it was shown, and tells MainActivity so
                // its edit state is restored as well.
                if (fragmentBinding.noFavorites.root.visibility == View.VISIBLE) {
                    fragmentBinding.newspapers.visibility = View.VISIBLE
                    fragmentBinding.noFavorites.root.visibility = View.GONE

                    activity.let {
                        if (it is MainActivity) {
                            it.undoSaveEditClicked()
                        }
                    }
                }
                coverItemAdapter.notifyDataSetChanged()
            }.show()
    }

    /**
     * Marks the current tab as selected and scrolls the tab strip to it; missing categories are
     * caught and recorded.
     */
    override fun initTabs() {
        try {
            sharedViewModel.newspaperCategories.value!![sharedViewModel.currentSelected].isSelected =
                true
            tabAdapter?.notifyDataSetChanged()
            scrollTabToPosition(sharedViewModel.currentSelected)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads the current tab from its first page and sends no page-view
        // event.
        loadItems(sharedViewModel.currentSelected, false)
    }

    override fun loadMoreFromRemote() {
        val params = HashMap<String, Any?>()
        params["view_type"] = VIEW_TYPE_SCREEN
        params["category"] = sharedViewModel.selectedCategory
        params["subcategory"] = sharedViewModel.selectedSubCategory
        // Records the page number as it was before this request, as a string.
        params["page_number"] = sharedViewModel.newsPaperPage.toString()
        MyAnalytics.getInstance().addEventWithParamsArray("scroll", params)
        // Asks for 30 more items, the same size the observer compares itemsLoaded against to
        // detect the last page.
        sharedViewModel.loadMoreFromRemote(30)
    }

    override fun showLoadMore() {
        fragmentBinding.rlProgressBar.progressContainer.visibility = View.VISIBLE
    }

    fun setFavoritesRequest() {
        sharedViewModel.setNamedRequest("internal_ref_favorites")
    }

    companion object {

        /**
         * The category goes into the arguments, which onCreateView reads to preselect a tab.
         */
        @JvmStatic
        fun newInstance(category: String): NewspaperFragment {
            val fragment = NewspaperFragment()
            val args = Bundle()
            args.putString("category", category)
            fragment.arguments = args
            return fragment
        }

        const val ANALYTICS_TAG = "newspaper_list_"
        const val IS_FAVORITES = "is_favorites"
        @JvmField
        val TAG: String = "NewspaperFragment"
        /**
         * Used as the view type in analytics, in saved state and when opening the categories
         * screen.
         */
        const val VIEW_TYPE_SCREEN = "Covers"
    }
}
