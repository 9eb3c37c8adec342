/*
 * Base for the search results screens: builds a one-column RecyclerView with swipe-to-refresh,
 * scroll-driven paging and a "no results" panel, all fed by the SearchViewModel shared with
 * SearchActivity. Subclasses supply four hooks: observing results, observing the query, fetching
 * the next page and showing the load-more state. The loading and no-result observers are attached
 * while the view is created, and the query and result observers afterwards in onActivityCreated.
 * firstPage and isConfigurationChange tell subclasses whether this view is new or rebuilt from
 * saved state.
 */
package pt.sapo.mobile.android.newsstand.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSearchViewBinding;
import pt.sapo.mobile.android.newsstand.ui.base.PaginationListener;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public abstract class SearchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "SearchFragment";

    protected FragmentSearchViewBinding fragmentBinding;

    protected SearchViewModel viewModel;

    protected StaggeredGridLayoutManager listLayoutManager;

    protected RecyclerView.SmoothScroller smoothScroller;

    /**
     * Set true here when the view is rebuilt from saved state.
     */
    protected boolean isConfigurationChange;

    /**
     * Set true here only on a fresh creation, the same case in which initFragment runs.
     */
    protected boolean firstPage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentBinding = FragmentSearchViewBinding.inflate(inflater);
        if(getContext() != null)
            fragmentBinding.rlProgressBar.progressBar2.setCompoundDrawables(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_covers),null);
        // Scoped to the activity, so this is SearchActivity's view model instance.
        this.viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        this.listLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items around to fill gaps.
        listLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        fragmentBinding.rvContainer.setLayoutManager(listLayoutManager);
        LayoutUtils.setColorScheme(fragmentBinding.swipeContainer);
        fragmentBinding.swipeContainer.setOnRefreshListener(this);
        // Must follow the assignment of listLayoutManager above, because the PaginationListener is
        // built with it.
        addPagination(fragmentBinding.rvContainer);
        addListenerSwipeToRefresh(fragmentBinding.swipeContainer);
        observeNoResult();

        if (savedInstanceState == null) {
            // The view model is reset only on a fresh creation, so state kept across a
            // configuration change survives.
            viewModel.initFragment();
            firstPage = true;
        } else {
            isConfigurationChange = true;
        }

        // SNAP_TO_START puts the target item at the top of the list when scrolled to.
        this.smoothScroller = new LinearSmoothScroller(this.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        return fragmentBinding.getRoot();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        observeQuery();
        observeSearchResult();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }


    protected void addPagination(RecyclerView rvCardsContainer) {
        rvCardsContainer.addOnScrollListener(new PaginationListener(listLayoutManager) {

            @Override
            protected void loadMoreItems() {

                loadMoreFromRemote();
                showLoadMore();

            }

            @Override
            public boolean isLastPage() {
                // Paging stops once the view model reports the last page or a load in progress.
                return viewModel.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return viewModel.isLoading().getValue();
            }

        });
    }



    protected void addListenerSwipeToRefresh(final SwipeRefreshLayout swipeRefreshContainer) {
        // Mirrors the view model's loading flag onto the refresh spinner, tied to the view's
        // lifecycle.
        viewModel.isLoading().observe(getViewLifecycleOwner(), (Boolean isLoading) -> {
            if (isLoading) {
                swipeRefreshContainer.setRefreshing(true);
            } else {
                swipeRefreshContainer.setRefreshing(false);
            }
        });
    }

    protected void observeNoResult(){
        viewModel.getQueryNoResult().observe(getViewLifecycleOwner(), (Boolean noResults) ->{
            if(noResults){
                fragmentBinding.noResult.rootView.setVisibility(View.VISIBLE);
                // Shows the query that found nothing, read from the view model when the flag
                // changes.
                fragmentBinding.noResult.searchNoResultsTerm.setText(viewModel.getQuery().getValue());
            } else {
                fragmentBinding.noResult.rootView.setVisibility(View.GONE);
            }
        });
    }

    protected abstract void observeSearchResult();

    protected abstract void observeQuery();

    public abstract void showLoadMore();

    public abstract void loadMoreFromRemote();


}
