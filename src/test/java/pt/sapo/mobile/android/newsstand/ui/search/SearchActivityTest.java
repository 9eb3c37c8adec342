package pt.sapo.mobile.android.newsstand.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsSearchDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.headlines.HeadLinesActivity;
import pt.sapo.mobile.android.newsstand.ui.search.search_head_lines.SearchHeadLinesFragment;
import pt.sapo.mobile.android.newsstand.ui.search.search_history.SearchHistoryFragment;
import pt.sapo.mobile.android.newsstand.ui.search.search_news.SearchNewsFragment;
import pt.sapo.mobile.android.newsstand.ui.search.search_newspaper.SearchNewspaperFragment;

public class SearchActivityTest extends AppTest {

    /**
     * Set by openSearch and used by every helper afterwards.
     */
    private SearchActivity search;

    @Test
    public void searchFromMainFindsCoversHeadlinesAndNewsAndOpensEach() {
        openSearch();
        // Before any query, the container shows the history fragment.
        assertTrue(shown() instanceof SearchHistoryFragment);

        submit("Porto", SearchNewspaperFragment.class);
        assertEquals("Folha do Porto", text(0, R.id.pub_title_text));
        // Passing 0 as the id returns the whole row view, and the click on that row opens the
        // cover.
        item(0, 0).performClick();
        Intent cover = shadowOf(app).getNextStartedActivity();
        assertEquals(NewspaperDetailsActivity.class.getName(), cover.getComponent().getClassName());
        // The defaults are the opposite of the expected values, so the extras must really be
        // present.
        assertTrue(cover.getBooleanExtra("search", false));
        assertEquals("PT_Search_Publications", cover.getStringExtra("named_request"));
        assertEquals(0, cover.getIntExtra("position", -1));

        // Switching tabs reruns the current query on the headlines tab without submitting it
        // again.
        search.findViewById(R.id.search_headlines).performClick();
        results(SearchHeadLinesFragment.class);
        assertEquals("Porto recebe congresso internacional de ciência", text(0, R.id.card_headline_lead));
        item(0, R.id.vCard).performClick();
        Intent headline = shadowOf(app).getNextStartedActivity();
        assertEquals(HeadLinesActivity.class.getName(), headline.getComponent().getClassName());
        // The headlines screen receives the whole NewspaperEntity as a serializable extra, with
        // "search" as its category.
        assertEquals("Folha do Porto", ((NewspaperEntity) headline.getSerializableExtra("newspaper")).getTitle());
        assertEquals("search", headline.getStringExtra("category"));

        search.findViewById(R.id.search_news).performClick();
        results(SearchNewsFragment.class);
        assertEquals(1, list().getAdapter().getItemCount());
        item(0, 0).performClick();
        Intent news = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsSearchDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertTrue(news.getBooleanExtra("search", false));
        assertEquals(0, news.getIntExtra("position", -1));
    }

    /** Each tab keeps its own history: the 10 newest, newest first, a query once; a line searches again. */
    @Test
    public void historyPerTabNewestFirstWithoutRepeatsAtMostTen() {
        openSearch();
        List<String> queries = Arrays.asList("Porto", "Lisboa", "Bola", "Golo", "Motor", "Pista", "Viagem",
                "Casa", "Saúde", "Ciência", "Mercados");
        // Eleven distinct queries overflow the ten-line cap, so "Porto", the oldest, drops out;
        // submitting "Porto" again puts it on top and pushes out "Lisboa". The result is the
        // expected list, from "Porto" down to "Bola".
        for (String query : queries) {
            submit(query, SearchNewspaperFragment.class);
        }
        submit("Porto", SearchNewspaperFragment.class);
        search.findViewById(R.id.search_headlines).performClick();
        // A query made on the headlines tab goes only into that tab's history, so the news history
        // stays empty.
        submit("Chuva", SearchHeadLinesFragment.class);

        List<String> expected = new ArrayList<>(Arrays.asList("Porto", "Mercados", "Ciência", "Saúde", "Casa",
                "Viagem", "Pista", "Motor", "Golo", "Bola"));
        assertEquals(expected, history(R.id.search_covers));
        assertEquals(Arrays.asList("Chuva"), history(R.id.search_headlines));
        assertEquals(new ArrayList<String>(), history(R.id.search_news));

        // The covers history is shown again before tapping, because the previous call left the
        // news tab displayed.
        history(R.id.search_covers);
        // Row 3 of the covers history is "Saúde" (after Porto, Mercados and Ciência). Tapping it
        // fills the search field, searches again and moves the query to the top.
        item(3, R.id.item).performClick();
        results(SearchNewspaperFragment.class);
        assertEquals("Saúde", search.activityBinding.itvSearch.getQuery().toString());
        assertEquals("Saúde Mais", text(0, R.id.pub_title_text));
        expected.remove("Saúde");
        expected.add(0, "Saúde");
        assertEquals(expected, history(R.id.search_covers));
    }

