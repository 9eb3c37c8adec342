/*
 * Shows a paged news list in a staggered grid, one category tab at a time, with all list data and
 * paging state held in the shared view model. onCreateView builds the views, the adapter and the
 * observers; init then watches the categories and starts the first fetch through getNews.
 * setListenerToItemsList reacts to each news emission by showing the first page, appending a page
 * or showing a placeholder. Tab clicks and swipe-to-refresh both go through loadItems, which
 * resets paging and the tab selection before fetching. The loadData flag skips one fetch when
 * cached news exists, and _isLastPage is saved to the view model in onDestroyView and read back in
 * onCreateView.
 */
package pt.sapo.mobile.android.newsstand.ui.news.list

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.HashMap

import kotlinx.coroutines.launch

import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.FragmentNewsBinding
import pt.sapo.mobile.android.newsstand.ui.base.BaseListFragment
import pt.sapo.mobile.android.newsstand.ui.main.EditState
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity
import pt.sapo.mobile.android.newsstand.ui.main.categories.CategoriesFragment
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsListDetailsActivity
import pt.sapo.mobile.android.newsstand.ui.tutorials.TUTORIAL_SCOPE_NEWS
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils

/**
 * Gets refresh callbacks from the swipe container and item callbacks from NewsItemAdapter; the
 * other overrides plug into the paging and tab flow of BaseListFragment.
 */
