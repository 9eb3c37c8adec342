/*
 * Drives the news widget end to end through WidgetHost, which plays the launcher. It places widget
 * 5, picks a category in the configure activity, reads the widget's header and list rows, taps the
 * header and a row, and opens the details screen that row names. The widget is then reloaded
 * twice, first by its refresh button and then by a launcher update, and the rows must match after
 * each reload. Order matters: the rows captured after configuration are the reference for both
 * reloads, and each started activity is read off the application's queue right after the click
 * that starts it.
 */
package pt.sapo.mobile.android.newsstand.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsWidgetDetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenActivity;

public class NewsWidgetTest extends AppTest {

    /**
     * Handed to WidgetHost so the bind and the update broadcast reach this provider alone.
     */
    private static final Class<BancaNewsAppWidgetProvider> NEWS = BancaNewsAppWidgetProvider.class;

    @Test
    public void newsWidgetConfiguredWithACategoryListsItsNewsAndOpensTheTappedOne() throws Exception {
        // Every later WidgetHost call passes the same id 5 to reach this widget.
        Activity configure = WidgetHost.add(NEWS, 5);
        List<String> categories = WidgetHost.categories(configure);
        assertEquals(Arrays.asList("Últimas", "Atualidade", "Desporto", "Economia", "Tecnologia"), categories);
        // The configuration came from the API, and its categories show without the loading view.
        assertEquals(View.GONE, configure.findViewById(R.id.progress).getVisibility());
        WidgetHost.choose(configure, "Desporto");
        waitFor("the configuration", configure::isFinishing);
        // The result is read only once the activity is finishing. The id extra falls back to 0, so
        // a missing extra cannot pass as 5.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(5, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        View widget = WidgetHost.view(5);
        assertEquals("Desporto", ((TextView) widget.findViewById(R.id.widget_category)).getText().toString());
        // Each row is the list of visible, non-empty texts in that row's views. Below, get(1)
        // takes the second of those texts in each row.
        List<List<String>> rows = WidgetHost.rows(5);
        // Highlights, then the history.
        assertEquals(Arrays.asList("Clássico decidido no último minuto", "Seleção convocada para o apuramento",
                "Rali de Portugal regressa a Fafe", "Ensaio: o novo elétrico compacto"),
                rows.stream().map(row -> row.get(1)).collect(Collectors.toList()));

        widget.findViewById(R.id.header).performClick();
        // getNextStartedActivity removes the intent from the queue, so each click's intent is read
        // exactly once.
        Intent header = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), header.getComponent().getClassName());
        assertEquals("News", header.getStringExtra("section"));
        assertEquals("Desporto", header.getStringExtra("category"));

        // The tapped position, 2, must come back as the pager's current item in the details
        // screen.
        Intent item = WidgetHost.tap(5, 2);
        assertEquals(NewsWidgetDetailsActivity.class.getName(), item.getComponent().getClassName());
        Activity details = start(item);
        ViewPager pager = details.findViewById(R.id.vp_news_details);
        // The pager's adapter is set later, so the test polls for it before reading the current
        // item.
        waitFor("the news", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getCurrentItem());

        // The refresh button and the launcher's update reload it through its own provider.
        WidgetHost.view(5).findViewById(R.id.widget_refresh).performClick();
        // loaded returns once the provider hides the widget's progress view.
        WidgetHost.loaded(5);
        assertEquals(rows, WidgetHost.rows(5));
        WidgetHost.update(NEWS, 5);
        WidgetHost.loaded(5);
        assertEquals(rows, WidgetHost.rows(5));
        WidgetHost.view(5).findViewById(R.id.header).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // After the reloads, the header opens SplashScreenActivity instead of MainActivity, with
        // the same section and category extras.
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("News", opened.getStringExtra("section"));
        assertEquals("Desporto", opened.getStringExtra("category"));
    }
}
