/*
 * Drives the app screen by screen with its own back stack of activity controllers, kept apart from
 * the base class's controller map. open pushes a new controller after pausing and stopping an
 * unfinished top, and current pops finished controllers and brings the uncovered one back, so
 * finishes are only noticed when the top is next asked for. follow polls the shadow application
 * for started intents and opens each one, while show prints the fragment tree and visible texts
 * and saves a numbered screenshot. The tap loop in start moves on only after follow returns, so
 * each tap sees the screen the previous step left.
 */
package pt.sapo.mobile.android.newsstand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command, not a test (its name keeps it out of the test run): starts the app from its
 * launcher intent against the stand-in API server, follows each activity it starts, prints what
 * each screen shows and saves a screenshot in target/screens/. Optional system properties:
 * section and category (the extras a widget header sends), taps (view ids or texts, comma
 * separated, pressed in order; search:TEXT submits TEXT in the screen's search field).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /** The back stack: the last is on top; the ones below are paused and stopped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Count of screens shown so far, used to number the screenshot files in showing order with two
     * digits.
     */
    private int screens;

    /**
     * Launches, then runs each tap in turn. After each action follow catches any started activity,
     * and when none started the current screen is shown again so its changes print.
     */
    @Test
    public void start() throws Exception {
        // Lowers the root java.util.logging level so only warnings and above mix with the printed
        // screens.
        java.util.logging.Logger.getLogger("").setLevel(java.util.logging.Level.WARNING);
        // Only the properties that are set become extras.
        Intent extras = new Intent();
        for (String key : new String[] {"section", "category"}) {
            if (System.getProperty(key) != null) {
                extras.putExtra(key, System.getProperty(key));
            }
        }
        // The launch goes through open so it becomes the bottom of the stack; follow(null) then
        // takes any activity the launch starts by itself.
        show(open(launcherIntent(extras)));
        follow(null);
        // An empty or absent property gives no taps, since splitting an empty string on commas
        // would give one empty tap.
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            if (tap.startsWith("search:")) {
                // Takes the first visible SearchView in the top window; setQuery with submit true
                // fires the query listener as a submit from the keyboard would.
                SearchView search = (SearchView) find(current().getWindow().getDecorView(), SearchView.class);
                // "search:" is 7 characters, so "search:lisboa" submits "lisboa".
                System.out.println("\n>> search '" + tap.substring(7) + "'");
                search.setQuery(tap.substring(7), true);
                // A condition that already holds makes waitFor only idle the main looper once, so
                // work posted by the submit runs.
                waitFor("the search", () -> true);
                if (!follow(null)) {
                    show(current());
                }
                continue;
            }
            // A tap with no match is reported and skipped, so the later taps still run.
            View view = find(tap.trim());
            if (view == null) {
                System.out.println("\n>> tap '" + tap + "': no such view on the screen");
                continue;
            }
            System.out.println("\n>> tap '" + tap + "'");
            // The snackbar already showing is recorded, so follow stops early only for a snackbar
            // this click brings.
            View snackbar = snackbar();
            view.performClick();
            waitFor("the tap", () -> true);
            if (!follow(snackbar)) {
                show(current());
            }
        }
    }

    /**
     * Lets the app go on by itself for a while; starts and shows each activity it starts, and
     * prints what it sends outside itself. A new snackbar ends the wait while it still shows.
     */
    private boolean follow(View before) throws Exception {
        // Whether any activity was opened, which tells the caller whether the screen was already
        // printed.
        boolean started = false;
        while (true) {
            Intent[] next = new Intent[1];
            try {
                // Each round waits at most 4 s for a started intent or a new snackbar; after each
                // opened activity the loop waits again, so a chain of starts is followed until the
                // app stays quiet for 4 s.
                long end = System.currentTimeMillis() + 4000;
                // The lambda stores the intent in next[0] as a side effect; an array is used
                // because a captured local must be effectively final.
                waitFor("the app", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                        || System.currentTimeMillis() > end || snackbar() != null && snackbar() != before);
            } catch (AssertionError e) {
                // A timeout of waitFor itself ends following with what was opened so far.
                return started;
            }
            // No intent means the wait ended by the 4 s limit or by a new snackbar; the caller
            // decides whether to show the screen.
            if (next[0] == null) {
                return started;
            }
            // open needs a component to load the class, so an implicit intent is only printed and
            // the loop waits again.
            if (next[0].getComponent() == null) {
                System.out.println("\n<< sent outside the app: " + describe(next[0]));
                continue;
            }
            show(open(next[0]));
            started = true;
        }
    }

    /** The snackbar on the top activity, if one shows. */
    private View snackbar() {
        // Returns the view holding the text, which stays the same object for one snackbar, so
        // follow can compare it with the one recorded before a tap.
        View text = current().findViewById(R.id.snackbar_text);
        return text == null ? null : (View) text.getParent();
    }

    /** An intent's action, data and extras (an intent among them in brackets). */
    private static String describe(Intent intent) {
        // String.valueOf prints "null" for an intent without action.
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                // An intent carried as an extra is described the same way, nested in brackets.
                text.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return text.toString();
    }

    /** Starts the activity an intent names above the current one, which Android pauses and stops. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // current() first pops finished activities and resumes the uncovered one; only a top that
        // is still running is then paused and stopped, as Android does to the activity that starts
        // another.
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // Intents reaching here must name a component; setup takes the new activity through
        // create, start, post-create, resume and visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // Returned through current(), so an activity that finished during its own setup is popped
        // at once and the one below is returned.
        return current();
    }

    /** The top activity; finished ones are destroyed and the one below comes back, as on a device. */
    private Activity current() {
        // Set when at least one finished controller is popped, so the one below is brought back
        // only then.
        boolean uncovered = false;
        // The bottom controller is never popped, so a finished launch activity stays on top.
        while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) {
            // Each finished controller goes through pause, stop and destroy in lifecycle order.
            stack.remove(stack.size() - 1).pause().stop().destroy();
            uncovered = true;
        }
        // With stack [A, B] and B finishing, B is destroyed and A goes through restart, start and
        // resume, unless A is finishing too.
        if (uncovered && !stack.get(stack.size() - 1).get().isFinishing()) {
            stack.get(stack.size() - 1).restart().start().resume();
            // Idles the looper once so work posted on return runs before the caller reads the
            // screen.
            waitFor("the activity below", () -> true);
        }
        return stack.get(stack.size() - 1).get();
    }

    private void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("\n== " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            System.out.println("fragments: " + names);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        // The latest dialog and pop-up are tracked for the whole app, so only ones still showing
        // are printed, after the window's texts and under their own markers.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            texts.add("[pop-up]");
            texts(popup.getContentView(), texts);
        }
        System.out.println("texts: " + texts);
        // The third screen shown is saved as 03- followed by the activity's simple class name.
        screenshot(root, String.format("%02d-%s", ++screens, activity.getClass().getSimpleName()));
    }

    /**
     * Depth first, each fragment's children listed right after it; child managers are read only
     * for added fragments.
     */
    private static void fragments(List<Fragment> fragments, List<String> names) {
        for (Fragment fragment : fragments) {
            names.add(fragment.getClass().getSimpleName());
            if (fragment.isAdded()) {
                fragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The marker goes before the snackbar's own text, so the printout shows where the snackbar
        // begins.
        if (view.getId() == R.id.snackbar_text) {
            texts.add("[snackbar]");
        }
        // Empty texts are skipped and newlines flattened so each text stays one entry of the
        // printed list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A visible view whose id name or text is the given one, the first that listens for clicks. */
    private View find(String tap) {
        // Dialog and pop-up are searched before the window, so their views come first and win when
        // several views match.
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            find(dialog.getWindow().getDecorView(), tap, found);
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            find(popup.getContentView(), tap, found);
        }
        find(current().getWindow().getDecorView(), tap, found);
        for (View view : found) {
            // For each match in order, walks up the parents to the first with a click listener;
            // the first match that has one wins.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        // With no clickable ancestor for any match, the first match is still returned and its
        // performClick does what the view does by default.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String tap, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up by name; getResourceEntryName throws for an id with no
        // resource entry, and such views are skipped.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).equals(tap)) {
                    found.add(view);
                }
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Texts are matched ignoring case, ids exactly.
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(tap)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), tap, found);
            }
        }
    }

    /**
     * Depth first, the first instance of type that is visible itself wins; the visibility of its
     * parents is not checked.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Failures are printed rather than thrown, so one bad screenshot does not end the run.
     */
    private static void screenshot(View root, String name) {
        try {
            // A root never laid out has zero size; it is measured and laid out at 480 by 800 so it
            // still draws.
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // White fill underneath, so transparent areas come out white in the PNG.
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            // The directory is relative to the working directory the run starts in.
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect for it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } catch (Exception e) {
            System.out.println("screenshot failed: " + e);
        }
    }
}
