/*
 * Base for list screens that pair a horizontal tab strip with a staggered item list, backed by the
 * activity-scoped MainViewModel. Subclasses call initFragment during view setup. Once config is
 * initialized, it restores the saved tab or runs initWidgetCategory, then hands over to init. The
 * helpers attach TabAdapter, paging through loadMoreFromRemote and showLoadMore, the refresh
 * spinner and MyAnalytics reporting, and the layout managers must be set before the scroll and
 * paging helpers run.
 */
package pt.sapo.mobile.android.newsstand.ui.base

import android.os.Bundle
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics
import pt.sapo.mobile.android.newsstand.data.local.database.entities.Category
import pt.sapo.mobile.android.newsstand.ui.TabAdapter
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel
import pt.sapo.mobile.android.newsstand.ui.news.list.NewsListFragment
import pt.sapo.mobile.android.newsstand.ui.tutorials.showTutorial

abstract class BaseListFragment : Fragment(), TabAdapter.OnListItemClicked {

    protected val sharedViewModel: MainViewModel by sharedViewModel()
    protected var loadData: Boolean = false
    protected var tabsLinearLayoutManager: LinearLayoutManager? = null
    protected var listLayoutManager: StaggeredGridLayoutManager? = null
    protected var _isLastPage: Boolean = false
    protected var tabAdapter: TabAdapter? = null
    protected var widgetCategory: String = ""
    companion object {
        const val LOAD_ADS = "load_ads"
        const val NO_CONTENT = "no_content"
        const val NO_FAVORITES = "no_favorites"
        const val SECTION = "section"
        const val CURRENT_TAB_SELECTED = "current_tab_selected"
    }
    protected fun initFragment(savedInstanceState: Bundle?) {
        // Data loads on a fresh start, or after recreation if the shared view model no longer
        // holds newspaper data.
        loadData = savedInstanceState == null || !sharedViewModel.hasNewspaperData()
        sharedViewModel.setHideFabs(false)
        // Runs on each emission while the view lives, so init can run again if the flag is
        // re-emitted. Nothing proceeds until it is true.
        sharedViewModel.configInitialized.observe(viewLifecycleOwner) {
            sharedViewModel.isLoading.value = true
            if (it) {
                savedInstanceState?.let {
                    // Restores the selected tab by section name, defaulting to index 1. An unknown
                    // or missing section (read as empty) restores nothing.
                    when (it.getString(SECTION, "")) {
                        "Covers" -> sharedViewModel.setCurrentSelectedValue(
                            it.getInt(CURRENT_TAB_SELECTED, 1)
                        )
                        NewsListFragment.VIEW_TYPE_SCREEN -> sharedViewModel.newsCurrentSelected =
                            it.getInt(CURRENT_TAB_SELECTED, 1)
                    }
                } ?: kotlin.run {
                    // Only a fresh start picks up a widget category.
                    initWidgetCategory()
                }
                init()
            } else {
                sharedViewModel.isLoading.value = true
            }
        }
    }

    protected abstract fun initWidgetCategory()

    protected abstract fun loadItems(position: Int, addToAnalytics: Boolean)

    protected abstract fun init()

    protected abstract fun initTabs()

    protected fun setItemsListMarginBottom(recyclerView: RecyclerView, marginBottom: Int) {
        val lp = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginBottom)
        recyclerView.layoutParams = lp
    }

    protected fun initTabsLayout(tabsRv: RecyclerView, itemsList: List<Category>?) {
        tabsLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        tabsRv.layoutManager = tabsLinearLayoutManager
        tabAdapter = TabAdapter(activity, itemsList, this)
        tabsRv.adapter = tabAdapter
    }

    protected abstract fun setListenerToItemsList()

    abstract fun loadMoreFromRemote()

    abstract fun showLoadMore()

    private var smoothScroller: LinearSmoothScroller? = null
    protected fun scrollToPosition(position: Int) {
        // Targets one past the request, so position 3 scrolls to item 4.
        val pos = position + 1
        try {
            context?.let {
                // The scroller is built once and reused. A null tabsLinearLayoutManager throws
                // here, and the catch reports it to Crashlytics.
                if (smoothScroller == null) smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return LinearSmoothScroller.SNAP_TO_START
                    }
                }
                smoothScroller!!.targetPosition = pos
                tabsLinearLayoutManager!!.startSmoothScroll(smoothScroller)
            }
        } catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    protected fun showTutorial(tutorialScope: Int) {
        // Delayed 500 ms. The context check skips it if the fragment detached meanwhile.
        Handler().postDelayed({
            context?.let {
                showTutorial(requireContext(), tutorialScope)
            }
        }, 500)
    }

    protected fun addPagination(recyclerView: RecyclerView) {
        // Needs listLayoutManager set first. Subclasses must keep _isLastPage and isLoading
        // current, or paging repeats or stalls.
        recyclerView.addOnScrollListener(object : PaginationListener(listLayoutManager!!) {
            override fun loadMoreItems() {
                loadMoreFromRemote()
                showLoadMore()
            }

            override fun isLastPage(): Boolean {
                return _isLastPage
            }

            override fun isLoading(): Boolean {
                return sharedViewModel.isLoading.value!!
            }
        })
    }

    protected fun scrollTabToPosition(index: Int) {
        // Tabs 0 and 1 never move the strip.
        if (index > 1) tabsLinearLayoutManager!!.scrollToPosition(index)
    }

    protected fun addListenerSwipeToRefresh(layout: SwipeRefreshLayout) {
        sharedViewModel.isLoading.observe(viewLifecycleOwner) {
            layout.isRefreshing = it
        }
    }

    protected fun addListenerOnScroll(layout: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout, isLoading: Boolean?) {
        layout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sharedViewModel.setBottomBarScroll(dy)
                // Negative once the first child has scrolled above the top, and 0 for an empty
                // list.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                // Refresh is allowed only at the top, or if the isLoading argument was true; that
                // argument is captured once at registration.
                swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0 || isLoading == true
            }
        })
    }

    protected fun addPageToAnalytics(analyticsTag: String, tag: String?, isCategoriesMenu: Boolean) {
        val category: String?
        val subCategory: String?
        if (isCategoriesMenu) {
            category = "vertical_categories_list"
            subCategory = ""
        } else {
            category = sharedViewModel.selectedCategory
            subCategory = sharedViewModel.selectedSubCategory
        }
        // Category sports with subcategory football gives sports_football, and an empty
        // subcategory gives sports, appended to analyticsTag.
        val categorySubcategory = if (subCategory == "") category else "${category}_${subCategory}"
        MyAnalytics.getInstance().setScreen(activity, analyticsTag + categorySubcategory, tag, category, subCategory)
        val params: HashMap<String, String?> = HashMap()
        params["category"] = category
        params["subcategory"] = subCategory
        MyAnalytics.getInstance().addEventWithParamsArray("tab_menu_clicked", params)
    }
}
