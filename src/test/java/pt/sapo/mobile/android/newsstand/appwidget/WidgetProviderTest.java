/*
 * Covers rules shared by both widget providers. These are the layout chosen from the launcher's
 * reported minimum width, and the no-content state after a failed load with recovery by refresh.
 * They also include deletion that clears one widget's stored settings and cached rows but keeps
 * other widgets', and network listening tied to the enable and disable broadcasts. The configure
 * helper binds and configures a widget, so each test starts from a saved configuration.
 * Connectivity is switched off and back on by replacing the shadow ConnectivityManager's active
 * network info.
 */
package pt.sapo.mobile.android.newsstand.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsModel;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsPaperModel;
import pt.sapo.mobile.android.newsstand.data.repositories.WidgetRepository;

/** The rules both widgets rest on: layout by width, the loading error state, delete and disable. */
public class WidgetProviderTest extends AppTest {

    private static final Class<BancaNewspapersAppWidgetProvider> COVERS = BancaNewspapersAppWidgetProvider.class;
    private static final Class<BancaNewsAppWidgetProvider> NEWS = BancaNewsAppWidgetProvider.class;

    /**
     * Waits for the configure activity to finish so the widget's configuration exists before any
     * assertion.
     */
    private void configure(Class<? extends WidgetProvider> provider, int id, String category) throws Exception {
        Activity configure = WidgetHost.add(provider, id);
        WidgetHost.choose(configure, category);
        waitFor("the configuration", configure::isFinishing);
    }

    @Test
    public void layoutFollowsTheWidgetsWidth() throws Exception {
        configure(COVERS, 3, "Generalistas");

        // Under 180 dp the refresh button goes; under 300 dp the layout fills the width; from 300 dp
        // it keeps a fixed width.
        WidgetHost.resize(COVERS, 3, 150);
        // At 150 dp, below 180, the refresh button is gone and the header spans the whole host
        // view.
        View widget = WidgetHost.view(3);
        assertEquals(View.GONE, widget.findViewById(R.id.widget_refresh).getVisibility());
        assertEquals(widget.getWidth(), widget.findViewById(R.id.header).getWidth());

        // At 250 dp, between 180 and 300, refresh shows again while the header still fills the
        // width.
        WidgetHost.resize(COVERS, 3, 250);
        widget = WidgetHost.view(3);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_refresh).getVisibility());
        assertEquals(widget.getWidth(), widget.findViewById(R.id.header).getWidth());

        // At 320 dp the header takes a fixed width narrower than the 320 px host view, and the
        // list still shows four rows.
        WidgetHost.resize(COVERS, 3, 320);
        widget = WidgetHost.view(3);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_refresh).getVisibility());
        assertTrue(widget.findViewById(R.id.header).getWidth() < widget.getWidth());
        assertEquals(4, WidgetHost.rows(3).size());
    }

    @Test
    public void failedLoadShowsNoContentAndRefreshBringsTheListBack() throws Exception {
        configure(NEWS, 5, "Economia");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later; setting null makes the
        // device look offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // An update while offline must end in the no-content state, not in an endless spinner;
        // loaded waits for the spinner to go.
        WidgetHost.update(NEWS, 5);
        WidgetHost.loaded(5);
        View widget = WidgetHost.view(5);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_no_content).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_container).getVisibility());

        // The network is restored before the refresh click, so that reload succeeds.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        widget.findViewById(R.id.widget_refresh).performClick();
        WidgetHost.loaded(5);
        widget = WidgetHost.view(5);
        assertEquals(View.GONE, widget.findViewById(R.id.widget_no_content).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_container).getVisibility());
        // A successful reload shows the three Economia rows again.
        assertEquals(3, WidgetHost.rows(5).size());
    }

    @Test
    public void deletingAWidgetDropsItsSettingsAndCacheOnly() throws Exception {
        // Two covers widgets and one news widget share a category name, so only the widget id can
        // tell their data apart.
        configure(COVERS, 3, "Generalistas");
        configure(COVERS, 4, "Economia");
        configure(NEWS, 5, "Economia");

        // Deleting widget 3 clears its configuration and cached newspapers, while widget 4 keeps
        // its configuration and its two cached rows.
        WidgetHost.delete(COVERS, 3);
        assertNull(WidgetRepository.getInstance().getSynchronousWidgetConfig(3));
        assertTrue(NewsPaperModel.getInstance().selectAppWidgetNewspaper(3).isEmpty());
        assertNotNull(WidgetRepository.getInstance().getSynchronousWidgetConfig(4));
        assertEquals(2, NewsPaperModel.getInstance().selectAppWidgetNewspaper(4).size());

        // Deleting news widget 5 clears its own cached news and leaves covers widget 4's rows
        // untouched.
        WidgetHost.delete(NEWS, 5);
        assertNull(WidgetRepository.getInstance().getSynchronousWidgetConfig(5));
        assertTrue(NewsModel.getInstance().selectAppWidgetNews(5).isEmpty());
        assertFalse(NewsPaperModel.getInstance().selectAppWidgetNewspaper(4).isEmpty());

        // The first widget of a kind listens for network changes; removing the last one ends that.
        WidgetHost.broadcast(NEWS, AppWidgetManager.ACTION_APPWIDGET_ENABLED, new Bundle());
        // The enable broadcast registers exactly one connectivity receiver of the news provider's
        // type; the disable broadcast removes it.
        assertEquals(1, networkReceivers(NEWS));
        WidgetHost.broadcast(NEWS, AppWidgetManager.ACTION_APPWIDGET_DISABLED, new Bundle());
        assertEquals(0, networkReceivers(NEWS));
    }

    /**
     * Counts receivers registered on the application that are instances of the provider and whose
     * filter takes CONNECTIVITY_ACTION. A duplicate registration would count as 2.
     */
    private long networkReceivers(Class<? extends WidgetProvider> provider) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> provider.isInstance(wrapper.getBroadcastReceiver())
                        && wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION))
                .count();
    }
}
