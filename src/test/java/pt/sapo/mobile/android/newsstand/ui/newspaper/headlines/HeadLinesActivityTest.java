/*
 * Drives the app from launch through the covers list and a cover's details to its headlines
 * screen. It then checks the header, the headline rows, and the favorite, share, browser and
 * archive buttons. Each step takes the activity that the previous tap started, so the order of
 * taps matters. After each favorite click and snackbar undo, the favorite is checked both in
 * stored favorites and in the app's own lookup.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.headlines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.newspaper.archive.NewspaperHistoryActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperDetailsActivityTest;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;

public class HeadLinesActivityTest extends AppTest {

    @Test
    public void headlinesButtonListsTheCoversHeadlinesAndItsButtonsFavoriteShareBrowseAndArchive() {
        // The walkthrough is switched off first so that the launched screen is the main activity
        // that next("main") expects.
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch(null);
        RecyclerView covers = next("main").findViewById(R.id.newspapers);
        // The covers fill asynchronously, so tapping before this title appears would find no row
        // to tap.
        waitFor("the covers", () -> NewspaperDetailsActivityTest.titles(covers).contains("Diário da Manhã"));
        tap(covers, "Diário da Manhã");
        Activity details = next("the cover details");
        // The options button is clicked before the board item, and the board item is what starts
        // the headlines activity.
        details.findViewById(R.id.fab_options).performClick();
        details.findViewById(R.id.cover_detail_board).performClick();
        HeadLinesActivity headlines = (HeadLinesActivity) next("the headlines");

        assertEquals("Diário da Manhã", text(headlines, R.id.header_title));
        assertEquals("Diário", text(headlines, R.id.periodicity));
        // The expected date runs the newspaper's own date string through the same two DateUtils
        // conversions, so the check follows their format rather than a fixed string.
        assertEquals(DateUtils.parseHeadLinesDate(DateUtils.parseStringDate(headlines.newspaper.getDateTime())),
                text(headlines, R.id.date));
        RecyclerView list = headlines.findViewById(R.id.headlines_list);
        List<String> texts = new ArrayList<>();
        // Only the rows currently laid out are read, so all three headlines must fit on screen for
        // the list to match.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.headline)).getText().toString());
        }
        assertEquals(List.of("Governo aprova novo plano para a ferrovia", "Chuva forte esperada no norte do país",
                "Museus com entrada livre ao domingo"), texts);

        // The first click favorites the cover and stores id "1000"; undo then removes it from
        // storage and from the app's lookup.
        headlines.findViewById(R.id.favorite).performClick();
        assertSnackbar(headlines, R.string.cover_favorited);
        assertEquals(List.of("1000"), storedFavorites());
        headlines.findViewById(R.id.snackbar_action).performClick();
        assertEquals(List.of(), storedFavorites());
        assertEquals(null, app.getFavorite("diario-da-manha-0"));
        // Waiting for the old snackbar to go keeps the next snackbar_action lookup from hitting
        // the stale one.
        waitFor("the snackbar to go", () -> headlines.findViewById(R.id.snackbar_text) == null);
        // Two clicks favorite and then unfavorite, so the snackbar shown is the unfavorite one,
        // and its undo restores "1000".
        headlines.findViewById(R.id.favorite).performClick();
        headlines.findViewById(R.id.favorite).performClick();
        assertSnackbar(headlines, R.string.cover_unfavorited);
        assertEquals(List.of(), storedFavorites());
        headlines.findViewById(R.id.snackbar_action).performClick();
        assertEquals(List.of("1000"), storedFavorites());
        assertEquals("1000", app.getFavorite("diario-da-manha-0").getId());

        headlines.findViewById(R.id.share).performClick();
        // The share goes through a chooser, so the link is read from the intent wrapped in
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://diario-da-manha.example/capa", share.getStringExtra(Intent.EXTRA_TEXT));
        headlines.findViewById(R.id.openBrowser).performClick();
        assertEquals("https://diario-da-manha.example/", shadowOf(app).getNextStartedActivity().getDataString());
        headlines.findViewById(R.id.archive).performClick();
        assertEquals(NewspaperHistoryActivity.class, next("the archive").getClass());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
