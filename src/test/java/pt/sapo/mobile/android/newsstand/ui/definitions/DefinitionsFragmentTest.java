/*
 * Drives the settings screens of the main activity. It opens settings from the main screen's
 * button, switches the start section, plays the tutorial dialog, and opens the format screen with
 * its shared-element header transition. The assertions read the stored choices straight from the
 * preferences file. Every test starts through startMain. nextStart clears SharedPrefsManager's
 * in-memory copies before relaunching, so that relaunch reads the stored values again. tapTick and
 * sp turn touch positions and pixel sizes into the bar's five ticks and sp sizes.
 */
package pt.sapo.mobile.android.newsstand.ui.definitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.tickseekbar.TickSeekBar;
import pt.sapo.mobile.android.newsstand.ui.news.list.NewsListFragment;
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.NewspaperFragment;
import pt.sapo.mobile.android.newsstand.ui.tutorials.definitions_tutorial.TutorialDialogFragment;
import pt.sapo.mobile.android.newsstand.utils.AppTextUtils;
import pt.sapo.mobile.android.newsstand.utils.transitions.HeaderTransition;

public class DefinitionsFragmentTest extends AppTest {

    /**
     * Walks through every entry of the settings screen in turn and ends back on the covers with an
     * empty back stack.
     */
    @Test
    public void settingsButtonOpensTheSettingsWhoseChoicesAreStoredAndTheFormatScreen() {
        FragmentActivity main = startMain();
        View settings = openSettings(main);
        // The version line is the app name, the version label and "1.0", joined by single spaces.
        assertEquals(app.getString(R.string.app_name_action_bar) + " " + app.getString(R.string.version) + " 1.0",
                ((TextView) settings.findViewById(R.id.app_version)).getText().toString());

        click(settings, R.id.switch_container);
        // One tap on the switch row stores "News" as the section to open.
        assertEquals("News", prefs().getString(SharedPrefsManager.SHARED_PREFERENCES_ACTIVE_DRAWER_SECTION, null));

        click(settings, R.id.tutorial_container);
        Fragment settingsFragment = current(main);
        // The tutorial is a child fragment of the settings fragment, so the test waits until that
        // child manager holds it.
        waitFor("the tutorial", () -> !settingsFragment.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment tutorial = (DialogFragment) settingsFragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(tutorial instanceof TutorialDialogFragment);
        ViewPager pages = tutorial.requireView().findViewById(R.id.vp_container);
        // The expected texts are listed in page order, from page 0 to page 4.
        int[] texts = {R.string.tut_text_news_archive, R.string.tut_text_covers, R.string.tut_text_fav_covers,
                R.string.tut_text_news, R.string.tut_text_fav_covers_details};
        assertEquals(texts.length, pages.getAdapter().getCount());
        for (int page = 0; page < texts.length; page++) {
            pages.setCurrentItem(page);
            String text = app.getString(texts[page]);
            // The ViewPager keeps neighbouring pages as children too, so pageShows scans every
            // child for the text.
            waitFor("tutorial page " + page, () -> pageShows(pages, text));
        }
        click(tutorial.requireView(), R.id.fab_close);
        waitFor("the tutorial to close", () -> settingsFragment.getChildFragmentManager().getFragments().isEmpty());

        click(settings, R.id.consent_container);
        // Tapping the consent row leaves the settings fragment in the container.
        assertTrue(current(main) instanceof DefinitionsFragment);

        // A one-element array lets the anonymous listener set a flag that the lambda passed to
        // waitFor can read.
        boolean[] headerMoved = new boolean[1];
        // These callbacks are registered before the tap, so the listener is added when the format
        // fragment attaches and before its transition can finish. The false flag leaves child
        // fragment managers out.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context c) {
                        if (f instanceof DefinitionsFormatFragment) {
                            assertTrue(f.getSharedElementEnterTransition() instanceof HeaderTransition);
                            ((Transition) f.getSharedElementEnterTransition()).addListener(new TransitionListenerAdapter() {
                                @Override
                                public void onTransitionEnd(@NonNull Transition transition) {
                                    headerMoved[0] = true;
                                }
                            });
                        }
                    }
                }, false);
        click(settings, R.id.formatting_container);
        waitFor("the format screen", () -> current(main) instanceof DefinitionsFormatFragment);
        waitFor("the header transition", () -> headerMoved[0]);

        View format = current(main).requireView();
        TickSeekBar seekBar = format.findViewById(R.id.seek_bar);
        // The bar stays disabled until formatting is switched on.
        assertFalse(seekBar.isEnabled());
        click(format, R.id.switch_format);
        assertTrue(prefs().getBoolean(SharedPrefsManager.SHARED_PREFERENCES_FORMATTING_ENABLED, false));
        // Tick 4 is the last of the five ticks.
        tapTick(seekBar, 4);
        assertEquals(4, prefs().getInt("TextSizeIndex", -1));
        // The sample body text is 14sp plus the modifier for the chosen index, so this expects a
        // modifier of 4 at index 4.
        assertEquals(14 + 4, sp(format, R.id.text_1), 0.01);

        click(format, R.id.fab_back);
        waitFor("back to the settings", () -> current(main) instanceof DefinitionsFragment);
        click(current(main).requireView(), R.id.fab_close);
        waitFor("back to the covers", () -> current(main) instanceof NewspaperFragment);
        // Closing settings pops everything back, leaving no back-stack entries.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * Taps every text-size tick in turn and checks the stored index and the sample sizes. It then
     * reopens the screen and toggles formatting to check what the bar shows.
     */
    @Test
    public void eachTickStoresItsTextSizeIndexAndShowsItsModifierAndFormattingOffKeepsTheIndex() {
        FragmentActivity main = startMain();
        int[] modifiers = app.getResources().getIntArray(R.array.text_size_modifier);
        // The modifier array needs exactly one entry per TextSizeIndex value, because it is
        // indexed by getIndex().
        assertEquals(AppTextUtils.TextSizeIndex.values().length, modifiers.length);
        View format = openFormat(main);
        click(format, R.id.switch_format);
        TickSeekBar seekBar = format.findViewById(R.id.seek_bar);
        // Right after formatting is switched on, the bar sits at tick 2.
        assertEquals(2, seekBar.getProgress());
        for (AppTextUtils.TextSizeIndex size : AppTextUtils.TextSizeIndex.values()) {
            tapTick(seekBar, size.getIndex());
            assertEquals(size.name(), size.getIndex(), prefs().getInt("TextSizeIndex", -1));
            assertEquals(size.name(), 14 + modifiers[size.getIndex()], sp(format, R.id.text_1), 0.01);
            // Titles use an 18sp base with the same modifier as the body, e.g. index 4 gives 18 +
            // modifiers[4].
            assertEquals(size.name(), 18 + modifiers[size.getIndex()], sp(format, R.id.title_1), 0.01);
        }
        // Leaves index 1 stored for the reopen check below.
        tapTick(seekBar, 1);

        // Opened again, the screen shows the stored index on the bar and in the sample.
        click(format, R.id.fab_back);
        format = openFormat(main);
        seekBar = format.findViewById(R.id.seek_bar);
        assertEquals(1, seekBar.getProgress());
        assertEquals(14 + modifiers[1], sp(format, R.id.text_1), 0.01);

        // Formatting off: the bar is disabled at the middle, and the stored index is kept for later.
        click(format, R.id.switch_format);
        assertFalse(prefs().getBoolean(SharedPrefsManager.SHARED_PREFERENCES_FORMATTING_ENABLED, true));
        assertFalse(seekBar.isEnabled());
        assertEquals(2, seekBar.getProgress());
        // A tap on the disabled bar must not overwrite the stored index.
        tapTick(seekBar, 4);
        assertEquals(1, prefs().getInt("TextSizeIndex", -1));
        click(format, R.id.switch_format);
        // Switching formatting back on moves the bar to the stored index, not to the middle.
        assertEquals(1, seekBar.getProgress());
    }

    /**
     * Checks that the section switch in settings decides which list the next start opens.
     */
    @Test
    public void theNextStartOpensTheSectionChosenInTheSettings() {
        FragmentActivity main = startMain();
        assertTrue(current(main) instanceof NewspaperFragment);
        View settings = openSettings(main);
        float width = app.getResources().getDimension(R.dimen.def_switch_btn_width);
        // A translation of 0 marks covers as the active side, and one switch-button width marks
        // news.
        assertEquals(0, settings.findViewById(R.id.activated_switch).getTranslationX(), 0.01);

        click(settings, R.id.switch_container);
        main = nextStart();
        assertTrue(current(main) instanceof NewsListFragment);
        settings = openSettings(main);
        assertEquals(width, settings.findViewById(R.id.activated_switch).getTranslationX(), 0.01);

        // Tapping the switch knob itself flips the choice back to covers.
        click(settings, R.id.activated_switch);
        main = nextStart();
        assertTrue(current(main) instanceof NewspaperFragment);
    }

    /**
     * Turns the walkthrough off before launching so the start goes to the main activity. It
     * returns once a fragment is in the container.
     */
    private FragmentActivity startMain() {
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        FragmentActivity main = (FragmentActivity) next("main");
        waitFor("the main list", () -> current(main) != null);
        return main;
    }

    /** A new process: the preferences are read again from their file. */
    private FragmentActivity nextStart() {
        try {
            // Passes null as the target, so every static field whose name starts with "memory" is
            // cleared. SharedPrefsManager then has to read from the file again.
            for (Field field : SharedPrefsManager.class.getDeclaredFields()) {
                if (field.getName().startsWith("memory")) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure is turned into an AssertionError so the test fails at this point.
            throw new AssertionError(e);
        }
        return startMain();
    }

    private static View openSettings(FragmentActivity main) {
        main.findViewById(R.id.btn_settings).performClick();
        waitFor("the settings", () -> current(main) instanceof DefinitionsFragment);
        return current(main).requireView();
    }

    private static View openFormat(FragmentActivity main) {
        if (!(current(main) instanceof DefinitionsFragment)) {
            openSettings(main);
        }
        click(current(main).requireView(), R.id.formatting_container);
        // Also waits for the bar to be laid out, because tapTick computes positions from its
        // width. A width of 0 would put every tap at the left padding.
        waitFor("the format screen", () -> current(main) instanceof DefinitionsFormatFragment
                && current(main).requireView().findViewById(R.id.seek_bar).getWidth() > 0);
        return current(main).requireView();
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The always-true waitFor runs after every click, so any work waitFor does before testing its
     * condition happens before the caller's next assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        waitFor("the click", () -> true);
    }

    /** A finger put down and lifted on one of the bar's five ticks. */
    private static void tapTick(TickSeekBar seekBar, int tick) {
        // Places x on a track four ticks wide. For example, a width of 440 with 20px padding on
        // each side gives a 400px track, so tick 2 lands at 20 + 200 = 220.
        float x = seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * tick / 4f;
        float y = seekBar.getHeight() / 2f;
        // Both events share one timestamp. Each event is recycled right after dispatch, since
        // MotionEvent.obtain takes it from a pool.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            seekBar.dispatchTouchEvent(event);
            event.recycle();
        }
        waitFor("the tick", () -> true);
    }

    /**
     * Turns the text size from pixels into sp. For example, 36px at a scaled density of 2.0 gives
     * 18sp.
     */
    private static float sp(View root, int id) {
        return ((TextView) root.findViewById(id)).getTextSize()
                / root.getResources().getDisplayMetrics().scaledDensity;
    }

    private static boolean pageShows(ViewPager pages, String text) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView shown = pages.getChildAt(i).findViewById(R.id.tut_text);
            if (text.contentEquals(shown.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the preferences file directly, so the assertions see what was written rather than
     * SharedPrefsManager's in-memory values.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences(SharedPrefsManager.SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE);
    }
}
