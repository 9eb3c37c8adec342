/*
 * News-results page of the search screen, built on SearchFragment's inherited binding, view model
 * and paging fields. onCreateView sets the footer text, attaches a NewsItemAdapter over
 * viewModel.getNewsList() and sends an analytics screen with the current query. observeQuery
 * starts a first-page query only while category 3 is selected, no load is running and the view
 * model flags a new query; loadMoreFromRemote and onRefresh ask for more or fresh pages.
 * observeSearchResult then resets the adapter to a first page and scrolls to the top, or appends a
 * page, according to firstPage.
 */
package pt.sapo.mobile.android.newsstand.ui.search.search_news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsSearchDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.news.list.NewsItemAdapter;
import pt.sapo.mobile.android.newsstand.ui.search.SearchFragment;

public class SearchNewsFragment extends SearchFragment implements NewsItemAdapter.OnNewsListItemClicked {

    public static final String TAG = "SearchNewsFragment";
    /**
     * Screen name sent with the setScreen call in onCreateView.
     */
    public static String ANALYTICS_TAG = "Search news";

    private NewsItemAdapter itemAdapter;

    public static SearchNewsFragment newInstance() {
        Bundle arguments = new Bundle();
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the inherited fragmentBinding and viewModel are read below.
        super.onCreateView(inflater, container, savedInstanceState);

        fragmentBinding.rlProgressBar.progressBar2.setText(getString(R.string.footer_loading_news));

        itemAdapter = new NewsItemAdapter(getContext(), viewModel.getNewsList(), this, false, false);
        fragmentBinding.rvContainer.setAdapter(itemAdapter);

        // Analytics
        MyAnalytics.getInstance().setScreen(
                getActivity(),
                ANALYTICS_TAG,
                TAG,
                "",
                "",
                viewModel.getQuery().getValue());

        return fragmentBinding.getRoot();
    }

    @Override
    public void loadMoreFromRemote() {
        // Setting firstPage false makes the next result append through newPage instead of
        // resetting the list.
        firstPage = false;
        isConfigurationChange = false;
        viewModel.queryMoreNews(SearchRepository.LIMIT);
    }

    @Override
    public void showLoadMore() {
        fragmentBinding.rlProgressBar.progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void observeQuery() {
        // newQuery is cleared before querying, so later emissions, such as the current value
        // redelivered to a recreated view, start no new search until the view model flags a new
        // query again.
        viewModel.getQuery().observe(getViewLifecycleOwner(), search -> {
            // Category 3 is news
            if (viewModel.getSearchCategory() == 3
                    && viewModel.isLoading() != null && !viewModel.isLoading().getValue()
                    && viewModel.newQuery) {
                viewModel.newQuery = false;
                firstPage = true;
                // Old results are cleared before the first page is requested so they are not shown
                // under the new query.
                itemAdapter.clearData();
                viewModel.queryNews(SearchRepository.SKIP, SearchRepository.LIMIT);
            }
        });
    }

    @Override
    protected void observeSearchResult() {
        viewModel.getNews().observe(getViewLifecycleOwner(), newspapers -> {
            Log.d(TAG, "observeSearchResult, firstPage =" + firstPage);
            // The load-more footer is hidden on every result, whether first or later page.
            fragmentBinding.rlProgressBar.progressContainer.setVisibility(View.GONE);
            if (firstPage) {
                itemAdapter.firstPage();
                // Any exception from scrolling back to position 0 is recorded to Crashlytics
                // instead of being thrown, so the results still show.
                try {
                    smoothScroller.setTargetPosition(0);
                    fragmentBinding.rvContainer.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Appends using viewModel.itemsLoaded as the count for the new page.
                itemAdapter.newPage(viewModel.itemsLoaded);
            }
        });
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh ");
        // Restarts from the SKIP offset, so the result is handled as a first page with a scroll to
        // the top.
        firstPage = true;
        isConfigurationChange = false;
        viewModel.queryNews(SearchRepository.SKIP, SearchRepository.LIMIT);

    }

    @Override
    public void onNewsListItemClicked(int position, View nestedImageView, View imageView, View titleView) {
        Intent intent = new Intent(getActivity(), NewsSearchDetailsActivity.class);
        // The details screen gets only the list position plus search flags, so it must read the
        // items from a shared source.
        intent.putExtra("position", position);
        intent.putExtra("search", true);
        intent.putExtra("category", "search");
        startActivity(intent);
    }

    @Override
    public void onRemoveItemClicked(int getAdapterPosition) {

    }
}
