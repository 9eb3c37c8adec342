package pt.sapo.mobile.android.newsstand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.subjects.BehaviorSubject;
import newsstand.stub.ApiServer;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository;
import pt.sapo.mobile.android.newsstand.eventbus.RxBus;

/**
 * Runs the app under Robolectric against the stand-in API server (started once, its URL in the
 * API setting), and gives each test the app's singletons anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        if (System.getProperty("newsstand.api.url") == null) {
            try {
                System.setProperty("newsstand.api.url", ApiServer.start(0).url());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Classes whose static "instance" holds a store or repository of the app. */
    private static final String[] SINGLETONS = {
            "data.local.database.AppDatabase", "data.repositories.ConfigurationRepository",
            "data.repositories.NewspaperRepository", "data.repositories.NewsRepository",
            "data.repositories.WidgetRepository", "data.repositories.SearchRepository",
            "data.repositories.FavoritesRepository", "data.local.database.model.PhotoModel",
            "data.local.database.model.NewspaperCategoriesModel", "data.local.database.model.FavoritesModel",
            "data.local.database.model.NewsCategoriesModel", "data.local.database.model.WidgetModel",
            "data.local.database.model.SearchHistoryModel", "data.local.database.model.SearchCategoriesModel",
            "data.local.database.model.NewsPaperModel", "data.local.database.model.CountryContentProviderModel",
            "data.local.database.model.ConfigurationsModel", "data.local.database.model.NewsModel",
            "data.local.database.model.NewspaperSubCategoriesModel", "data.local.database.model.CountryModel"};

    protected BancaApp app;
    /** The controllers of the activities start() made, to take them through their lifecycle. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    @SuppressWarnings("unchecked")
    public void startProvidersAndFreshSharedPrefsManager() throws Exception {
        app = (BancaApp) RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (FirebaseInitProvider) as the process
        // starts; Robolectric only when their authority is first used.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // The object keeps the application it first saw and its cached values: point it at this one.
        for (Field field : SharedPrefsManager.class.getDeclaredFields()) {
            if (field.getName().equals("context")) {
                setStatic(field, app);
            } else if (field.getName().startsWith("memory")) {
                setStatic(field, null);
            }
        }
    }

    @After
    public void stopApp() throws Exception {
        controllers.clear();
        GlobalContext.INSTANCE.stopKoin();
        Field db = AppDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((AppDatabase) db.get(null)).close();
        }
        // The event bus outlives the test's activities: the next test starts with no last event.
        setStatic(RxBus.class.getDeclaredField("behaviorSubject"), BehaviorSubject.create());
        for (String name : SINGLETONS) {
            Field field = Class.forName("pt.sapo.mobile.android.newsstand." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void setStatic(Field field, Object value) throws Exception {
        field.setAccessible(true);
        if (Modifier.isFinal(field.getModifiers())) {
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
        } else {
            field.set(null, value);
        }
    }

    /** Stores a favorite as the favorites screens do. */
    protected static void favorite(String itemId, String newspaperId) {
        FavoritesEntity favorite = new FavoritesEntity();
        favorite.setId(itemId);
        favorite.setNewspaperId(newspaperId);
        FavoritesRepository.getInstance().insertFavorites(favorite);
    }

    /** The stored favorites' item ids, in favorites order. */
    protected static List<String> storedFavorites() {
        List<String> ids = new ArrayList<>();
        for (FavoritesEntity favorite : FavoritesRepository.getInstance().getFavoritesSync()) {
            ids.add(favorite.getId());
        }
        return ids;
    }

    protected static void assertSnackbar(Activity activity, int text) {
        waitFor("the snackbar", () -> activity.findViewById(R.id.snackbar_text) != null
                && ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString().equals(activity.getString(text)));
    }

    /** Clicks the clickable view around the text shown under root. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (its clock with real time) until the condition holds, at most 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity from the launcher intent, as the home screen does. */
    protected Activity launch(Intent extras) {
        return start(launcherIntent(extras));
    }

    protected Intent launcherIntent(Intent extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, info.activityInfo.name);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** Android pauses and stops an activity once another one covers it. */
    protected static void cover(Activity below) {
        controllers.get(below).pause().stop();
    }

    /** Android pauses an activity while the user is away from it, and resumes it on return. */
    protected static void leaveAndReturn(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    /**
     * Back from an activity as on a device: it finishes, and the one below, stopped under it,
     * comes back. A result that it set reaches the one below, which started it with a scene
     * transition, through onActivityReenter on the way.
     */
    protected static void back(Activity finished, Activity below) {
        // Android ends the back press with finish(); Robolectric's back press stops short of it.
        finished.finish();
        ActivityController<? extends Activity> controller = controllers.get(below);
        controller.restart();
        if (shadowOf(finished).getResultCode() != 0) {
            below.onActivityReenter(shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        controller.start().resume();
    }

    /** Starts the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start another activity, and starts it. */
    protected Activity next(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return start(started[0]);
    }
}