    /** Pages of 10 as the list scrolls, until a short page; coming back from a cover scrolls to it. */
    @Test
    public void pagingLoadsMoreAsTheListScrollsAndReturnScrollsToTheCover() {
        openSearch();
        submit("a", SearchNewspaperFragment.class);
        // The first page holds 10 results, which is a full page, so more may follow.
        assertEquals(10, list().getAdapter().getItemCount());
        SearchViewModel viewModel = ViewModelProviders.of(search).get(SearchViewModel.class);
        assertEquals(1, viewModel.page);

        // Scrolling to position 9, the last result of page one, triggers page two. That page adds
        // 4 results for 14 in total, and because 4 is fewer than 10 it is the last page.
        list().scrollToPosition(9);
        waitFor("the second page", () -> list().getAdapter().getItemCount() == 14);
        assertEquals(2, viewModel.page);
        assertTrue(viewModel.isLastPage());
        assertEquals("Ciência Hoje", text(13, R.id.pub_title_text));

        // The list goes back to the top first, so any scroll seen afterwards comes from the
        // re-enter call.
        list().scrollToPosition(0);
        waitFor("the top", () -> first() == 0);
        // Coming back from a cover with focused index 12 must bring position 12 on screen, and
        // first() > 0 shows that the list moved.
        search.onActivityReenter(Activity.RESULT_OK, new Intent().putExtra(NewspaperDetailsActivity.PHOTO_FOCUSED_INDEX, 12));
        waitFor("the cover seen last", () -> list().findViewHolderForAdapterPosition(12) != null);
        assertTrue(first() > 0);
    }

    /** A later page that fails, the network gone while scrolling, leaves each tab's results shown. */
    @Test
    public void aLaterPageThatFailsKeepsTheResultsShown() {
        openSearch();
        submit("a", SearchNewspaperFragment.class);
        SearchViewModel viewModel = ViewModelProviders.of(search).get(SearchViewModel.class);
        // tabs and types are in matching order, so index i pairs each tab button with the fragment
        // it shows.
        int[] tabs = {R.id.search_covers, R.id.search_headlines, R.id.search_news};
        List<Class<? extends Fragment>> types = Arrays.asList(SearchNewspaperFragment.class,
                SearchHeadLinesFragment.class, SearchNewsFragment.class);
        // The current API address is saved so it can be put back after each failed request.
        String api = System.getProperty("newsstand.api.url");
        for (int i = 0; i < tabs.length; i++) {
            search.findViewById(tabs[i]).performClick();
            results(types.get(i));
            int count = list().getAdapter().getItemCount();
            assertTrue(count > 0);
            // Pointing the API at port 1 on localhost makes the next page request fail. The
            // finally block restores the address even if the wait throws, so later tabs and tests
            // reach the working API.
            System.setProperty("newsstand.api.url", "http://localhost:1/");
            try {
                ((SearchFragment) shown()).loadMoreFromRemote();
                waitFor("the failed page", () -> !viewModel.isLoading().getValue());
            } finally {
                System.setProperty("newsstand.api.url", api);
            }
            // The count, the hidden no-result view and page still at 1 show that the failed page
            // changed nothing.
            assertEquals(count, list().getAdapter().getItemCount());
            assertEquals(View.GONE, shown().requireView().findViewById(R.id.no_result).getVisibility());
            assertEquals(1, viewModel.page);
        }
    }