class NewsListFragment: BaseListFragment(), SwipeRefreshLayout.OnRefreshListener,
NewsItemAdapter.OnNewsListItemClicked {

    /**
     * Set in onCreateView; onSaveInstanceState checks isInitialized because it can run when no
     * view was created.
     */
    private lateinit var fragmentBinding: FragmentNewsBinding
    private lateinit var newsItemAdapter: NewsItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")

        // getString with a default gives "" when the key is missing or holds null;
        // initWidgetCategory treats "" as no widget category.
        arguments?.let { widgetCategory = requireArguments().getString("category","") }
        initFragment(savedInstanceState)
        // Restores the last-page flag that onDestroyView stored, so paging does not ask for pages
        // past the end after the view is recreated.
        _isLastPage = sharedViewModel.isNewsLastPage
        sharedViewModel.newsInit()

        fragmentBinding = FragmentNewsBinding.inflate(inflater)

        fragmentBinding.rlProgressBar.progressBar2.text = getString(R.string.footer_loading_news)

        context?.let {

            fragmentBinding.rlProgressBar.progressBar2.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_news),
                null
            )
        }

        //case is return state
        savedInstanceState?.let {
            // Restores the placeholder visibility written by onSaveInstanceState.
            fragmentBinding.noContent.root.visibility = if (it.getBoolean("no_content"))
                View.VISIBLE else View.GONE
            fragmentBinding.noSavedNews.root.visibility = if (it.getBoolean("no_favorites"))
                View.VISIBLE else View.GONE
        }
         //if theres already data and its not a configChange,
        // save some calls and dont update data
        if ((sharedViewModel.newsList?.isNotEmpty() != false)
            && savedInstanceState == null
            ) {
            // The check is false only for an empty list: a null list gives null != false, which is
            // true, so it also skips the fetch. init turns loadData back on after skipping once.
            loadData = false
        }

        LayoutUtils.setColorScheme(fragmentBinding.swipeContainer)
        fragmentBinding.swipeContainer.setOnRefreshListener(this)

        listLayoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.news_items_list_columns),
            StaggeredGridLayoutManager.VERTICAL
        )
        // With no gap handling, items are not moved between columns to close gaps while scrolling.
        listLayoutManager!!.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        fragmentBinding.newsRv.layoutManager = listLayoutManager
        newsItemAdapter = NewsItemAdapter(context, sharedViewModel.newsList, this, false, true)
        fragmentBinding.newsRv.adapter = newsItemAdapter

        addPagination(fragmentBinding.newsRv)

        // Collected only while the view exists; in Editing mode, pull-to-refresh is off so a
        // reload cannot replace the list being edited.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.editStateEvent.editState.collect { editState ->
                fragmentBinding.swipeContainer.isEnabled = editState != EditState.Editing
                newsItemAdapter.setEdit(editState == EditState.Editing)
            }
        }

        //update items
        sharedViewModel.saveItemsChanged.observe(viewLifecycleOwner) { saveItemsChanged ->
            if (saveItemsChanged) {
                newsItemAdapter.notifyDataSetChanged()
                if (BancaApp.instance.getMySavedNewsIds().isEmpty()) {
                    // Index 0 is handled as the saved-news tab here and in setListenerToItemsList,
                    // so the empty placeholder shows only there.
                    if (sharedViewModel.newsCurrentSelected == 0) {
                        fragmentBinding.newsRv.visibility = View.GONE
                        fragmentBinding.noSavedNews.root.visibility = View.VISIBLE
                    }
                }
            }
        }

        //account for the height of the banner
        sharedViewModel.getAdsBannerLoaded().observe(viewLifecycleOwner) {
            // The bottom margin follows the banner: zero when it is not loaded, the full banner
            // height when it is, so the last items stay visible.
            if (!it) {
                //deactivate banner
                setItemsListMarginBottom(
                    fragmentBinding.newsRv, 0
                )
            } else {
                //activate banner
                setItemsListMarginBottom(
                    fragmentBinding.newsRv,
                    requireActivity().resources
                        .getDimension(R.dimen.banner_total_height).toInt()
                )
            }
        }
        setListenerToItemsList()
        // isLoading.value is read once here and passed as a plain value, so later changes to
        // isLoading do not reach this argument.
        addListenerOnScroll(
            fragmentBinding.newsRv,
            fragmentBinding.swipeContainer,
            sharedViewModel.isLoading.value
        )
        addListenerSwipeToRefresh(fragmentBinding.swipeContainer)
        return fragmentBinding.root
    }

    override fun onStart() {
        Log.d(TAG, "onStart")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
    }

    override fun init() {
        // The observer below runs on every categories emission, so tabs are rebuilt each time and
        // the fetch decision is made each time too.
        initTabsLayout(fragmentBinding.categoriesTab, sharedViewModel.newsCategories.value)
        sharedViewModel.newsCategories.observe(viewLifecycleOwner) { categories ->
            initTabs()

            // if its not saved state after configuration change or first load, load data
            if (loadData) {
                _isLastPage = false
                getNews(sharedViewModel.newsCurrentSelected, true)
            } else {
                sharedViewModel.isLoading.value = false
                // Only tab indices above 1 hide the floating buttons after a restore without
                // fetching.
                if (sharedViewModel.newsCurrentSelected > 1) {
                    sharedViewModel.setHideFabs(true)
                }
                loadData = true
            }
        }
    }

    override fun initWidgetCategory() {
        // Leaves the selection unchanged if no title matches; if several titles match, the last
        // matching index wins.
        if (sharedViewModel.newsCategories.value == null || widgetCategory == "") return
        sharedViewModel.newsCategories.value?.forEachIndexed { index, newsCategoryEntity ->
            val category = newsCategoryEntity.title
            if (category == widgetCategory) sharedViewModel.newsCurrentSelected = index
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
        if (this::fragmentBinding.isInitialized) fragmentBinding.let {
            // These flags are read back in onCreateView to restore the placeholders.
            outState.putBoolean(
                "no_content",
                it.noContent.root.visibility == View.VISIBLE
            )
            outState.putBoolean(
                "no_favorites",
                it.noSavedNews.root.visibility == View.VISIBLE
            )
        }
        if (sharedViewModel != null) {
            outState.putInt("current_tab_selected", sharedViewModel.newsCurrentSelected)
        }
        outState.putString("section", VIEW_TYPE_SCREEN)
    }

    /**
     * Loads the given tab through the view model and can also log a page view; init uses it for
     * the first load and loadItems for tab switches.
     */
    private fun getNews(position: Int, addToAnalytics: Boolean) {
        sharedViewModel.getNews(position)
        if(addToAnalytics) addPageToAnalytics(ANALYTICS_TAG, TAG, false)
    }

    override fun initTabs() {
        try {
            // get throws if newsCurrentSelected is out of range and tabAdapter!! throws if tabs
            // are not set up; both are caught and reported instead of crashing.
            val category = sharedViewModel.newsCategories.value?.get(sharedViewModel.newsCurrentSelected)
            category?.isSelected = true
            tabAdapter!!.notifyDataSetChanged()
            scrollTabToPosition(sharedViewModel.newsCurrentSelected)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        if (SharedPrefsManager.getShowTutorialNews()) showTutorial(TUTORIAL_SCOPE_NEWS)
    }

    /**
     * Order matters: the old tab is deselected through newsCurrentSelected before it is changed,
     * and the page is reset to 0 before the fetch. For example, moving from tab 2 to tab 5 clears
     * index 2, marks index 5, then stores 5.
     */
    override fun loadItems(position: Int, addToAnalytics: Boolean) {
        sharedViewModel.newsPage = 0
        sharedViewModel.onUpdateEditState(EditState.Viewing)
        sharedViewModel.haveSubCategory.value = false
        try {
            sharedViewModel.newsCategories.value!![sharedViewModel.newsCurrentSelected].isSelected = false
            sharedViewModel.newsCategories.value!![position].isSelected = true
        } catch (e: NullPointerException) { FirebaseCrashlytics.getInstance().recordException(e) }
        _isLastPage = false
        scrollToPosition(position)
        tabAdapter!!.notifyDataSetChanged()
        sharedViewModel.newsCurrentSelected = position
        getNews(position, addToAnalytics)
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView")
        super.onDestroyView()
        // Kept in the view model so the next onCreateView can restore it.
        sharedViewModel.isNewsLastPage = _isLastPage
    }

    override fun setListenerToItemsList() {
        // A null emission is ignored. Otherwise the list views are made visible before deciding
        // between first page, next page or placeholder.
        sharedViewModel.news?.observe(viewLifecycleOwner) { newsList ->
            newsList ?: return@observe
            initializeViews()

            //check if it has reached the last page
            // (if 30 items requested and fewer than 30 'new and unique' are downloaded, then its last page)
            if (newsList.isNotEmpty() &&
                sharedViewModel.newsItemsLoaded < 30) {
                // For example, if the last request added 12 new items, 12 < 30 marks the last
                // page. An empty list never sets the flag.
                _isLastPage = true
            }

            //add more itens to adapter
            if (sharedViewModel.newsItemsLoaded > 0) {
                // Page 1 means a fresh load, so the adapter shows the first page; later pages
                // append newsItemsLoaded items. When loadData is false, for a skipped fetch, the
                // adapter is left as it is.
                if (sharedViewModel.newsPage == 1 && loadData) newsItemAdapter.firstPage()
                else if (loadData) {
                    newsItemAdapter.newPage(sharedViewModel.newsItemsLoaded)
                    //handle the request finish
                    fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
                }
            }
            //there's no news to show conditions
            else {
                // No new items: tab 0 shows the saved-news placeholder, an empty list shows the
                // no-content placeholder, and otherwise only the loading footer is hidden.
                if (sharedViewModel.newsCurrentSelected == 0) noNewsSavedPlaceHolder()
                else if (newsList.isEmpty()) {
                    noContentPlaceHolder()
                    fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
                }
                else fragmentBinding.rlProgressBar.progressContainer.visibility = View.GONE
            }
            //if its a reset (category change), scroll to top
            if (sharedViewModel.newsPage == 1) listLayoutManager!!.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun initializeViews() {
        fragmentBinding.newsRv.visibility = View.VISIBLE
        fragmentBinding.noSavedNews.root.visibility = View.GONE
        fragmentBinding.noContent.root.visibility = View.GONE
    }

    private fun noNewsSavedPlaceHolder() {
        // Clears the adapter before hiding the list, so a later emission starts from empty.
        newsItemAdapter.clearData()
        fragmentBinding.newsRv.visibility = View.GONE
        fragmentBinding.noSavedNews.root.visibility = View.VISIBLE
    }
    private fun noContentPlaceHolder() {
        newsItemAdapter.clearData()
        fragmentBinding.newsRv.visibility = View.GONE
        fragmentBinding.noContent.root.visibility = View.VISIBLE
    }

    override fun loadMoreFromRemote() {
        // Logs the scroll with the newsPage value at the moment of the request, then asks for 30
        // more; this 30 matches the last-page threshold in setListenerToItemsList.
        val params = HashMap<String, String?>()
        params["view_type"] = VIEW_TYPE_SCREEN
        params["category"] = sharedViewModel.selectedCategory
        params["page_number"] = sharedViewModel.newsPage.toString()
        MyAnalytics.getInstance().addEventWithParamsArray("scroll", params)

        sharedViewModel.loadMoreNewsFromRemote(30)
    }

    override fun showLoadMore() {
        // Shows the loading footer; setListenerToItemsList hides it when the page arrives or when
        // nothing more comes.
        fragmentBinding.rlProgressBar.progressContainer.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        // Reloads the current tab from page 0 without logging a page view.
        loadItems(sharedViewModel.newsCurrentSelected,false)
    }

    override fun onListItemClicked(position: Int) {
        loadItems(position, true)
        // The cast sits inside the try, so a missing activity or one of another type is reported
        // instead of crashing.
        try {
            with(activity as MainActivity) {
                showFunctions(0, false)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onMenuClicked(position: Int) {
        try {
            // Hides the buttons before the categories screen replaces the list. The back stack
            // entry lets back return to this list.
            sharedViewModel.hideFabs.value = true
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.replace(
                R.id.fragment_container,
                CategoriesFragment.Companion.newInstance("News"),
                CategoriesFragment.TAG
            ).addToBackStack(CategoriesFragment.TAG).commit()
            addPageToAnalytics(ANALYTICS_TAG, TAG, true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onNewsListItemClicked(position: Int, view: View,
                                       galleryIcon: View, videoIcon: View) {
        // The details screen gets the current request name, category and clicked position, so it
        // can show the same list from that item.
        val intent = Intent(activity, NewsListDetailsActivity::class.java).apply {
            putExtra("named_request", sharedViewModel.selectedNameRequest)
            putExtra("position", position)
            putExtra("category", sharedViewModel.selectedCategory)
        }
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
    }

    override fun onRemoveItemClicked(position: Int) {
        // The removed item is kept for undo. notifyItemRangeChanged rebinds the items after the
        // removed one, whose positions have shifted.
        val removedItem = sharedViewModel.deleteSavedNewsItem(position)
        newsItemAdapter.notifyItemRemoved(position)
        newsItemAdapter.notifyItemRangeChanged(position, newsItemAdapter.itemCount)

        // When the last saved item is removed, the saved placeholder is shown and the favorites
        // buttons are hidden.
        if (sharedViewModel.newsList!!.isEmpty()) {
            fragmentBinding.newsRv.visibility = View.GONE
            fragmentBinding.noSavedNews.root.visibility = View.VISIBLE
            sharedViewModel.setShowFavFabs(false)
        }
        Snackbar.make(
            fragmentBinding.swipeContainer, R.string.news_unsaved,
            Snackbar.LENGTH_LONG
        )
            .setAction(R.string.snack_bar_cancel) { _: View? ->
                sharedViewModel.undoDeleteSavedNewsItem(position, removedItem)
                // Undo puts the item back at its old position; if the placeholder was showing, the
                // list is shown again and the activity is told through undoSaveEditClicked.
                if (fragmentBinding.noSavedNews.root.visibility == View.VISIBLE) {
                    fragmentBinding.newsRv.visibility = View.VISIBLE
                    fragmentBinding.noSavedNews.root.visibility = View.GONE
                    val currentActivity = activity
                    if (currentActivity is MainActivity) currentActivity.undoSaveEditClicked()
                }
                newsItemAdapter.notifyDataSetChanged()
            }.show()
    }

    companion object {

        /**
         * Used as the log tag and passed to addPageToAnalytics.
         */
        val TAG = "NewsListFragment"
        var ANALYTICS_TAG = "news_list_"
        var VIEW_TYPE_SCREEN = "News"

        /**
         * The category stored here is read as widgetCategory in onCreateView and matched against
         * tab titles by initWidgetCategory.
         */
        fun newInstance(category: String?): NewsListFragment {
            val fragment = NewsListFragment()
            val args = Bundle()
            args.putString("category", category)
            fragment.arguments = args
            return fragment
        }
    }
}
