/*
 * Shows headline search results as one tab of the search screen, building on SearchFragment's
 * binding, ViewModel, layout manager and paging flags. It starts a headlines search when the
 * shared query LiveData fires with a new query, category 2 is selected and nothing is loading. A
 * refresh reloads from the first page. Results arrive through the ViewModel's headlines LiveData,
 * and the firstPage flag decides whether the adapter refreshes fully and scrolls to the top or
 * only announces the appended rows. Tapping a card opens HeadLinesActivity with the chosen entry.
 */
package pt.sapo.mobile.android.newsstand.ui.search.search_head_lines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;
import pt.sapo.mobile.android.newsstand.ui.newspaper.headlines.HeadLinesActivity;
import pt.sapo.mobile.android.newsstand.ui.search.SearchFragment;

public class SearchHeadLinesFragment extends SearchFragment implements HeadlinesItemAdapter.HeadlineListItemClicked {

    public static final String TAG = "SearchHeadLinesFragment";
    public static String ANALYTICS_TAG = "Search headlines";

    private HeadlinesItemAdapter headlinesCoverItemAdapter;

    public SearchHeadLinesFragment() {
    }


    public static SearchHeadLinesFragment newInstance() {
        Bundle args = new Bundle();
        SearchHeadLinesFragment fragment = new SearchHeadLinesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        fragmentBinding.rlProgressBar.progressBar2.setText(this.getString(R.string.footer_loading_headlines));

        // The adapter gets the ViewModel's own list, so it shows whatever the ViewModel's
        // subscriber adds.
        headlinesCoverItemAdapter = new HeadlinesItemAdapter(getContext(), viewModel.getHeadLinesList(), this);
        fragmentBinding.rvContainer.setAdapter(headlinesCoverItemAdapter);

        listLayoutManager.setSpanCount(getResources().getInteger(R.integer.news_items_list_columns));

        // Records the screen view along with the current query text.
        MyAnalytics.getInstance().setScreen(getActivity(), ANALYTICS_TAG, TAG, "",
                "", viewModel.getQuery().getValue());


        return fragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void loadMoreFromRemote() {
        // Clearing firstPage makes the result observer treat the next emission as an appended
        // page; the skip comes from the ViewModel's running total.
        firstPage = false;
        isConfigurationChange = false;

        viewModel.queryMoreHeadLines(SearchRepository.LIMIT);

    }

    @Override
    public void showLoadMore() {
        fragmentBinding.rlProgressBar.progressContainer.setVisibility(View.VISIBLE);
    }


    @Override
    protected void observeQuery() {
        Log.d(TAG, "Observe query");
        viewModel.getQuery().observe(getViewLifecycleOwner(), s -> {
            // Runs only for category 2 while no request is in flight; the loading value is
            // unboxed, so it must have been set, as initViewModel and initFragment do.
            if (viewModel.getSearchCategory() == 2
                    && viewModel.isLoading() != null
                    && !viewModel.isLoading().getValue()) {
                if (viewModel.newQuery) {
                    Log.d(TAG, "Execute Query headlines");
                    // Cleared before querying so later emissions of the same query do not start it
                    // again.
                    viewModel.newQuery = false;
                    firstPage = true;
                    // Empties the shared list so old results disappear before the new first page
                    // arrives.
                    headlinesCoverItemAdapter.clearData();
                    viewModel.queryHeadLines(SearchRepository.SKIP, SearchRepository.LIMIT);
                }
            }
        });
    }

    @Override
    protected void observeSearchResult() {
        Log.d(TAG, "Observe Search result");
        viewModel.getHeadLines().observe(getViewLifecycleOwner(), newsPaperEntities -> {
            fragmentBinding.rlProgressBar.progressContainer.setVisibility(View.GONE);
            Log.d(TAG, "Search result, notify data set change");
            // firstPage is true after a new query or a refresh and false after a load-more.
            if (firstPage) {
                headlinesCoverItemAdapter.firstPage();
                //Catch exception when page is reloaded not achivied (is smooth scrolling)
                try {
                    smoothScroller.setTargetPosition(0);
                    fragmentBinding.rvContainer.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Uses the size of the last page to announce only the inserted range.
                headlinesCoverItemAdapter.newPage(viewModel.itemsLoaded);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Restarts like a new query, passing SearchRepository.SKIP as the skip.
        firstPage = true;
        isConfigurationChange = false;
        headlinesCoverItemAdapter.clearData();
        viewModel.queryHeadLines(SearchRepository.SKIP, SearchRepository.LIMIT);

    }

    @Override
    public void onHeadlineListItemClicked(int position, View v) {
        // Ignores NO_POSITION clicks.
        if (position < 0) {
            return;
        }
        Intent searchIntent = new Intent(getActivity(), HeadLinesActivity.class);
        // Read from the ViewModel list, the same list the adapter shows, so the adapter position
        // indexes it directly.
        searchIntent.putExtra("newspaper", viewModel.getHeadLinesList().get(position));
        searchIntent.putExtra("category", "search");
        searchIntent.putExtra("sub_category", "search");
        startActivity(searchIntent);
    }
}
