/*
 * Gives callers one place to read, insert and delete widget configurations through the widget DAO.
 * Each call gets the database from AppDatabase.getInstance with BancaApp.instance. Callers reach
 * the model through getInstance, which creates it on first use and returns that same object
 * afterwards.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity;

public class WidgetModel {

    private static WidgetModel instance = null;

    public static WidgetModel getInstance() {
        if (instance == null) {
            instance = new WidgetModel();
        }

        return instance;
    }

    /**
     * Results arrive on the io scheduler.
     */
    public Single<WidgetEntity> selectWidgetConfig(int appWidgetId) {
        // observeOn changes only the thread that delivers the result downstream. It does not move
        // the query itself, which runs wherever the DAO's Single is subscribed.
        return AppDatabase.getInstance(BancaApp.instance)
                .widgetDao().selectWidgetConfig(appWidgetId).observeOn(Schedulers.io());
    }

    /**
     * The synchronous methods run on the caller's thread.
     */
    public WidgetEntity selectWidgetConfigSynchronous(int appWidgetId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .widgetDao().selectWidgetConfigSynchronous(appWidgetId);
    }

    public void insertWidgetConfigSynchronous(WidgetEntity widgetEntity) {
        AppDatabase.getInstance(BancaApp.instance)
                .widgetDao().insert(widgetEntity);
    }

    /**
     * Hands the whole list to the DAO in one insertAll call instead of inserting row by row.
     */
    public void insertWidgetsConfigSynchronous(List<WidgetEntity> widgetEntities) {
        AppDatabase.getInstance(BancaApp.instance)
                .widgetDao().insertAll(widgetEntities);
    }

    /**
     * No scheduler is applied, so this runs on the caller's thread, like the synchronous methods.
     */
    public void deleteWidgetConfig(WidgetEntity widgetEntity) {
        AppDatabase.getInstance(BancaApp.instance)
                .widgetDao().delete(widgetEntity);
    }
}
