/*
 * Exercises the covers widget through WidgetHost in three scenarios. The first configures widget 7
 * with a group and a subcategory. The second picks a category shown beneath an expanded group. The
 * third has a favorites widget that fills once a cover is starred. Each test binds an id, taps
 * rows in the configure activity by their text, waits for that activity to finish, and then reads
 * the widget's header text and list rows. The favorites test uses two widgets, 8 and 7, and needs
 * starring a cover in widget 7's details screen to make widget 8 reload.
 */
package pt.sapo.mobile.android.newsstand.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperWidgetDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenActivity;

public class NewspapersWidgetTest extends AppTest {

    /**
     * Handed to WidgetHost so binds and broadcasts reach the covers provider alone.
     */
    private static final Class<BancaNewspapersAppWidgetProvider> COVERS = BancaNewspapersAppWidgetProvider.class;

    @Test
    public void coversWidgetConfiguredWithASubCategoryListsItsCoversAndOpensTheTappedOne() throws Exception {
        Activity configure = WidgetHost.add(COVERS, 7);
        // The first tap opens the Desporto group so its subcategories appear as rows. The second
        // tap, on Futebol, completes the choice, and the header then shows both names joined by "
        // • ".
        WidgetHost.choose(configure, "Desporto");
        WidgetHost.choose(configure, "Futebol");
        waitFor("the configuration", configure::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(7, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        View widget = WidgetHost.view(7);
        assertEquals("Desporto • Futebol", ((TextView) widget.findViewById(R.id.widget_category)).getText().toString());
        List<List<String>> rows = WidgetHost.rows(7);
        // The first visible text of each of the first two rows is the newspaper name.
        assertEquals(Arrays.asList("Bola Redonda", "Golo Diário"), Arrays.asList(rows.get(0).get(0), rows.get(1).get(0)));

        widget.findViewById(R.id.header).performClick();
        Intent header = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), header.getComponent().getClassName());
        // The header intent carries only the group, Desporto, as its category, not the Futebol
        // subcategory.
        assertEquals("Covers", header.getStringExtra("section"));
        assertEquals("Desporto", header.getStringExtra("category"));

        // Position 1 of the list must open the details pager on item 1.
        Intent cover = WidgetHost.tap(7, 1);
        assertEquals(NewspaperWidgetDetailsActivity.class.getName(), cover.getComponent().getClassName());
        Activity details = start(cover);
        ViewPager pager = details.findViewById(R.id.vp_cover_details);
        waitFor("the covers", () -> pager.getAdapter() != null);
        assertEquals(1, pager.getCurrentItem());

        // The refresh button and the launcher's update reload it through its own provider.
        WidgetHost.view(7).findViewById(R.id.widget_refresh).performClick();
        WidgetHost.loaded(7);
        assertEquals(rows, WidgetHost.rows(7));
        WidgetHost.update(COVERS, 7);
        WidgetHost.loaded(7);
        assertEquals(rows, WidgetHost.rows(7));
        WidgetHost.view(7).findViewById(R.id.header).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Covers", opened.getStringExtra("section"));
        assertEquals("Desporto", opened.getStringExtra("category"));
    }

    @Test
    public void categoryBelowAnExpandedGroupIsTheOneChosen() throws Exception {
        Activity configure = WidgetHost.add(COVERS, 7);
        WidgetHost.choose(configure, "Desporto");
        assertTrue(WidgetHost.categories(configure).containsAll(Arrays.asList("Todos", "Futebol", "Motores")));
        // Revistas lies below the open group; the header check that follows shows the tap picked
        // Revistas itself.
        WidgetHost.choose(configure, "Revistas");
        waitFor("the configuration", configure::isFinishing);
        assertEquals("Revistas", ((TextView) WidgetHost.view(7).findViewById(R.id.widget_category)).getText().toString());
        assertEquals("Motor Semanal", WidgetHost.rows(7).get(0).get(0));
    }

    @Test
    public void favoritesWidgetShowsItHasNoneUntilACoverIsStarredThenListsIt() throws Exception {
        // Widget 8 is set to Favoritos before any cover is starred.
        Activity favorites = WidgetHost.add(COVERS, 8);
        WidgetHost.choose(favorites, "Favoritos");
        waitFor("the configuration", favorites::isFinishing);
        View widget = WidgetHost.view(8);
        // With no favorites, the no-favorites view shows and the list container is hidden.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_no_favorites).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_container).getVisibility());

        // A second covers widget, 7, supplies the cover that gets starred.
        Activity configure = WidgetHost.add(COVERS, 7);
        WidgetHost.choose(configure, "Economia");
        waitFor("the configuration", configure::isFinishing);
        // Cover 1 of widget 7 opens the details screen on that cover.
        Activity details = start(WidgetHost.tap(7, 1));
        waitFor("the covers", () -> ((ViewPager) details.findViewById(R.id.vp_cover_details)).getAdapter() != null);
        // Starring happens in the details screen, and the test then expects widget 8 to reload on
        // its own.
        details.findViewById(R.id.star_covers).performClick();

        // view(8) rebuilds the host view on each poll, so the loop sees the reload as soon as the
        // container becomes visible.
        waitFor("the favorites widget's reload", () -> WidgetHost.view(8).findViewById(R.id.widget_container).getVisibility() == View.VISIBLE);
        // Widget 7 may be reloading as well; this waits until its progress view is gone before the
        // checks.
        WidgetHost.loaded(7);
        assertEquals(View.GONE, WidgetHost.view(8).findViewById(R.id.widget_no_favorites).getVisibility());
        // The starred cover, Negócios do Sul, is the first row of the favorites widget.
        assertEquals("Negócios do Sul", WidgetHost.rows(8).get(0).get(0));

        // The star follows the page: the cover beside it is no favorite.
        ((ViewPager) details.findViewById(R.id.vp_cover_details)).setCurrentItem(0);
        // A null background on the star marks the page's cover as not a favorite.
        assertNull(details.findViewById(R.id.star_covers).getBackground());
    }
}
