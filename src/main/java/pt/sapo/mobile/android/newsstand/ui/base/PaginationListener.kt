/*
 * Staggered-grid scroll listener that calls loadMoreItems near the list end, unless the subclass
 * reports loading or last page.
 */
package pt.sapo.mobile.android.newsstand.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class PaginationListener(private val layoutManager: StaggeredGridLayoutManager) : RecyclerView.OnScrollListener() {

    private var pastVisibleItems = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPositions(null)

        if (pastVisibleItems != null && pastVisibleItems.isNotEmpty()) {
            this.pastVisibleItems = pastVisibleItems[0]
        }

        // Uses the first span's first visible position, kept from the last scroll if none is
        // reported. For example, 10 children from position 20 of 30 items gives 30 >= 30, so it
        // loads.
        if (!isLoading() && !isLastPage() && visibleItemCount + this.pastVisibleItems >= totalItemCount) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    companion object {
        const val PAGE_SIZE = 30
        const val PAGE_START = 1
    }
}