    /** A query that finds nothing shows the no-result view with the term; an empty query runs nothing. */
    @Test
    public void noResultShowsTheTermAndAnEmptyQueryIsNotSearched() {
        openSearch();
        submit("xyzzy", SearchNewspaperFragment.class);
        View noResult = shown().requireView().findViewById(R.id.no_result);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals("xyzzy", ((TextView) noResult.findViewById(R.id.search_no_results_term)).getText().toString());
        assertEquals(0, list().getAdapter().getItemCount());

        // The fragment is kept so the check below can show that the empty query replaced nothing.
        Fragment results = shown();
        search.activityBinding.itvSearch.setQuery("", true);
        waitFor("the empty query", () -> true);
        assertTrue(shown() == results);
        assertEquals(View.VISIBLE, noResult.getVisibility());

        submit("Porto", SearchNewspaperFragment.class);
        assertEquals(View.GONE, noResult.getVisibility());
        assertEquals(3, list().getAdapter().getItemCount());
        // A query that found nothing is still kept in history, and the empty query is not.
        assertEquals(Arrays.asList("Porto", "xyzzy"), history(R.id.search_covers));
    }

    private void openSearch() {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        Activity main = next("main");
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.btn_search).performClick();
        search = (SearchActivity) next("search");
        // The wait needs both the history fragment and its view, because list() calls requireView.
        waitFor("the history", () -> shown() != null && shown().getView() != null);
    }

    private Fragment shown() {
        return search.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView list() {
        return shown().requireView().findViewById(R.id.rv_container);
    }

    /**
     * Passing true to setQuery submits the query, as pressing search would.
     */
    private void submit(String query, Class<? extends Fragment> type) {
        search.activityBinding.itvSearch.setQuery(query, true);
        results(type);
    }

    private void results(Class<? extends Fragment> type) {
        SearchViewModel viewModel = ViewModelProviders.of(search).get(SearchViewModel.class);
        // Waiting only for the fragment type could read a list before its query ends, so the
        // loading flag and newQuery are checked as well.
        waitFor(type.getSimpleName(), () -> type.isInstance(shown()) && shown().getView() != null
                && !viewModel.isLoading().getValue() && !viewModel.newQuery);
    }

    /** Shows the tab's history (the query emptied first) and returns its lines. */
    private List<String> history(int tab) {
        SearchViewModel viewModel = ViewModelProviders.of(search).get(SearchViewModel.class);
        // The fragment and history value held before are captured, so the wait needs a new history
        // fragment and a freshly loaded history rather than stale ones.
        Fragment before = shown();
        Object loaded = viewModel.getSearchHistory().getValue();
        // The query is cleared without submitting so that the tab click shows that tab's history
        // instead of searching.
        search.activityBinding.itvSearch.setQuery("", false);
        search.findViewById(tab).performClick();
        waitFor("the history", () -> shown() != before && shown() instanceof SearchHistoryFragment
                && shown().getView() != null && viewModel.getSearchHistory().getValue() != loaded);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            lines.add(text(i, R.id.item));
        }
        return lines;
    }

    private View item(int position, int id) {
        RecyclerView list = list();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            // A row that was never laid out has no holder, so the list is scrolled to it and
            // waited on before it is read.
            waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) item(position, id)).getText().toString();
    }

    /** The first position on screen in any span; a span with nothing on screen reports -1. */
    private int first() {
        // For example, if the spans report [-1, 3], the filter leaves 3; if every span reports -1,
        // the result is -1.
        return Arrays.stream(((StaggeredGridLayoutManager) list().getLayoutManager()).findFirstVisibleItemPositions(null))
                .filter(position -> position >= 0).min().orElse(-1);
    }
}
