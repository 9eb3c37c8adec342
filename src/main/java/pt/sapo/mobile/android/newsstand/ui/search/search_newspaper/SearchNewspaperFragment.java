/*
 * Newspaper-cover results page of the search screen, built on SearchFragment's inherited binding,
 * view model, layout manager and paging fields. onCreateView sets the footer text, attaches a
 * CoverItemAdapter over viewModel.getNewspaperList(), sets the column count and sends an analytics
 * screen with the current query. observeQuery fires a first-page newspaper query only for category
 * 1 when nothing is loading and a new query is flagged; loadMoreFromRemote and onRefresh request
 * further or fresh pages. observeSearchResult resets or appends adapter data according to
 * firstPage. A tapped cover opens NewspaperDetailsActivity, with a shared-element transition on
 * API 23 and above.
 */
package pt.sapo.mobile.android.newsstand.ui.search.search_newspaper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.CoverItemAdapter;
import pt.sapo.mobile.android.newsstand.ui.search.SearchFragment;
import pt.sapo.mobile.android.newsstand.utils.AnimationUtilsKt;

public class SearchNewspaperFragment extends SearchFragment implements CoverItemAdapter.OnCoverListItemClicked {

    public static final String TAG = "SearchNewspaperFragment";
    /**
     * Screen name sent with the setScreen call in onCreateView.
     */
    public static String ANALYTICS_TAG = "Search newspaper";

    private CoverItemAdapter coverItemAdapter;

    public static SearchNewspaperFragment newInstance() {
        Bundle arguments = new Bundle();
        SearchNewspaperFragment fragment = new SearchNewspaperFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the inherited fragmentBinding, viewModel and listLayoutManager are read
        // below.
        super.onCreateView(inflater, container, savedInstanceState);

        fragmentBinding.rlProgressBar.progressBar2.setText(getString(R.string.footer_loading_covers));

        coverItemAdapter = new CoverItemAdapter(getContext(), viewModel.getNewspaperList(), this, false, false);
        fragmentBinding.rvContainer.setAdapter(coverItemAdapter);

        // The column count comes from the items_list_columns integer resource, so it can vary by
        // screen configuration.
        listLayoutManager.setSpanCount(getResources().getInteger(R.integer.items_list_columns));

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
    protected void observeSearchResult() {
        Log.d(TAG, "Observe Search result");
        viewModel.getNewspapers().observe(getViewLifecycleOwner(), newspapers -> {
            fragmentBinding.rlProgressBar.progressContainer.setVisibility(View.GONE);
            Log.d(TAG, "Search result, notify data set change");
            // firstPage true, set by observeQuery or onRefresh, resets the adapter and scrolls to
            // the top; false, set by loadMoreFromRemote, appends a page.
            if (firstPage) {
                coverItemAdapter.firstPage();
                // Any exception from the scroll is recorded to Crashlytics rather than thrown, so
                // the data update above still stands.
                try {
                    smoothScroller.setTargetPosition(0);
                    fragmentBinding.rvContainer.getLayoutManager().startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Appends using viewModel.itemsLoaded as the count for the new page.
                coverItemAdapter.newPage(viewModel.itemsLoaded);
            }
        });
    }

    @Override
    protected void observeQuery() {
        Log.d(TAG, "Observe query");
        viewModel.getQuery().observe(getViewLifecycleOwner(), search -> {
            // Category 1 is newspapers
            if (viewModel.getSearchCategory() == 1
                    && viewModel.isLoading() != null && !viewModel.isLoading().getValue()
                    && viewModel.newQuery) {
                Log.d(TAG, "Execute Query newspaper");
                // Cleared first so redelivered query values, such as on a recreated view, do not
                // repeat the search.
                viewModel.newQuery = false;
                firstPage = true;
                // Old covers are cleared before the first page is requested so they are not shown
                // under the new query.
                coverItemAdapter.clearData();
                viewModel.queryNewspapers(SearchRepository.SKIP, SearchRepository.LIMIT);
            }
        });
    }

    /**
     * Delegates return-from-details handling to AnimationUtilsKt.onReenter with the returned
     * position, the adapter, the layout manager and the list view.
     */
    public void onReenter(int position) {
        AnimationUtilsKt.onReenter(position, getActivity(), coverItemAdapter, listLayoutManager, fragmentBinding.rvContainer);
    }

    @Override
    public void loadMoreFromRemote() {
        // Marks the coming result as an appended page for observeSearchResult.
        firstPage = false;
        isConfigurationChange = false;
        viewModel.queryMoreNewspapers(SearchRepository.LIMIT);
    }

    @Override
    public void showLoadMore() {
        fragmentBinding.rlProgressBar.progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCoverListItemClicked(int position, View nestedImageView) {
        Intent intent = new Intent(getActivity(), NewspaperDetailsActivity.class);
        // viewModel.nameRequest, the list position and the search flags let the details screen
        // locate the same result set.
        intent.putExtra("named_request", viewModel.nameRequest);
        intent.putExtra("position", position);
        intent.putExtra("search", true);
        intent.putExtra("category", "search");
        intent.putExtra("sub_category", "search");

        // On API 23 and above the tapped cover view and its transition name drive a scene
        // transition; older versions start the activity without options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    nestedImageView, nestedImageView.getTransitionName());
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the SKIP offset, so the result is handled as a first page.
        firstPage = true;
        isConfigurationChange = false;
        viewModel.queryNewspapers(SearchRepository.SKIP, SearchRepository.LIMIT);
    }

    @Override
    public void onRemoveItemClicked(int getAdapterPosition) {
        // Not used in this fragment
    }
}
