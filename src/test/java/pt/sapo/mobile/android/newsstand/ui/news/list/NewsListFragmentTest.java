/*
 * Checks the news list's category tabs, the list for each tab, the saved tab's empty state, pull
 * to refresh and paging. startNews opens main directly on the news section through an intent extra
 * and fills the shared fields main and news, so it must run first in each test. Titles come from
 * the view model's list and counts from the adapter, which lets the tests compare the data with
 * what is bound.
 */
package pt.sapo.mobile.android.newsstand.ui.news.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsListDetailsActivity;

public class NewsListFragmentTest extends AppTest {

    /**
     * Both fields are set by startNews; model(), holder and tapTab read main through them.
     */
    private MainActivity main;
    private RecyclerView news;

    private MainViewModel model() {
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    private void startNews() {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        // The "section" extra puts main on the news section at start. openNewsList, by contrast,
        // switches section after launch.
        launch(new Intent().putExtra("section", "News"));
        main = (MainActivity) next("main");
        news = main.findViewById(R.id.news_rv);
        // The loading flag going false marks the first list as complete before any assertion reads
        // it.
        waitFor("the news", () -> Boolean.FALSE.equals(model().isLoading().getValue()));
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (NewsEntity item : model().getNewsList()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Scrolls so a holder exists, waits for it, and returns its item view. A position outside the
     * adapter never gets a holder, so the wait cannot succeed.
     */
    private View holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("the row at " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapTab(int category) {
        // Tab holders are offset by one, because adapter position 0 is not a category tab. For
        // example, category 2 is clicked at holder 3.
        holder(main.findViewById(R.id.categories_tab), category + 1).performClick();
        waitFor("the tab's news", () -> Boolean.FALSE.equals(model().isLoading().getValue()));
    }

    @Test
    public void newsListShowsTheLatestThenACategoryAndOpensAnItem() {
        startNews();
        RecyclerView tabs = main.findViewById(R.id.categories_tab);
        List<String> tabTitles = new ArrayList<>();
        // Starting at 1 skips the first adapter item, for the same offset as in tapTab.
        for (int i = 1; i < tabs.getAdapter().getItemCount(); i++) {
            tabTitles.add(((TextView) holder(tabs, i).findViewById(R.id.nav_label)).getText().toString());
        }
        assertEquals(List.of("Guardados", "Últimas", "Atualidade", "Desporto", "Economia", "Tecnologia"), tabTitles);
        // Últimas: every news item of the data set, through the latest-articles request.
        assertEquals(14, titles().size());
        // Both the view model and the adapter hold 14 items.
        assertEquals(14, news.getAdapter().getItemCount());
        assertEquals("Governo aprova plano de investimento na ferrovia",
                ((TextView) holder(news, 0).findViewById(R.id.card_news_title)).getText().toString());

        // Atualidade: its highlights, then its history.
        tapTab(2);
        assertEquals(List.of("Governo aprova plano de investimento na ferrovia", "Aviso amarelo por chuva forte no norte",
                "Museus nacionais com entrada livre ao domingo", "Açores reforçam ligações aéreas no verão",
                "Porto recebe congresso internacional de ciência", "Como cuidar das orquídeas em casa"), titles());
        // The adapter count matches the six titles in the view model.
        assertEquals(6, news.getAdapter().getItemCount());

        // The started intent carries position 1 and the category name, and the test checks both.
        holder(news, 1).findViewById(R.id.vCard).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsListDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("Atualidade", intent.getStringExtra("category"));
    }

    @Test
    public void savedTabEmptyViewRefreshRestartsAndPagingAppends() {
        startNews();
        // TAG lives on a Kotlin companion object, reached from Java through Companion. The
        // fragment is kept so onRefresh and loadMoreFromRemote can be called directly.
        NewsListFragment fragment = (NewsListFragment) main.getSupportFragmentManager().findFragmentByTag(NewsListFragment.Companion.getTAG());
        // Category 0 is the saved tab. With nothing saved, the empty view shows and the list is
        // hidden with zero items.
        tapTab(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_saved_news).getVisibility());
        assertEquals(View.GONE, news.getVisibility());
        assertEquals(0, news.getAdapter().getItemCount());

        tapTab(3);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.no_saved_news).getVisibility());
        List<String> sports = titles();
        assertEquals(4, sports.size());

        // Pull to refresh asks for the first page again and replaces the list.
        fragment.onRefresh();
        waitFor("the refresh", () -> Boolean.FALSE.equals(model().isLoading().getValue()));
        // After the refresh the page counter is back at 1, and the list again equals the first
        // page.
        assertEquals(1, model().getNewsPage());
        assertEquals(sports, titles());

        // A next page asks from the count held and appends.
        model().getNewsList().subList(1, 4).clear();
        // The adapter is told about the shrunk list so that its count follows the view model
        // before the page is added.
        news.getAdapter().notifyDataSetChanged();
        fragment.loadMoreFromRemote();
        waitFor("the next page", () -> Boolean.FALSE.equals(model().isLoading().getValue()));
        // Paging moves the counter from 1 to 2.
        assertEquals(2, model().getNewsPage());
        assertEquals(sports, titles());
        assertEquals(4, news.getAdapter().getItemCount());
    }
}
