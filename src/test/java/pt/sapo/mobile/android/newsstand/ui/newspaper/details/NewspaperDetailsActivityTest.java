/*
 * Drives the cover details pager opened from the main covers list. It covers the shared-element
 * opening, double-tap zoom, swiping, sharing, opening the producer's site, handing back the last
 * cover seen, favorites with undo, and a banner that fails to load. Before each test, RxJava's io
 * scheduler becomes a single counted thread, and settle waits for that count to reach zero and the
 * main looper to go idle. This keeps the list and the repository cache agreeing before a cover is
 * tapped. openCover chains startMain, the wait for the title, settle and the tap, then captures
 * the start options and takes the details activity. titles is also used by the archive test.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.components.HackyViewPager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;

public class NewspaperDetailsActivityTest extends AppTest {

    /**
     * Set by startMain. returnTransition and the tests read the covers list and tabs through it.
     */
    private MainActivity main;
    /** The options the last cover was opened with. */
    private Bundle openedWith;

    /**
     * A single thread runs tasks one at a time in submission order. It is shut down after each
     * test.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Holds the number of tasks submitted and not yet finished.
     */
    private final AtomicInteger backgroundTasks = new AtomicInteger();

    /**
     * The list starts with several loads of the same covers at once; on parallel threads the
     * repository's cache, which the details screen acts on, and the shown list can end up holding
     * different answers. One counted background thread keeps the loads in order (see settle).
     */
    @Before
    public void oneBackgroundThread() {
        Scheduler scheduler = Schedulers.from(task -> {
            // The count goes up on the submitting thread before execute, so settle cannot see zero
            // while a task waits in the queue.
            backgroundTasks.incrementAndGet();
            background.execute(() -> {
                try {
                    task.run();
                } finally {
                    // The finally block lowers the count even when the task throws, so settle
                    // cannot hang on a failed load.
                    backgroundTasks.decrementAndGet();
                }
            });
        });
        // From here on, Schedulers.io() returns this scheduler until the handler is reset.
        RxJavaPlugins.setIoSchedulerHandler(io -> scheduler);
    }

    @After
    public void backgroundThreadsBack() {
        // A null handler restores RxJava's default io scheduler. shutdownNow interrupts any task
        // still running.
        RxJavaPlugins.setIoSchedulerHandler(null);
        background.shutdownNow();
    }

    @Test
    public void coverTapOpensThePagerThereWhichSwipesZoomsSharesOpensTheSiteAndHandsBackTheCover() {
        NewspaperDetailsActivity details = openCover("Folha do Porto");
        HackyViewPager pager = details.findViewById(R.id.vp_cover_details);
        // The view model's covers back the pager. covers.get(2) later names the page shown after
        // the swipe.
        List<NewspaperEntity> covers = details.viewModel.getCovers().getValue();
        assertEquals(4, pager.getAdapter().getCount());
        // The tapped cover sits at index 1 of the four.
        assertEquals(1, pager.getCurrentItem());
        // The cover opens with the shared-element transition, so Android calls the list's
        // onActivityReenter on the way back.
        assertEquals(5 /* ActivityOptions.ANIM_SCENE_TRANSITION */, openedWith.getInt("android:activity.animType"));
        // The shared element name is the gallery transition string with 1, the tapped position,
        // appended. Reflection is used to reach the names on the scene transition info.
        assertEquals(List.of(app.getString(R.string.gallery_transition) + 1), ReflectionHelpers.callInstanceMethod(
                openedWith.get("android:activity.sceneTransitionInfo"), "getSharedElementNames"));

        // A double tap zooms the cover for real: paging locks and the controls hide, until the
        // taps come round to the smallest scale again.
        View image = pager.findViewWithTag(1);
        // The load has to end first, because its result refits the image and would undo a zoom
        // made earlier.
        awaitImage(image);
        doubleTap(image);
        // While the cover is zoomed, the pager does not consume an ACTION_DOWN, which locks
        // paging.
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis())));
        assertTrue(((FloatingActionButton) details.findViewById(R.id.fab_close)).isOrWillBeHidden());
        doubleTap(image);
        doubleTap(image);
        assertTrue(((FloatingActionButton) details.findViewById(R.id.fab_close)).isOrWillBeShown());

        // Setting item 2 acts as the swipe. Share and the site button then act on covers.get(2).
        pager.setCurrentItem(2);
        NewspaperEntity shown = covers.get(2);
        assertEquals("Correio do Atlântico", shown.getTitle());
        details.findViewById(R.id.fab_options).performClick();
        details.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown.getShareURL(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The subject uses the newspaper wording, formatted with the shown cover's title.
        assertEquals(app.getString(R.string.share_cover_title_newspaper, shown.getTitle()), share.getStringExtra(Intent.EXTRA_SUBJECT));
        details.findViewById(R.id.open_in_browser).performClick();
        Intent site = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The site button opens the producer's URL, not the share URL.
        assertEquals(shown.getProducer().getUrl(), site.getDataString());

        details.findViewById(R.id.fab_close).performClick();
        assertTrue(details.isFinishing());
        back(details, main);
        // The result carries index 2, the page last seen, not index 1 that the pager opened on.
        assertEquals(2, shadowOf(details).getResultIntent().getIntExtra(NewspaperDetailsActivity.PHOTO_FOCUSED_INDEX, -1));
        // The list's return transition lands on the cover last seen.
        View seen = ((RecyclerView) main.findViewById(R.id.newspapers)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_cover);
        // The name the cover opened with must map to the cover image at row 2, under that view's
        // own transition name.
        waitFor("the return to the cover last seen", () -> returnTransition().equals(Map.of(seen.getTransitionName(), seen)));

        // A magazine is shared with the magazine wording.
        RecyclerView tabs = main.findViewById(R.id.categories_tab);
        // Scrolling to the last tab gives the magazines tab a holder before find and tap look for
        // it.
        tabs.scrollToPosition(tabs.getAdapter().getItemCount() - 1);
        waitFor("the magazines tab", () -> find(tabs, "Revistas") != null);
        tap(tabs, "Revistas");
        RecyclerView list = main.findViewById(R.id.newspapers);
        waitFor("the magazines", () -> titles(list).contains("Motor Semanal"));
        // The list settles before the tap, so the details screen acts on the same answer the list
        // shows.
        settle();
        tap(list, "Motor Semanal");
        Activity magazine = next("the magazine's details");
        magazine.findViewById(R.id.fab_options).performClick();
        magazine.findViewById(R.id.share).performClick();
        share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject switches to the magazine wording for a magazine.
        assertEquals(app.getString(R.string.share_cover_title_magazine, "Motor Semanal"), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void favoriteButtonAddsAndRemovesWithUndoTellsTheWidgetAndTheFavoritesTabFollows() {
        NewspaperDetailsActivity details = openCover("Folha do Porto");
        View star = details.findViewById(R.id.star_covers);
        // The options open first; the star is clicked after that.
        details.findViewById(R.id.fab_options).performClick();

        // One click favorites the cover. The test checks the snackbar, the stored id "1001", the
        // app's entry for that cover and the favorites-updated broadcast.
        star.performClick();
        assertSnackbar(details, R.string.cover_favorited);
        assertEquals(List.of("1001"), storedFavorites());
        assertNotNull(app.getFavorite("folha-do-porto-0"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> BancaApp.ACTION_FAVORITES_UPDATED.equals(i.getAction())));
        // Undo reverts both the stored list and the app's entry.
        undo(details);
        assertEquals(List.of(), storedFavorites());
        assertNull(app.getFavorite("folha-do-porto-0"));

        // The first click favorites and the second unfavorites, so the snackbar reads unfavorited
        // and the list is empty until undo puts "1001" back.
        star.performClick();
        star.performClick();
        assertSnackbar(details, R.string.cover_unfavorited);
        assertEquals(List.of(), storedFavorites());
        undo(details);
        assertEquals(List.of("1001"), storedFavorites());

        // The next cover goes after it in the favorites order.
        ((HackyViewPager) details.findViewById(R.id.vp_cover_details)).setCurrentItem(0);
        // The cover at index 0 has id "1000" and is appended after "1001", in the order the covers
        // were favorited.
        star.performClick();
        assertEquals(List.of("1001", "1000"), storedFavorites());

        details.findViewById(R.id.fab_close).performClick();
        back(details, main);
        tap(main.findViewById(R.id.categories_tab), "Favoritos");
        RecyclerView list = main.findViewById(R.id.newspapers);
        // The favorites tab lists covers in the stored order.
        waitFor("the favorites", () -> titles(list).equals(List.of("Folha do Porto", "Diário da Manhã")));
    }

    @Test
    public void coverUnfavoritedFromTheFavoritesTabLeavesItOnceItsDetailsClose() {
        // Both favorites are stored before launch, and the list opens on them in that order with
        // no tab tap.
        favorite("1001", "folha-do-porto-0");
        favorite("1000", "diario-da-manha-0");
        startMain();
        RecyclerView list = main.findViewById(R.id.newspapers);
        waitFor("the favorites", () -> titles(list).equals(List.of("Folha do Porto", "Diário da Manhã")));
        settle();

        tap(list, "Folha do Porto");
        // A one-element array lets the lambda keep the intent it takes off the queue, since
        // lambdas capture only effectively final locals.
        Intent[] started = new Intent[1];
        waitFor("the cover details", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        cover(main);
        // Details is built from the captured intent, so its pause, stop and destroy can each be
        // driven at a chosen moment.
        ActivityController<NewspaperDetailsActivity> details =
                Robolectric.buildActivity(NewspaperDetailsActivity.class, started[0]).setup();
        details.get().findViewById(R.id.fab_options).performClick();
        details.get().findViewById(R.id.star_covers).performClick();
        assertSnackbar(details.get(), R.string.cover_unfavorited);
        details.get().findViewById(R.id.fab_close).performClick();
        // The pause comes before main returns, and stop and destroy come after. The cover must
        // leave the list only once its details have closed.
        details.pause();
        back(details.get(), main);
        details.stop().destroy();

        // Only the other favorite remains, and storage agrees with the list.
        waitFor("the list without it", () -> titles(list).equals(List.of("Diário da Manhã")));
        assertEquals(List.of("1000"), storedFavorites());
    }

    @Test
    public void bannerFailsToFillAndStaysHiddenAfterZoom() {
        NewspaperDetailsActivity details = openCover("Diário da Manhã");
        View container = details.findViewById(R.id.includeAddView);
        ViewGroup adHolder = details.findViewById(R.id.publisherAdView);
        // The ad view is added as the holder's only child. Hiding the holder marks the failed
        // request.
        waitFor("the ad request", () -> adHolder.getChildCount() == 1);
        waitFor("the ad failure", () -> adHolder.getVisibility() == View.GONE);
        assertFalse(details.getViewModel().isBannerLoaded());

        View image = ((HackyViewPager) details.findViewById(R.id.vp_cover_details)).findViewWithTag(0);
        awaitImage(image);
        // Three double taps zoom in and come back to the smallest scale. The controls return, but
        // the container stays hidden with no banner loaded.
        doubleTap(image);
        doubleTap(image);
        doubleTap(image);
        assertTrue(((FloatingActionButton) details.findViewById(R.id.fab_close)).isOrWillBeShown());
        assertEquals(View.GONE, container.getVisibility());
    }

    /** Starts the app past the walkthrough and taps the cover with that title in the list. */
    private NewspaperDetailsActivity openCover(String title) {
        startMain();
        RecyclerView list = main.findViewById(R.id.newspapers);
        waitFor("the covers", () -> titles(list).contains(title));
        settle();
        tap(list, title);
        // The start is peeked, not removed, so next can still take it. options holds the
        // transition bundle that the first test reads.
        openedWith = shadowOf(main).peekNextStartedActivityForResult().options;
        NewspaperDetailsActivity details = (NewspaperDetailsActivity) next("the cover details");
        cover(main);
        return details;
    }

    private void startMain() {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        main = (MainActivity) next("main");
    }

    /** The shared elements the list's return transition maps the opened cover's name to. */
    private Map<String, View> returnTransition() {
        // Reads the activity's private exit transition listener. Calling it with the name the
        // cover opened with, gallery_transition + 1, fills the map as the return transition would.
        SharedElementCallback callback = ReflectionHelpers.getField(main, "mExitTransitionListener");
        Map<String, View> elements = new HashMap<>();
        callback.onMapSharedElements(new ArrayList<>(List.of(app.getString(R.string.gallery_transition) + 1)), elements);
        return elements;
    }

    /** Waits, as a reader does, until the list's loads are all in and shown. */
    private void settle() {
        // Both conditions are needed: no counted io task is pending, and no message waits on the
        // main looper, so results posted back from the io thread have been delivered.
        waitFor("the loads to end", () -> backgroundTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void undo(Activity activity) {
        activity.findViewById(R.id.snackbar_action).performClick();
        // Waiting until the snackbar text leaves the hierarchy means a later snackbar check sees a
        // new one.
        waitFor("the snackbar to go", () -> activity.findViewById(R.id.snackbar_text) == null);
    }

    /** Waits for the cover's image load to end: its result fits the image anew, dropping any zoom. */
    private static void awaitImage(View image) {
        // Glide keeps its request on the view under this tag. The wait ends once that request is
        // no longer running.
        waitFor("the cover image", () -> !((Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isRunning());
    }

    private static void doubleTap(View view) {
        // Two taps at the same point, 100 ms apart, each an ACTION_DOWN followed by an ACTION_UP
        // 50 ms later.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at));
            view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at + 50));
        }
        // The condition is always true, so this call matters only for what waitFor does around its
        // check, before the zoom state is read.
        waitFor("the zoom", () -> true);
    }

    private static MotionEvent event(int action, long at) {
        // The arguments are downTime, eventTime, action, x, y and metaState, so every event lands
        // at (100, 100).
        return MotionEvent.obtain(at, at, action, 100, 100, 0);
    }

    /** Titles of the covers the list shows, in order. */
    public static List<String> titles(RecyclerView list) {
        // Reads only attached rows and skips those without a title view, so the result can be
        // shorter than the child count.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.pub_title_text);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
