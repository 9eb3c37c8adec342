/*
 * Starts the main activity as a later launch and checks its navigation. It covers the covers and
 * news switch, settings, search, the favorites edit fab and the sub-category filters. It also
 * checks how the activity handles ads that never fill. startMain stores the activity in main, and
 * shown and the tests read the current fragment from it. tap climbs to the nearest clickable
 * ancestor, so the tests can pass inner views.
 */
package pt.sapo.mobile.android.newsstand.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFragment;
import pt.sapo.mobile.android.newsstand.ui.main.sub_categories.SubCategoryFragment;
import pt.sapo.mobile.android.newsstand.ui.news.list.NewsListFragment;
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.NewspaperFragment;
import pt.sapo.mobile.android.newsstand.ui.search.SearchActivity;

public class MainActivityTest extends AppTest {

    /**
     * Set by startMain and read by shown and by both tests.
     */
    private FragmentActivity main;

    /** A later start: migrated, walkthrough seen. */
    private FragmentActivity startMain() {
        // Both flags are stored before launch, so the start that follows reads them.
        SharedPrefsManager.INSTANCE.setMigrationDone(true);
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        return main = (FragmentActivity) next("main");
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps a view as a finger would: the view itself or the first parent that takes clicks. */
    private void tap(View view) {
        // Expects some ancestor to have a click listener. The loop has no other way to stop.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor("the tap", () -> true);
    }

    /**
     * Opens on the stored news section and switches to covers and back. It then checks that the ad
     * set-up is logged and that the unfilled banner's box takes no height.
     */
    @Test
    public void storedSectionOpensTheSwitchChangesItAndTheFailedAdsAreHandled() {
        // Stored before startMain, so the first screen is the news list.
        SharedPrefsManager.INSTANCE.setActiveDrawerSection(SharedPrefsManager.ActiveDrawerSection.News);
        startMain();
        waitFor("the news list", () -> shown() instanceof NewsListFragment);

        tap(main.findViewById(R.id.switch_textView_covers));
        waitFor("the covers", () -> shown() instanceof NewspaperFragment);
        assertEquals("Covers", ((MainActivity) main).getActiveSection());
        tap(main.findViewById(R.id.switch_textView_news));
        waitFor("the news again", () -> shown() instanceof NewsListFragment);

        // Consent (no form) sets up the interstitial; the banner that never fills is hidden.
        waitFor("the interstitial set-up", () -> !ShadowLog.getLogsForTag("interstitial_log").isEmpty());
        View banner = main.findViewById(R.id.publisherAdView);
        waitFor("the banner failure", () -> banner.getVisibility() == View.GONE);
        View box = main.findViewById(R.id.ad_banner_container);
        // The box stays shown but must measure zero height.
        waitFor("the empty ad box to take no room", () -> box.isShown() && box.getHeight() == 0);
    }

    /**
     * Taps each button on the covers screen and checks where it leads: edit fab, settings, search,
     * and a sub-category tab with its filters fab.
     */
    @Test
    public void eachButtonReachesItsTarget() {
        // Called before startMain so the favorite is in place when the covers screen first loads.
        favorite("1000", "diario-da-manha-0");
        startMain();
        waitFor("the covers", () -> shown() instanceof NewspaperFragment);

        // Favorites first: the edit fab toggles editing.
        View edit = main.findViewById(R.id.fab_fav_edit);
        waitFor("the edit fab", () -> edit.getVisibility() == View.VISIBLE);
        tap(edit);
        int white = app.getColor(R.color.white);
        // Editing mode shows up as the edit fab's tint turning white.
        waitFor("editing", () -> edit.getBackgroundTintList().getDefaultColor() == white);

        tap(main.findViewById(R.id.btn_settings));
        waitFor("the settings", () -> shown() instanceof DefinitionsFragment);
        // Back in the app, the settings still keep the bottom bar and the ad box hidden.
        leaveAndReturn(main);
        assertEquals(View.GONE, main.findViewById(R.id.ad_banner_container).getVisibility());
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the covers again", () -> shown() instanceof NewspaperFragment);

        tap(main.findViewById(R.id.btn_search));
        // The search button leads to SearchActivity as the next activity.
        assertTrue(next("search") instanceof SearchActivity);

        // A category with sub-categories shows the filters fab.
        RecyclerView tabs = shown().requireView().findViewById(R.id.categories_tab);
        // A RecyclerView only builds holders for laid-out positions, so the tab is scrolled into
        // view before its holder is requested.
        tabs.scrollToPosition(3);
        waitFor("the sports tab", () -> tabs.findViewHolderForAdapterPosition(3) != null);
        tap(tabs.findViewHolderForAdapterPosition(3).itemView);
        View filters = main.findViewById(R.id.fab_filters);
        waitFor("the filters fab", () -> filters.getVisibility() == View.VISIBLE);
        tap(filters);
        waitFor("the filters", () -> shown() instanceof SubCategoryFragment);
    }
}
