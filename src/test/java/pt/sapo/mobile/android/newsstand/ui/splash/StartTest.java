/*
 * Tests how the splash screen routes a start. On a first start it leads through the walkthrough
 * into main and turns the walkthrough flag off. A later start, launched with a section and
 * category, then goes straight to main with those extras passed on. With no active network it
 * shows the network-error toast, starts nothing and stays open.
 */
package pt.sapo.mobile.android.newsstand.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.ui.walkthrough.WalkThroughActivity;

public class StartTest extends AppTest {

    @Test
    public void firstStartWalksThroughToMainAndTheNextStartGoesStraightThere() {
        launch(null);
        Activity walkThrough = next("the walkthrough");
        assertTrue(walkThrough instanceof WalkThroughActivity);

        ViewPager pager = walkThrough.findViewById(R.id.pager);
        // Moves the pager to the search page, which this test treats as the last one: only there
        // must the skip button be hidden.
        pager.setCurrentItem(WalkThroughActivity.PAGE_SEARCH);
        // The condition holds at once, so only the wait itself matters here, giving the page
        // change a turn before its fragment is looked up.
        waitFor("the last page", () -> true);
        // The resumed fragment is taken as the page on screen; get() throws, failing the test, if
        // no fragment is resumed.
        View last = ((FragmentActivity) walkThrough).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed()).findFirst().get().requireView();
        assertEquals(View.GONE, last.findViewById(R.id.skip).getVisibility());
        last.findViewById(R.id.finish).performClick();
        assertTrue(next("main") instanceof MainActivity);
        // Finishing the walkthrough turns this flag off, and that is what lets the second launch
        // skip it.
        assertFalse(SharedPrefsManager.INSTANCE.getShowWalkTrough());

        // Extras as a widget would send them; the splash must hand them on to main unchanged.
        Intent widget = new Intent().putExtra("section", "News").putExtra("category", "PT_Sport");
        launch(widget);
        Activity main = next("main again");
        assertTrue(main instanceof MainActivity);
        assertEquals("News", main.getIntent().getStringExtra("section"));
        assertEquals("PT_Sport", main.getIntent().getStringExtra("category"));
    }

    @Test
    public void offlineStartShowsTheNetworkErrorAndStays() {
        // Clearing the active network info is how the device is made to look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = launch(null);
        // The toast may appear only after the launch returns, so the test waits for it rather than
        // checking at once.
        waitFor("the error", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // No activity started and the splash not finishing means the user is left on the splash.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
