/*
 * Runs the search screen: a query box, three category tabs (covers, headlines, news) and a single
 * fragment slot, R.id.fragment_container, that shows either search history or results. Submitting
 * a query and clicking a tab both write the query and the category into a SearchViewModel scoped
 * to this activity, which the hosted fragments share. An empty query box always leads to a history
 * fragment for the current category, and a non-empty one to that category's results fragment. The
 * selected tab id and the query text are saved on recreation; onCreate then restores the tab
 * highlight and submits the saved query again.
 */
package pt.sapo.mobile.android.newsstand.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.databinding.ActivitySearchBinding;
import pt.sapo.mobile.android.newsstand.helpers.LayoutOutlineProvider;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.search.search_head_lines.SearchHeadLinesFragment;
import pt.sapo.mobile.android.newsstand.ui.search.search_history.SearchHistoryFragment;
import pt.sapo.mobile.android.newsstand.ui.search.search_news.SearchNewsFragment;
import pt.sapo.mobile.android.newsstand.ui.search.search_newspaper.SearchNewspaperFragment;

public class SearchActivity extends AppCompatActivity {

    public static final String TAG = "SearchActivity";
    public ActivitySearchBinding activityBinding;

    private SearchViewModel viewModel;

    /**
     * R.id of the highlighted tab. Only the setCoversTab, setHeadlinesTab and setNewsTab methods
     * write it, and onSaveInstanceState stores it under CURRENT_ACTIVE_SECTION.
     */
    private int activeSectionID;

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate and restoreState.
     */
    public static String CURRENT_ACTIVE_SECTION  = "current_active_section";
    public static String CURRENT_QUERY  = "query";

    public static String ANALYTICS_TAG = "Search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = ActivitySearchBinding.inflate(getLayoutInflater());

