/*
 * Checks the tutorial popups on the main screen. With the walkthrough skipped, main first shows
 * the covers tutorial, and closing it turns off only the covers flag. Switching to the news list
 * shows the news tutorial, and dismissing it turns that flag off too. Once both are off, neither
 * switching back nor a new start shows another popup.
 */
package pt.sapo.mobile.android.newsstand.ui.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;

public class TutorialsTest extends AppTest {

    /**
     * Waits until the app's latest popup window exists and is showing, then returns it, so an
     * earlier popup that was dismissed does not end the wait.
     */
    private PopupWindow popup(String what) {
        waitFor(what, () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    private String title(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.tut_sub_title)).getText().toString();
    }

    @Test
    public void eachListShowsItsTutorialOnceUntilDismissed() {
        // With the walkthrough flag off, the launch lands straight on main.
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        MainActivity main = (MainActivity) next("main");
        PopupWindow covers = popup("the covers tutorial");
        assertEquals(app.getString(R.string.tut_covers_title), title(covers));
        covers.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(covers.isShowing());
        assertFalse(SharedPrefsManager.INSTANCE.getShowTutorialCovers());
        assertTrue(SharedPrefsManager.INSTANCE.getShowTutorialNews());

        ((View) main.findViewById(R.id.activated_switch).getParent()).performClick();
        PopupWindow news = popup("the news tutorial");
        assertEquals(app.getString(R.string.tut_news_title), title(news));
        // Dismissing from code rather than through the close button must clear the flag all the
        // same.
        news.dismiss();
        assertFalse(SharedPrefsManager.INSTANCE.getShowTutorialNews());

        // Back on covers, and at the next start, no tutorial comes back.
        ((View) main.findViewById(R.id.activated_switch).getParent()).performClick();
        waitFor("the covers again", () -> true);
        launch(null);
        next("main again");
        waitFor("a while", () -> true);
        // The latest popup is still the dismissed news one, so nothing was shown after it.
        assertSame(news, shadowOf(app).getLatestPopupWindow());
        assertFalse(news.isShowing());
    }
}
