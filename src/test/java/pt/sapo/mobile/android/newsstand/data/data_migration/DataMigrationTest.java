/*
 * Checks the one-time move of an older version's data into the current app. That data is
 * preferences under their old names, widget settings keyed by widget id, and favorites, saved news
 * and photos from an old SQLite file, banca.db. Helpers build that file with tables of fixed
 * column counts and put values at the column positions the migration reads, leaving the other
 * columns null. The first test runs the whole migration through the splash screen and checks the
 * progress steps, moved data, broadcasts to the widget providers, and removal of the old file. The
 * others call single migration steps directly for text sizes, sections, a missing database and
 * photo rules.
 */
package pt.sapo.mobile.android.newsstand.data.data_migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewsAppWidgetProvider;
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewspapersAppWidgetProvider;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsWithGallery;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsModel;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository;
import pt.sapo.mobile.android.newsstand.data.repositories.WidgetRepository;
import pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel;
import pt.sapo.mobile.android.newsstand.ui.walkthrough.WalkThroughActivity;
import pt.sapo.mobile.android.newsstand.utils.AppTextUtils;

public class DataMigrationTest extends AppTest {

    /**
     * The action each widget provider is sent once migration ends.
     */
    private static final String MIGRATED = "pt.sapo.mobile.android.newsstand_ACTION_DATA_MIGRATED";

