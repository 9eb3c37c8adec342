/*
 * Drives two widgets one after the other through WidgetHost: add opens a widget's configure
 * activity, choose taps its category rows, and once that activity finishes view and rows read the
 * widget and tap gives the intent a row sends. The covers widget gets id 1 and the news widget id
 * 2, so each is looked up by its own id. For each widget it prints the configure result, header,
 * rows and the screen a row opens, saving screenshots named with a widget- prefix.
 */
package pt.sapo.mobile.android.newsstand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetProvider;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import pt.sapo.mobile.android.newsstand.appwidget.BancaNewsAppWidgetProvider;
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewspapersAppWidgetProvider;
import pt.sapo.mobile.android.newsstand.appwidget.WidgetHost;

/**
 * The widgets' start command, not a test (its name keeps it out of the test run): adds the covers
 * and the news widget as a launcher does, chooses their categories in each configure activity,
 * prints each widget's rows and the screen a tap on a row opens, with screenshots in
 * target/screens/. Optional system properties: covers and news (the category rows to tap in each
 * configure activity, comma separated; default "Desporto,Futebol" and "Desporto"), row (the row to
 * tap, default 0).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWidgets extends AppTest {

    @Test
    public void start() throws Exception {
        java.util.logging.Logger.getLogger("").setLevel(java.util.logging.Level.WARNING);
        // One row index is used for both widgets; a value that is not a number ends the run with
        // NumberFormatException.
        int row = Integer.parseInt(System.getProperty("row", "0"));
        widget(BancaNewspapersAppWidgetProvider.class, 1, System.getProperty("covers", "Desporto,Futebol"), row);
        widget(BancaNewsAppWidgetProvider.class, 2, System.getProperty("news", "Desporto"), row);
    }

    private void widget(Class<? extends AppWidgetProvider> provider, int id, String categories, int row) throws Exception {
        System.out.println("\n== " + provider.getSimpleName() + " #" + id);
        Activity configure = WidgetHost.add(provider, id);
        System.out.println(configure.getClass().getName() + ": " + WidgetHost.categories(configure));
        // Each category is trimmed, so "Desporto, Futebol" taps the same rows as
        // "Desporto,Futebol".
        for (String category : categories.split(",")) {
            System.out.println(">> tap '" + category.trim() + "'");
            WidgetHost.choose(configure, category.trim());
        }
        // The chosen categories must finish the configure activity within waitFor's 20 s, or the
        // run ends with an AssertionError.
        waitFor("the configuration", configure::isFinishing);
        // Any result code other than RESULT_OK prints as canceled.
        System.out.println("result: " + (shadowOf(configure).getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : "canceled"));

        View widget = WidgetHost.view(id);
        System.out.println("header: " + ((TextView) widget.findViewById(R.id.widget_category)).getText());
        for (Object texts : WidgetHost.rows(id)) {
            System.out.println("  row " + texts);
        }
        screenshot(widget, provider.getSimpleName());
        // A row index past the last row skips the tap, e.g. row 3 when the widget has three rows
        // (0 to 2).
        if (WidgetHost.rows(id).size() <= row) {
            return;
        }
        System.out.println(">> tap row " + row);
        Activity screen = start(WidgetHost.tap(id, row));
        // The opened screen holds either a cover pager or a news pager; with neither, pager is
        // null and the wait below ends at once.
        ViewPager pager = screen.findViewById(R.id.vp_cover_details) != null
                ? screen.findViewById(R.id.vp_cover_details) : screen.findViewById(R.id.vp_news_details);
        // Waits for the adapter to be set, so the page count below is read from a pager that has
        // one.
        waitFor("the screen", () -> pager == null || pager.getAdapter() != null);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        if (pager != null) {
            System.out.println("page " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
        }
        System.out.println("texts: " + WidgetHost.texts(root));
        screenshot(root, screen.getClass().getSimpleName());
    }

    private static void screenshot(View root, String name) {
        try {
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
            }
            // The height is capped at 800, so a taller widget or screen is cut off below that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.min(root.getHeight(), 800), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, "widget-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } catch (Exception e) {
            System.out.println("screenshot failed: " + e);
        }
    }
}
