package pt.sapo.mobile.android.newsstand.appwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;

/**
 * Does with the app's widgets what a launcher does, through Robolectric's AppWidgetManager: binds
 * an id to a provider of the manifest, opens the configure activity its provider XML names, sends
 * the update, resize and delete broadcasts, and lays out the RemoteViews the provider set (its list
 * filled through the RemoteViewsService) to read rows and tap them.
 */
public final class WidgetHost {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private WidgetHost() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(app());
    }

    /** Places a widget of the provider under the id and opens its configure activity. */
    public static Activity add(Class<? extends AppWidgetProvider> provider, int id) throws Exception {
        ComponentName component = new ComponentName(app(), provider);
        shadowOf(manager()).bindAppWidgetId(id, component);
        // Each update then shows the list as the service gives it now.
        shadowOf(manager()).setAlwaysRecreateViewsDuringUpdate(true);
        int xml = app().getPackageManager().getReceiverInfo(component, PackageManager.GET_META_DATA)
                .metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser parser = app().getResources().getXml(xml);
        while (parser.next() != XmlPullParser.START_TAG) {
            // to <appwidget-provider>
        }
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(new ComponentName(app(), parser.getAttributeValue(ANDROID, "configure")))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return AppTest.start(configure);
    }

    /** The texts the configure activity's list shows once it is filled. */
    public static List<String> categories(Activity configure) {
        RecyclerView list = configure.findViewById(R.id.categories_rv);
        AppTest.waitFor("the categories", () -> row(list, "") != null);
        return texts(list);
    }

    /** Taps the row of the configure activity's list that shows the text. */
    public static void choose(Activity configure, String text) {
        RecyclerView list = configure.findViewById(R.id.categories_rv);
        AppTest.waitFor("the row " + text, () -> row(list, text) != null);
        row(list, text).performClick();
        AppTest.waitFor("the tap", () -> true);
    }

    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text) || text.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Delivers the broadcast to the provider alone, as the system does with the widget broadcasts
     * it addresses to a provider (Robolectric would also hand it to every receiver whose filter
     * takes the action).
     */
    public static void broadcast(Class<? extends AppWidgetProvider> provider, String action, Bundle extras) {
        Intent intent = new Intent(action).setComponent(new ComponentName(app(), provider)).putExtras(extras);
        try {
            provider.getDeclaredConstructor().newInstance().onReceive(app(), intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppTest.waitFor(action, () -> true);
    }

    /** Waits until the widget's reload ends, when the provider takes its spinner away. */
    public static void loaded(int id) {
        AppTest.waitFor("the reload", () -> true);
        AppTest.waitFor("the reload", () -> view(id).findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    /** The update a launcher sends for the ids. */
    public static void update(Class<? extends AppWidgetProvider> provider, int... ids) {
        Bundle extras = new Bundle();
        extras.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        broadcast(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE, extras);
    }

    /** Resizes the widget to the min width in dp, as a launcher does. */
    public static void resize(Class<? extends AppWidgetProvider> provider, int id, int minWidth) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth);
        manager().updateAppWidgetOptions(id, options);
        Bundle extras = new Bundle();
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        extras.putBundle(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options);
        broadcast(provider, AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, extras);
    }

    public static void delete(Class<? extends AppWidgetProvider> provider, int id) {
        Bundle extras = new Bundle();
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        broadcast(provider, AppWidgetManager.ACTION_APPWIDGET_DELETED, extras);
    }

    /**
     * The widget as the host shows it, laid out 320 px wide. Its list is filled as a host fills it:
     * the RemoteViewsService named by the list's adapter intent gives a factory, which is created
     * and told its data changed, and whose rows the list shows.
     */
    public static View view(int id) {
        View view = shadowOf(manager()).getViewFor(id);
        ListView list = view.findViewById(R.id.widget_container);
        if (list != null && list.getAdapter() instanceof RemoteViewsAdapter) {
            Intent intent = ((RemoteViewsAdapter) list.getAdapter()).getRemoteViewsServiceIntent();
            RemoteViewsService service = (RemoteViewsService) Robolectric.buildService(
                    service(intent.getComponent().getClassName()), intent).create().get();
            RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
            factory.onCreate();
            factory.onDataSetChanged();
            list.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return factory.getCount();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return factory.getItemId(position);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    RemoteViews row = factory.getViewAt(position);
                    // What the service marks on each row it hands the host, so fill-in clicks work.
                    row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                    return row.apply(parent.getContext(), parent);
                }
            });
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 4000);
        return view;
    }

    private static Class<? extends Service> service(String name) {
        try {
            return Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of each row of the widget's list. */
    public static List<List<String>> rows(int id) {
        ListView list = view(id).findViewById(R.id.widget_container);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Taps the row of the widget's list and returns the activity that tap starts. */
    public static Intent tap(int id, int position) {
        ListView list = view(id).findViewById(R.id.widget_container);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Intent[] started = new Intent[1];
        AppTest.waitFor("the row's screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
