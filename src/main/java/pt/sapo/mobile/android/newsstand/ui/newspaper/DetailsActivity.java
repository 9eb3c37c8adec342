/*
 * Base activity for detail screens that shares a link, opens a link in the browser, or opens the
 * archive screen for a newspaper. The share and browser actions first log an analytics event. The
 * event's parameter keys depend on whether the event name is the news variant or not. After
 * logging, each action launches a system intent. The public string constants are the intent extra
 * keys that the detail screens and the archive screen use to pass data to each other.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.archive.NewspaperHistoryActivity;

public abstract class DetailsActivity extends AppCompatActivity {

    public static final String TAG = DetailsActivity.class.getSimpleName();
    /**
     * Extra keys used between screens: NewspaperHistoryActivity sends NAMED_REQUEST and POSITION
     * to the details screen, and BaseNewspaperDetailsActivity reads CATEGORY, SUB_CATEGORY and
     * NAMED_REQUEST from its launching intent.
     */
    public static final String CATEGORY = "category";
    public static final String SUB_CATEGORY = "sub_category";
    public static final String NAMED_REQUEST = "named_request";
    public static final String POSITION = "position";
    public static final String SEARCH = "search";


    // *************************** Share / Browser *************************** //

    protected void shareItem(final String title, final String format, final String url, final String event, final String category, final String subCategory) {
        HashMap<String, String> param = new HashMap<>();

        // event must not be null, since equals is called on it. Only the exact "news_share" logs
        // the news_* keys. Any other event, such as "newspaper_share" from shareClicked, logs the
        // newspaper keys, so the category argument lands under "partner" in one case and
        // "category" in the other.
        if (event.equals("news_share")) {
            param.put("news_title", title);
            param.put("news_url", url);
            param.put("partner", category);
            param.put("category", subCategory);
        } else {
            param.put("newspaper", title);
            param.put("category", category);
            param.put("subcategory", subCategory);
        }
        MyAnalytics.getInstance().addEventWithParamsArray(event, param);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The subject stays empty when format is null. "magazine" picks the magazine title string,
        // and any other non-null format picks the newspaper one.
        String pushTitle = "";
        if (format != null) {
            pushTitle = format.equals("magazine") ?
                    getString(R.string.share_cover_title_magazine, title) : getString(R.string.share_cover_title_newspaper, title);
        }

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, pushTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        // The URL is also put under "sms_body" for messaging apps that read that extra rather than
        // EXTRA_TEXT.
        shareIntent.putExtra("sms_body", url);
        shareIntent.setType("text/plain");

        // Wrapping the intent in createChooser shows the app picker on every share instead of
        // going straight to a default app.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_covers_choser_dialog_title)));
    }

    protected void openBrowser(String url, String event, String category, String subCategory, String title) {
        HashMap<String, String> param = new HashMap<>();
        // Uses the same key scheme as shareItem: "news_open_browser" logs the news keys, and
        // anything else, such as "newspaper_open_browser" from openOnBrowser, logs the newspaper
        // keys. The event is logged before the launch, so it is recorded even when no app can open
        // the link.
        if (event.equals("news_open_browser")) {
            param.put("news_title", title);
            param.put("partner", category);
            param.put("category", subCategory);
            param.put("news_url", url);
        } else {
            param.put("newspaper", title);
            param.put("category", category);
            param.put("subcategory", subCategory);
        }
        MyAnalytics.getInstance().addEventWithParamsArray(event, param);

        try {
            Intent intentMobile = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intentMobile);
        } catch (Exception e) {
            // Any exception from parsing the URL or starting the activity is reported to
            // Crashlytics and then swallowed, so the caller carries on normally.
            FirebaseCrashlytics.getInstance().recordException(e);
            // No activity could open the link.
            Log.d(TAG, "Exception: " + e.getMessage());
        }
    }

    // ****************************** Archive ******************************** //

    /**
     * Start new newspaper history activity.
     */
    protected void startHistoryActivity(NewspaperEntity newspaper) {
        Intent intent = new Intent(this, NewspaperHistoryActivity.class);
        // The entity travels as a Serializable extra, and NewspaperHistoryActivity reads it back
        // with getSerializableExtra under this same key.
        intent.putExtra(NewspaperHistoryActivity.NEWSPAPER_EXTRA, newspaper);
        startActivity(intent);
    }
}
