/*
 * Covers the archive screen reached from a cover's details. openArchive launches main, taps the
 * cover with the given title, opens the options and their archive entry, and returns the archive
 * activity. The first test expects the three previous days' editions, newest first, and checks
 * that a refresh keeps them. It then opens one edition as a history pager without the options and
 * checks the archive's browser link. The second test checks that a newspaper with no editions gets
 * an empty list without the empty view, and that a view model given an empty entity reports an API
 * error without loading.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivityTest;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;

public class NewspaperHistoryActivityTest extends AppTest {

    @Test
    public void archiveButtonListsPastEditionsRefreshesOpensOneAsHistoryAndTheArchivePage() {
        NewspaperHistoryActivity archive = openArchive("Diário da Manhã");
        assertEquals("Diário da Manhã", ((TextView) archive.findViewById(R.id.newspaper_title)).getText().toString());
        RecyclerView list = archive.findViewById(R.id.rv_historic);
        // Yesterday comes first, then two and three days back. Formatting with DateUtils.parseDate
        // lets them equal the rows' text.
        List<String> editions = List.of(day(-1), day(-2), day(-3));
        waitFor("the editions", () -> dates(list).equals(editions));

        SwipeRefreshLayout refresh = archive.findViewById(R.id.swipeContainer);
        // Calling onRefresh directly makes the indicator show at once, so it is checked before
        // waiting for it to clear.
        archive.onRefresh();
        assertTrue(refresh.isRefreshing());
        waitFor("the refresh", () -> !refresh.isRefreshing());
        assertEquals(editions, dates(list));

        // The second of three editions opens the pager at index 1, with the options container
        // hidden.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewspaperDetailsActivity details = (NewspaperDetailsActivity) next("the edition");
        ViewPager pager = details.findViewById(R.id.vp_cover_details);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, details.findViewById(R.id.fab_options_container).getVisibility());

        archive.findViewById(R.id.btn_open_browser).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The browser button opens the archive page for this newspaper.
        assertEquals("https://capas.exemplo.pt/arquivo/1000", page.getDataString());
    }

    @Test
    public void archiveHoldsOnlyThatNewspapersEditionsAndNoneWithoutASource() {
        NewspaperHistoryActivity archive = openArchive("Correio do Atlântico");
        // The refresh indicator stopping marks that the answer has arrived. Only after that is the
        // empty count meaningful.
        waitFor("the answer", () -> !((SwipeRefreshLayout) archive.findViewById(R.id.swipeContainer)).isRefreshing());
        assertEquals(0, ((RecyclerView) archive.findViewById(R.id.rv_historic)).getAdapter().getItemCount());
        // An empty answer leaves the no-content view hidden.
        assertEquals(View.GONE, archive.findViewById(R.id.no_content).getVisibility());

        NewspaperHistoryViewModel viewModel = new NewspaperHistoryViewModel();
        // An entity with no fields set makes init report an API error and leave loading false.
        viewModel.init(new NewspaperEntity());
        assertTrue(viewModel.getApiError().getValue());
        assertFalse(viewModel.getMutableIsLoading().getValue());
    }

    /**
     * Each step needs the screen before it: covers loaded with this title, the details opened, and
     * the options shown before the archive entry is clicked.
     */
    private NewspaperHistoryActivity openArchive(String title) {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        RecyclerView covers = next("main").findViewById(R.id.newspapers);
        waitFor("the covers", () -> NewspaperDetailsActivityTest.titles(covers).contains(title));
        tap(covers, title);
        Activity details = next("the cover details");
        details.findViewById(R.id.fab_options).performClick();
        details.findViewById(R.id.archive).performClick();
        return (NewspaperHistoryActivity) next("the archive");
    }

    private static String day(int offset) {
        // The offset in days is multiplied by 86,400,000 ms. The long literal widens the product,
        // so a large offset cannot overflow an int. For example, -1 gives the same time yesterday.
        return DateUtils.parseDate(new java.util.Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    /**
     * Reads only attached children, which means rows laid out on screen, in their screen order.
     */
    private static List<String> dates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            dates.add(((TextView) list.getChildAt(i).findViewById(R.id.card_covers_date)).getText().toString());
        }
        return dates;
    }
}