        setContentView(activityBinding.getRoot());
        // Scoped to the activity, so fragments that call ViewModelProviders.of(getActivity()), as
        // SearchFragment does, get this same instance and see the query and category set here.
        this.viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        activityBinding.itvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Hands the query to the view model and the fragment slot, then drops focus from
                // the box. Returning false keeps SearchView's default submit handling.
                executeSubmittedQuery(query);
                activityBinding.itvSearch.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });



        // First launch: reset the view model, highlight covers and show covers history. On
        // recreation the fragment manager restores the fragment already in the slot, so no
        // transaction is made then.
        if (savedInstanceState == null) {
            Log.d(TAG, "onCreate, savedInstanceState == null");
            viewModel.initViewModel();
            setCoversTab(activityBinding.searchCovers);
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SearchHistoryFragment.newInstance(SearchItemAdapter.SEARCH_COVERS),
                            SearchHistoryFragment.TAG)
                    .commit();

            activityBinding.itvSearch.setOnCloseListener(() -> {
                onBackPressed();
                return false;});
        }
        else {
            Log.d(TAG, "onCreate, savedInstanceState != null");
            restoreState(savedInstanceState);
            // Set before setQuery so the flag is already on the view model when the restored query
            // is submitted through the listener above.
            viewModel.newQuery = true;
            activityBinding.itvSearch.setQuery(savedInstanceState.getString(CURRENT_QUERY), true);
        }

        // LiveData hands its latest value to each new observer, so the newHistoricQuery flag
        // decides when the value is actually submitted. Clearing the flag after use stops a later
        // replay, for example after recreation, from submitting the same history entry again.
        viewModel.getHistoricQuery().observe(this, s -> {
            if(viewModel.newHistoricQuery){
                activityBinding.itvSearch.setQuery(s, true);
                viewModel.newHistoricQuery = false;
            }

        });

        // The box has width and height 0 until its first layout, so the outline is built in this
        // callback. The listener removes itself so the outline is built only once.
        activityBinding.itvSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityBinding.itvSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LayoutOutlineProvider layoutOutlineProvider = new LayoutOutlineProvider(activityBinding.itvSearch.getWidth(), activityBinding.itvSearch.getHeight(), 200);
                activityBinding.itvSearch.setOutlineProvider(layoutOutlineProvider);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, "", "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState, query = " + this.activityBinding.itvSearch.getQuery().toString());
        // Saves the tab id and the current box text. onCreate reads both back from the Bundle it
        // receives.
        outState.putInt(CURRENT_ACTIVE_SECTION, activeSectionID);
        outState.putString(CURRENT_QUERY, this.activityBinding.itvSearch.getQuery().toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores only the tab highlight and activeSectionID. A missing key yields 0, which is no
     * resource id, so no branch runs and the layout's default backgrounds stay.
     */
    private void restoreState(Bundle savedInstanceState) {

        int id = savedInstanceState.getInt(CURRENT_ACTIVE_SECTION, 0);
        if(id == R.id.search_covers){
            setCoversTab(activityBinding.searchCovers);
        }

        else if(id == R.id.search_headlines){
            setHeadlinesTab(activityBinding.searchHeadlines);
        }

        else if(id == R.id.search_news){
            setNewsTab(activityBinding.searchNews);
        }

    }

    /**
     * Called when returning from NewspaperDetailsActivity. The -1 default means no index came
     * back, and nothing is done then. Otherwise the index goes to the covers results fragment,
     * found by its tag. The instanceof check also skips the case where no fragment has that tag.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {

        int selectedIndex = data.getIntExtra(NewspaperDetailsActivity.PHOTO_FOCUSED_INDEX, -1);
        if (selectedIndex == -1)
            return;

        Fragment searchNewspaperFragment = getSupportFragmentManager()
                .findFragmentByTag(SearchNewspaperFragment.TAG);

        if (searchNewspaperFragment instanceof SearchNewspaperFragment) {
            ((SearchNewspaperFragment) searchNewspaperFragment).onReenter(selectedIndex);
        }


    }

    public void onClose(View v) {
        onBackPressed();
    }

    /**
     * Order matters: the tab is highlighted and the category stored before the fragment is
     * swapped. The current box text is then pushed to the view model, so switching tabs with "abc"
     * typed shows and feeds the results for the new category.
     */
    public void onTabClicked(View v) {
        int id = v.getId();
        if (id == R.id.search_covers) {
            setCoversTab(v);
            viewModel.setSearchCategory(SearchItemAdapter.SEARCH_COVERS);
            setCoversTabFragment();
        } else if (id == R.id.search_headlines) {
            setHeadlinesTab(v);
            viewModel.setSearchCategory(SearchItemAdapter.SEARCH_HEAD_LINES);
            setHeadLinesTabFragment();
        } else if (id == R.id.search_news) {
            setNewsTab(v);
            viewModel.setSearchCategory(SearchItemAdapter.SEARCH_NEWS);
            setNewsTabFragment();
        }

        viewModel.setQueryValue(activityBinding.itvSearch.getQuery().toString(), true);
    }

    /**
     * The fragment is replaced only when history is showing. A results fragment already in the
     * slot stays, and learns of the new query from the view model through its observeQuery.
     * Example: covers is the category, history is showing and "abc" is submitted, so
     * setCoversTabFragment puts SearchNewspaperFragment in the slot. A category with no case in
     * the switch, such as SEARCH_HISTORY, changes nothing. saveQuery runs in every case.
     */
    private void executeSubmittedQuery(String query) {

        viewModel.setQueryValue(query, false);
        if (this.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {

            if (this.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag() != null &&
                    this.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag().equals(SearchHistoryFragment.TAG)) {

                int category = viewModel.getSearchCategory();

                switch (category) {
                    case SearchItemAdapter.SEARCH_COVERS:
                        setCoversTabFragment();
                        break;
                    case SearchItemAdapter.SEARCH_HEAD_LINES:
                        setHeadLinesTabFragment();
                        break;
                    case SearchItemAdapter.SEARCH_NEWS:
                        setNewsTabFragment();
                        break;
                }

            }
        }

        viewModel.saveQuery();

    }

    /**
     * An empty box shows covers history. Otherwise the search is logged and the covers results
     * replace the slot, under the tag that onActivityReenter looks for. No back stack entry is
     * added, so back leaves the activity instead of undoing the swap.
     */
    private void setCoversTabFragment() {
        if (!this.activityBinding.itvSearch.getQuery().toString().equals("")) {
            addDataToAnalytics("newspaper");
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SearchNewspaperFragment.newInstance(),
                            SearchNewspaperFragment.TAG)
                    .commit();

        } else {
            setSearchHistoryFragment(SearchItemAdapter.SEARCH_COVERS);

        }
    }

    /**
     * Same choice as setCoversTabFragment, for headlines: history when the box is empty, otherwise
     * a logged search and SearchHeadLinesFragment.
     */
    private void setHeadLinesTabFragment() {
        if (!this.activityBinding.itvSearch.getQuery().toString().equals("")) {
            addDataToAnalytics("headlines");
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SearchHeadLinesFragment.newInstance(),
                            SearchHeadLinesFragment.TAG)
                    .commit();
        } else {
            setSearchHistoryFragment(SearchItemAdapter.SEARCH_HEAD_LINES);
        }
    }

    /**
     * Same choice as setCoversTabFragment, for news: history when the box is empty, otherwise a
     * logged search and SearchNewsFragment.
     */
    private void setNewsTabFragment() {
        if (!this.activityBinding.itvSearch.getQuery().toString().equals("")) {
            addDataToAnalytics("news");
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SearchNewsFragment.newInstance(),
                            SearchNewsFragment.TAG)
                    .commit();
        } else {
            setSearchHistoryFragment(SearchItemAdapter.SEARCH_NEWS);
        }
    }

    private void setSearchHistoryFragment(int category) {
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, SearchHistoryFragment.newInstance(category),
                        SearchHistoryFragment.TAG)
                .commit();
    }

    /**
     * Each tab setter records its id and repaints all three tabs, so the tabs read as one
     * segmented bar. Covers takes the dark left shape, headlines the lighter gray and news the
     * plain right shape.
     */
    private void setCoversTab(View targetBtn) {

            activeSectionID = R.id.search_covers;

            targetBtn.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_dark_left));
            activityBinding.searchHeadlines.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
            activityBinding.searchNews.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_right));

    }

    /**
     * Headlines gets light_gray, while the other setters give it lighter_gray when it is not
     * selected.
     */
    private void setHeadlinesTab(View targetBtn) {

            activeSectionID = R.id.search_headlines;

            targetBtn.setBackgroundColor(getResources().getColor(R.color.light_gray));
            activityBinding.searchNews.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_right));
            activityBinding.searchCovers.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_left));

    }

    private void setNewsTab(View targetBtn) {

            activeSectionID = R.id.search_news;

            targetBtn.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_dark_right));
            activityBinding.searchHeadlines.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
            activityBinding.searchCovers.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_left));

    }

    /**
     * Sends a "search" event with the category label and the exact box text. It is called only
     * when that text is not empty.
     */
    private void addDataToAnalytics(String category) {
        final HashMap<String, String> data = new HashMap<>();
        data.put("category", category);
        data.put("search_term", activityBinding.itvSearch.getQuery().toString());
        MyAnalytics.getInstance().addEventWithParamsArray("search", data);
    }

}
