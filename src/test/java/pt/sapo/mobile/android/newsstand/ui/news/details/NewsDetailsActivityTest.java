/*
 * Exercises the news details screens opened from the news list and from search. Three static
 * helpers are shared with the gallery and saved-news tests. openNewsList starts the app and waits
 * for bound rows, tapNewsItem clicks a row's card, and page finds the details fragment that is
 * resumed. The tests then read that page's text views, the pager adapter's last viewed-event
 * params, and the intents Robolectric records for the share and browser actions.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.function.Function;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity;
import pt.sapo.mobile.android.newsstand.utils.AppTextUtils;

public class NewsDetailsActivityTest extends AppTest {

    /** Starts the app and switches to the news section, as the section switch does. */
    public static MainActivity openNewsList(Runnable launch, Function<String, Activity> next) {
        // This runs before launch.run(). launch and next come in as functions because these
        // helpers are static and must use the calling test's instance methods.
        SharedPrefsManager.INSTANCE.setShowWalkTrough(false);
        launch.run();
        MainActivity main = (MainActivity) next.apply("main");
        // A null section argument is what this test relies on to switch main to the news section.
        main.onSectionSelected(null);
        // The wait covers both the list view existing and having at least one child, so
        // tapNewsItem finds laid-out rows.
        waitFor("the news list", () -> main.findViewById(R.id.news_rv) != null
                && ((RecyclerView) main.findViewById(R.id.news_rv)).getChildCount() > 0);
        return main;
    }

    /** Taps the news list's item at position, as a reader does. */
    public static void tapNewsItem(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.news_rv);
        // Scrolling first matters because positions off screen have no view holder, and the click
        // below would then hit null.
        list.scrollToPosition(position);
        waitFor("the item", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vCard).performClick();
    }

    /** The page the pager shows (the only resumed page). */
    public static View page(Activity details) {
        // ViewPager creates and starts neighbour pages ahead of time, but only the page it shows
        // is resumed. If no fragment qualifies, an AssertionError fails the test instead of
        // returning null.
        for (Fragment fragment : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseNewsDetailsFragment && fragment.isResumed()) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Assumes that id is a TextView inside the page. A missing view gives a NullPointerException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void listItemOpensThePagerAtItSwipesSharesAndOpensTheBrowser() {
        tapNewsItem(openNewsList(() -> launch(null), this::next), 1);
        Activity details = next("the news details");
        assertTrue(details instanceof NewsListDetailsActivity);
        ViewPager pager = details.findViewById(R.id.vp_news_details);
        // The item at position 1 was tapped, so the pager opens on index 1.
        assertEquals(1, pager.getCurrentItem());
        View page = page(details);
        assertEquals("Aviso amarelo por chuva forte no norte", text(page, R.id.news_title));
        assertEquals("Proteção civil pede cuidado nas estradas.", text(page, R.id.news_lead));
        assertTrue(text(page, R.id.news_body).contains("Texto completo da notícia"));
        assertEquals("Folha do Porto", text(page, R.id.news_feed));
        // Formatting is off by default: the body keeps its own styling.
        assertEquals(1, boldSpans(page));
        // The viewed event last sent is the shown page's, not a neighbour built ahead of it.
        NewsPagerAdapter adapter = (NewsPagerAdapter) pager.getAdapter();
        // The opening event's params name the tapped item and the source "thumbnail_click".
        assertEquals("Aviso amarelo por chuva forte no norte", adapter.params.get("news_title"));
        assertEquals("thumbnail_click", adapter.params.get("source_event"));

        pager.setCurrentItem(0);
        // The condition is always true, so this call matters only for what waitFor does around its
        // check, before page() is read again.
        waitFor("the first page", () -> true);
        page = page(details);
        assertEquals("Governo aprova plano de investimento na ferrovia", text(page, R.id.news_title));
        assertEquals("Governo aprova plano de investimento na ferrovia", adapter.params.get("news_title"));
        // After the swipe, the last event names the new page and changes its source to
        // "full_screen_swipe".
        assertEquals("full_screen_swipe", adapter.params.get("source_event"));

        page.findViewById(R.id.action_share).performClick();
        // getNextStartedActivity takes the latest recorded start off the queue. Share is read
        // before the browser click, so each intent is matched to its own action.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The item's URL travels inside the chooser's EXTRA_INTENT, not on the chooser itself.
        assertEquals("https://noticias.example/ferrovia-plano",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.action_browser).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://noticias.example/ferrovia-plano", browser.getDataString());
    }

    /**
     * Counts StyleSpan spans over the whole body. The cast requires the body text to be a Spanned.
     */
    private static int boldSpans(View page) {
        Spanned body = (Spanned) ((TextView) page.findViewById(R.id.news_body)).getText();
        return body.getSpans(0, body.length(), StyleSpan.class).length;
    }

    @Test
    public void formattingOnAppliesTheStoredTextSizeOverTheBodysOwnStyling() {
        MainActivity main = openNewsList(() -> launch(null), this::next);
        // Set after the start, whose first-run migration writes both settings.
        SharedPrefsManager.INSTANCE.setFormattingEnabled(true);
        // The size index is stored after the launch, as the comment above explains; otherwise the
        // start would overwrite it.
        SharedPrefsManager.INSTANCE.setTextSizeIndex(AppTextUtils.TextSizeIndex.VERY_BIG.getIndex());
        tapNewsItem(main, 1);
        View page = page(next("the news details"));
        // Here there are 0 spans, against 1 in the first test: with formatting on, the body's own
        // styling is gone.
        assertEquals(0, boldSpans(page));
        assertTrue(text(page, R.id.news_body).contains("Aviso amarelo por chuva forte no norte."));
        // The expected size is 16 + 4 = 20 sp, converted to pixels with the app's display metrics.
        // The 0.01 tolerance absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16 + 4, app.getResources().getDisplayMetrics()),
                ((TextView) page.findViewById(R.id.news_body)).getTextSize(), 0.01);
    }

    @Test
    public void searchResultFetchesTheFullItemByItsUrl() {
        // The search screen's query fills this cache; its news tab then opens the details so.
        SearchRepository.getInstance().queryNews("ferrovia", "PT_Search_News", null, 0, 10).blockingFirst();
        // The intent carries only a position into the search cache filled above, plus the search
        // flag and category. The full item is fetched after the activity starts.
        Intent intent = new Intent(app, NewsSearchDetailsActivity.class)
                .putExtra("position", 0).putExtra("search", true).putExtra("category", "search");
        Activity details = start(intent);
        // The progress view going GONE marks the end of the full item load. The assertions after
        // it read parts only the full item has: the body text, the gallery button and the view
        // model's item.
        waitFor("the full item", () -> page(details).findViewById(R.id.progress).getVisibility() == View.GONE);
        View page = page(details);
        assertEquals("Governo aprova plano de investimento na ferrovia", text(page, R.id.news_title));
        assertTrue(text(page, R.id.news_body).contains("Texto completo da notícia"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_gallery).getVisibility());
        assertNotNull(((NewsSearchDetailsActivity) details).getViewModel().getNewsItem().getValue());

        page.findViewById(R.id.action_browser).performClick();
        // The browser opens the URL of the item fetched through the search path.
        assertEquals("https://noticias.example/ferrovia-plano", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
