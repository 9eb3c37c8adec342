/*
 * Shows the past editions of a single newspaper in a staggered grid. The newspaper arrives as a
 * Serializable extra and seeds the ViewModel. LiveData observers then refill the adapter's list,
 * switch between the grid and a no-content view on API errors, and drive the swipe-refresh spinner
 * from the loading flag. Tapping a cover opens NewspaperDetailsActivity with a shared-element
 * transition, and onActivityReenter uses the index sent back to realign the grid. Pulling to
 * refresh asks the ViewModel to fetch the history again from remote.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.archive;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.databinding.ActivityNewspaperHistoryBinding;
import pt.sapo.mobile.android.newsstand.ui.newspaper.DetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.CoverItemAdapter;
import pt.sapo.mobile.android.newsstand.utils.AnimationUtilsKt;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public class NewspaperHistoryActivity extends AppCompatActivity implements CoverItemAdapter.OnCoverListItemClicked, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed as the screen class name to analytics in onResume; its value is the simple name of
     * NewspaperHistoryViewModel.
     */
    public static final String TAG = NewspaperHistoryViewModel.class.getSimpleName();
    public static final String NEWSPAPER_EXTRA = "newspaper";

    // New ViewModel for each Activity
    NewspaperHistoryViewModel viewModel;
    private ActivityNewspaperHistoryBinding activityBinding;
    private StaggeredGridLayoutManager listLayoutManager;
    private CoverItemAdapter coverItemAdapter;
    /**
     * Given to CoverItemAdapter at creation. The history observer refills this same list in place
     * before calling notifyDataSetChanged, and onCoverListItemClicked indexes into it by adapter
     * position.
     */
    private ArrayList<NewspaperEntity> newspaperHistory = new ArrayList<>();
    public static String ANALYTICS_TAG = "newspaper_archive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityBinding = ActivityNewspaperHistoryBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        // ViewModel
        viewModel = ViewModelProviders.of(this).get(NewspaperHistoryViewModel.class);
        // init has to run first, because getNewspaper() is read a few lines below to set the
        // title.
        viewModel.init((NewspaperEntity) getIntent().getSerializableExtra(NEWSPAPER_EXTRA));

        // Set Refresh Layout color scheme
        LayoutUtils.setColorScheme(activityBinding.swipeContainer);
        // Add listener for listening when to disable the refreshing animation
        addListenerSwipeToRefresh(activityBinding.swipeContainer);

        // Set Newspaper name
        activityBinding.newspaperTitle.setText(viewModel.getNewspaper().getTitle());

        // Set layout manager for list
        listLayoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.items_list_columns),
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between spans to fill
        // gaps, so covers keep their columns while scrolling.
        listLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        activityBinding.rvHistoric.setLayoutManager(listLayoutManager);

        // Adapter
        coverItemAdapter = new CoverItemAdapter(this, newspaperHistory, this, true, false);
        // Stable ids let RecyclerView match items across the full notifyDataSetChanged calls that
        // the history observer makes on every update.
        coverItemAdapter.setHasStableIds(true);
        activityBinding.rvHistoric.setAdapter(coverItemAdapter);

        // SwipeToRefresh
        activityBinding.swipeContainer.setOnRefreshListener(this);

        // Observers
        viewModel.getApiError().observe(this, apiError -> {
            // true hides the grid and shows the no-content view; false does the opposite, so one
            // error flag controls both views.
            if (apiError) {
                activityBinding.rvHistoric.setVisibility(View.GONE);
                activityBinding.noContent.getRoot().setVisibility(View.VISIBLE);
            } else {
                activityBinding.rvHistoric.setVisibility(View.VISIBLE);
                activityBinding.noContent.getRoot().setVisibility(View.GONE);
            }
        });
        viewModel.getNewspaperHistory().observe(this, newspapers -> {
            // The list is cleared first, so an empty result empties the grid instead of leaving
            // the previous covers in place. The size check only skips a no-op addAll.
            newspaperHistory.clear();
            if (newspapers.size() > 0) {
                newspaperHistory.addAll(newspapers);
            }
            // Update adapter
            coverItemAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set in onResume, so the screen is logged again each time the user comes back from the
        // details screen.
        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, "", "");
    }

    /**
     * Handle new onActivityReenter lifecycle.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Re-entry is handled only on Android M and later, the same condition under which
            // onCoverListItemClicked starts the shared-element transition. An index of -1 means
            // the details screen reported no focused photo, so the grid is left as it is.
            int reenterPosition = data.getIntExtra(NewspaperDetailsActivity.PHOTO_FOCUSED_INDEX, -1);
            if (reenterPosition == -1) {
                return;
            }
            AnimationUtilsKt.onReenter(reenterPosition, this, coverItemAdapter, listLayoutManager, activityBinding.rvHistoric); // Hack to handle onActivityReenter
        }
    }

    protected void addListenerSwipeToRefresh(final SwipeRefreshLayout layout) {
        // When to disable the refreshing animation
        viewModel.getMutableIsLoading().observe(this, isLoading -> {
            // The spinner follows only this flag. A pull therefore shows the spinner until the
            // ViewModel reports that loading has ended, not just until onRefresh returns.
            if (isLoading) {
                layout.setRefreshing(true);
            } else {
                layout.setRefreshing(false);
            }
        });
    }

    public void onBackClicked(View view) {
        finish();
    }

    // ****************************** Adapter listener ******************************** //

    @Override
    public void onCoverListItemClicked(int position, View view) {
        Intent coverDetailsIntent = new Intent(this, NewspaperDetailsActivity.class);
        // position is used both as the index into newspaperHistory and as the POSITION extra. The
        // "history" flag is set to true for the details screen.
        coverDetailsIntent.putExtra(DetailsActivity.NAMED_REQUEST, newspaperHistory.get(position));
        coverDetailsIntent.putExtra(DetailsActivity.POSITION, position);
        coverDetailsIntent.putExtra("history", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The tapped cover's own transition name is used for the shared element, so the
            // details screen has to use a matching name for the animation to connect.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, view.getTransitionName());
            startActivity(coverDetailsIntent, options.toBundle());
        } else {
            startActivity(coverDetailsIntent);
        }
    }

    @Override
    public void onRemoveItemClicked(int position) {
        // Not in use.
    }

    // ****************************** No content listeners ******************************** //

    /**
     * Open the newspaper archive page in the browser.
     */
    public void onOpenBrowserClicked(View view) {
        // The archive URL is built by formatting the cover_archive_url string resource with the
        // item id of the newspaper's source.
        String url  = getResources().getString(R.string.cover_archive_url, viewModel.getNewspaper().getSource().getItemID());
        Intent intentSearchURL = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intentSearchURL);
    }

    // ****************************** Swipe to refresh ******************************** //

    @Override
    public void onRefresh() {
        // This only starts the remote fetch. The new list and the end of the spinner both arrive
        // later through the observers registered in onCreate.
        viewModel.getNewspaperHistoryFromRemote();
    }
}