    @Test
    public void firstStartMovesTheOlderVersionsDataAndTheNextStartLeavesItAlone() {
        // Old preferences: a section, a text size modifier of 4 and formatting switched on.
        app.getSharedPreferences("BancaJornaisV3Preferences", Context.MODE_PRIVATE).edit()
                .putString("ActiveDrawerSection", "News").putInt("TextSizeModifier", 4)
                .putBoolean("FormattingEnabled", true).commit();
        // Widget settings are keyed by a numeric suffix. Widget 7 has parent Covers and an empty
        // history request; widget 9 has parent NewsRoot and a history request.
        app.getSharedPreferences("BancaAppWidgets", Context.MODE_PRIVATE).edit()
                .putString("Title7", "Desportivos").putString("SelectedGroup7", "Nacionais")
                .putString("ParentId7", "Covers").putString("NamedRequest7", "PT_Sport")
                .putString("NamedRequestHistory7", "").putString("Operation7", "and")
                .putString("Title9", "Economia").putString("SelectedGroup9", "Portugal")
                .putString("ParentId9", "NewsRoot").putString("NamedRequest9", "PT_Economy")
                .putString("NamedRequestHistory9", "PT_EconomyHistory").putString("Operation9", "").commit();
        // n1 has the gallery flag and three photos; n2 has the image flag, one photo and a video
        // URL.
        SQLiteDatabase old = oldDatabase();
        favorite(old, "src-1", "np-1");
        favorite(old, "src-2", "np-2");
        news(old, "n1", 1, 0, null);
        photo(old, "n1", "lead");
        photo(old, "n1", "second");
        photo(old, "n1", "third");
        news(old, "n2", 0, 1, "http://video/n2");
        photo(old, "n2", "only");
        old.close();

        List<Integer> progress = new ArrayList<>();
        // The observer is attached after the splash starts, and the values it collects are checked
        // below.
        Activity splash = launch(null);
        new ViewModelProvider((FragmentActivity) splash).get(SplashScreenViewModel.class)
                .getCurrentProgress().observeForever(progress::add);
        // Reaching the walkthrough means the splash flow, migration included, has ended.
        assertTrue(next("the walkthrough") instanceof WalkThroughActivity);

        // Only the first seven progress values are checked, in order; the bar itself must end at
        // 100.
        assertEquals(Arrays.asList(5, 15, 30, 50, 70, 75, 80), progress.subList(0, 7));
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progress)).getProgress());
        // Sorting by the new rows' ids gives a stable order, which here matches the insertion
        // order np-1, np-2.
        assertEquals(Arrays.asList("np-1", "np-2"), FavoritesRepository.getInstance().getFavoritesSync().stream()
                .sorted(Comparator.comparing(FavoritesEntity::getId))
                .map(FavoritesEntity::getNewspaperId).collect(Collectors.toList()));
        List<NewsWithGallery> saved = NewsModel.getInstance().getAllSavedToOffline().blockingGet();
        // Sorting by identifier puts n1 at index 0 and n2 at index 1.
        saved.sort(Comparator.comparing(n -> n.getNewsEntity().getIdentifier()));
        NewsEntity n1 = saved.get(0).getNewsEntity();
        assertEquals("n1", n1.getIdentifier());
        assertEquals("title n1", n1.getTitle());
        // With the gallery flag set, the first photo, lead, becomes the main photo and the rest
        // form the gallery in insertion order.
        assertEquals("lead", n1.getPhoto().getTitle());
        assertEquals(Arrays.asList("second", "third"), titles(saved.get(0)));
        assertNull(n1.getVideo());
        NewsEntity n2 = saved.get(1).getNewsEntity();
        // With only the image flag set, the single photo becomes the main photo and the gallery
        // stays empty. Its 640 comes from column 14 and its 480 from column 5.
        assertEquals("only", n2.getPhoto().getTitle());
        assertEquals(640, n2.getPhoto().getDimension().getWidth());
        assertEquals(480, n2.getPhoto().getDimension().getHeight());
        assertTrue(saved.get(1).getPhotos().isEmpty());
        // The video URL comes from column 19 because the video flag in column 7 is 1.
        assertEquals("http://video/n2", n2.getVideo().getUrl());

        // ParentId Covers maps to section Cover, and SelectedGroup, Title, NamedRequest and
        // Operation carry over unchanged.
        WidgetEntity covers = WidgetRepository.getInstance().getSynchronousWidgetConfig(7);
        assertEquals("Cover", covers.getSection());
        assertEquals("Nacionais", covers.getCategory());
        assertEquals("Desportivos", covers.getTitle());
        assertEquals("PT_Sport", covers.getNamedRequest());
        assertEquals("and", covers.getOperation());
        WidgetEntity news = WidgetRepository.getInstance().getSynchronousWidgetConfig(9);
        assertEquals("News", news.getSection());
        // The history request of widget 9 lands in namedRequest1.
        assertEquals("PT_EconomyHistory", news.getNamedRequest1());
        // Collects the migrated broadcasts by target component: the covers provider first, then
        // the news provider, each exactly once.
        List<String> told = shadowOf(app).getBroadcastIntents().stream().filter(i -> MIGRATED.equals(i.getAction()))
                .map(i -> i.getComponent().getClassName()).collect(Collectors.toList());
        assertEquals(Arrays.asList(BancaNewspapersAppWidgetProvider.class.getName(),
                BancaNewsAppWidgetProvider.class.getName()), told);

        assertEquals(SharedPrefsManager.ActiveDrawerSection.News.name(), SharedPrefsManager.INSTANCE.getActiveDrawerSection());
        // Modifier 4 maps to the BIG text size index.
        assertEquals(AppTextUtils.TextSizeIndex.BIG.getIndex(), SharedPrefsManager.INSTANCE.getTextSizeIndex());
        assertTrue(SharedPrefsManager.INSTANCE.getFormattingEnabled());
        assertTrue(SharedPrefsManager.INSTANCE.getMigrationDone());
        // A done flag is stored and the old file is deleted.
        assertFalse(app.getDatabasePath("banca.db").exists());

        // An old database showing up again is left alone on the next start.
        old = oldDatabase();
        // A rebuilt old file with a new favorite tests that the done flag stops a second
        // migration.
        favorite(old, "src-3", "np-3");
        old.close();
        progress.clear();
        splash = launch(null);
        new ViewModelProvider((FragmentActivity) splash).get(SplashScreenViewModel.class)
                .getCurrentProgress().observeForever(progress::add);
        next("the walkthrough again");
        // No progress value of 5 means the migration steps did not run. The favorites stay at two
        // and the file is left in place.
        assertFalse(progress.contains(5));
        assertEquals(2, FavoritesRepository.getInstance().getFavoritesSync().size());
        assertTrue(app.getDatabasePath("banca.db").exists());
    }

    @Test
    public void oldTextSizesAndSectionsMapToTheNewOnes() {
        // Each pair maps an old modifier to its expected index. Modifier 2 has no mapping, so it
        // keeps VERY_BIG from the row before it, which makes the row order matter.
        int[][] modifierToIndex = {{-4, AppTextUtils.TextSizeIndex.VERY_SMALL.getIndex()},
                {-2, AppTextUtils.TextSizeIndex.SMALL.getIndex()}, {0, AppTextUtils.TextSizeIndex.NORMAL.getIndex()},
                {4, AppTextUtils.TextSizeIndex.BIG.getIndex()}, {8, AppTextUtils.TextSizeIndex.VERY_BIG.getIndex()},
                {2, AppTextUtils.TextSizeIndex.VERY_BIG.getIndex()}};  // unknown: unchanged
        for (int[] pair : modifierToIndex) {
            app.getSharedPreferences("BancaJornaisV3Preferences", Context.MODE_PRIVATE).edit()
                    .putInt("TextSizeModifier", pair[0]).commit();
            // Each run reads the old modifier just written and overwrites the current index.
            new MigratePreferences().execute();
            assertEquals("modifier " + pair[0], pair[1], SharedPrefsManager.INSTANCE.getTextSizeIndex());
        }
        // This test never set an old section or formatting value, and these are the results.
        assertEquals("Covers", SharedPrefsManager.INSTANCE.getActiveDrawerSection());
        assertFalse(SharedPrefsManager.INSTANCE.getFormattingEnabled());

        app.getSharedPreferences("BancaJornaisV3Preferences", Context.MODE_PRIVATE).edit()
                .putString("ActiveDrawerSection", "Archive").commit();
        new MigratePreferences().execute();
        assertEquals("News", SharedPrefsManager.INSTANCE.getActiveDrawerSection());
        app.getSharedPreferences("BancaJornaisV3Preferences", Context.MODE_PRIVATE).edit()
                .putString("ActiveDrawerSection", "Covers").commit();
        new MigratePreferences().execute();
        assertEquals("Covers", SharedPrefsManager.INSTANCE.getActiveDrawerSection());
    }

    @Test
    public void withoutAnOldDatabaseNothingIsCreatedOrMoved() {
        // With no banca.db present, both steps finish without creating the file or adding rows.
        new FavoritesMigration("banca.db", "").execute();
        new NewsMigration("banca.db", "").execute();
        assertFalse(app.getDatabasePath("banca.db").exists());
        assertTrue(FavoritesRepository.getInstance().getFavoritesSync().isEmpty());
        assertTrue(NewsModel.getInstance().getAllSavedToOffline().blockingGet().isEmpty());
    }

    @Test
    public void newsGetPhotosOnlyWhenMarkedAndWhenTheirRowsExist() {
        SQLiteDatabase old = oldDatabase();
        // marked has both flags but no photo rows, and unmarked has a photo row but neither flag;
        // both are saved with no photos.
        news(old, "marked", 1, 1, null);
        news(old, "unmarked", 0, 0, null);
        photo(old, "unmarked", "unflagged");
        old.close();

        new NewsMigration("banca.db", "").execute();

        List<NewsWithGallery> saved = NewsModel.getInstance().getAllSavedToOffline().blockingGet();
        saved.sort(Comparator.comparing(n -> n.getNewsEntity().getIdentifier()));
        assertEquals(Arrays.asList("marked", "unmarked"), saved.stream()
                .map(n -> n.getNewsEntity().getIdentifier()).collect(Collectors.toList()));
        for (NewsWithGallery news : saved) {
            assertNull(news.getNewsEntity().getPhoto());
            assertTrue(news.getPhotos().isEmpty());
        }
    }

    /**
     * Gallery photo titles in stored order, for comparing against the expected list.
     */
    private static List<String> titles(NewsWithGallery news) {
        return news.getPhotos().stream().map(p -> p.getTitle()).collect(Collectors.toList());
    }

    /** The older version's database, its tables with the columns at the positions the migration reads. */
    private SQLiteDatabase oldDatabase() {
        // CREATE TABLE IF NOT EXISTS keeps existing rows if the file is already there. The three
        // tables have 19, 20 and 15 columns.
        SQLiteDatabase db = app.openOrCreateDatabase("banca.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS FavoritesNewspaperTable (" + columns(19, -1, null) + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS SavedNewsHighlightsTable (" + columns(20, -1, null) + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS SavedPhotoTable (" + columns(15, 1, "contentId") + ")");
        return db;
    }

    /**
     * Names each column c plus its position, except at namedAt, which gets name. For example,
     * columns(3, 1, "contentId") gives c0, contentId, c2; a namedAt of -1 names none.
     */
    private static String columns(int count, int namedAt, String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "" : ", ").append(i == namedAt ? name : "c" + i);
        }
        return sb.toString();
    }

    /** Inserts a row of the given width, its values by column position (index, value pairs). */
    private static void row(SQLiteDatabase db, String table, int width, Object... at) {
        // Unset positions stay null. For example, width 19 with the pair (15, "np-1") sets
        // values[15] and leaves 18 nulls.
        Object[] values = new Object[width];
        for (int i = 0; i < at.length; i += 2) {
            values[(Integer) at[i]] = at[i + 1];
        }
        // One placeholder per column, so the bound values always match the table's column count.
        String marks = String.join(", ", Collections.nCopies(width, "?"));
        db.execSQL("INSERT INTO " + table + " VALUES (" + marks + ")", values);
    }

    private static void favorite(SQLiteDatabase db, String itemId, String newspaperId) {
        // The newspaper id goes in column 15, the item id in 17 and a name in 18.
        row(db, "FavoritesNewspaperTable", 19, 15, newspaperId, 17, itemId, 18, "paper " + newspaperId);
    }

    private static void news(SQLiteDatabase db, String id, int gallery, int image, String video) {
        // The body goes in column 1, id in 2, gallery, image and video flags in 5, 6 and 7, title
        // in 17 and video URL in 19. The video flag is 1 only when a URL is given.
        row(db, "SavedNewsHighlightsTable", 20, 1, "body " + id, 2, id, 3, 1_600_000_000, 5, gallery, 6, image,
                7, video == null ? 0 : 1, 11, "lead " + id, 12, "PT_Latest", 16, "Producer", 17, "title " + id,
                18, "http://news/" + id, 19, video);
    }

    private static void photo(SQLiteDatabase db, String contentId, String title) {
        // Column 1 holds the news id the photo belongs to, 12 its title, 13 its URL, and columns
        // 14 and 5 the 640 and 480 read back as width and height.
        row(db, "SavedPhotoTable", 15, 1, contentId, 2, "credits", 3, "about " + title, 5, 480,
                12, title, 13, "http://photo/" + title, 14, 640);
    }
}
