/*
 * Gives one shared access point for stored widget settings and passes each call straight to
 * WidgetModel's instance. Reads come back either as a Single or synchronously, and inserts build a
 * WidgetEntity from the given fields.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.WidgetModel;

public class WidgetRepository {

    private static WidgetRepository instance;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static WidgetRepository getInstance() {
        if (instance == null) {
            instance = new WidgetRepository();
        }
        return instance;
    }

    public Single<WidgetEntity> getWidgetConfig(final int widgetId) {
        return WidgetModel.getInstance().selectWidgetConfig(widgetId);
    }

    public WidgetEntity getSynchronousWidgetConfig(int widgetId) {
        return WidgetModel.getInstance().selectWidgetConfigSynchronous(widgetId);
    }

    /**
     * Builds the entity from the seven given values and stores it through WidgetModel's
     * synchronous insert.
     */
    public void insertWidgetConfig(int widgetId, String section, String category, String textLabel, String namedRequest, String queryString, String operation){
        WidgetEntity widgetEntity = new WidgetEntity(widgetId,  section,  category,  textLabel, namedRequest,  queryString, operation);
        WidgetModel.getInstance().insertWidgetConfigSynchronous(widgetEntity);
    }

    public void insertWidgetList(List<WidgetEntity> widgetEntityList){
        WidgetModel.getInstance().insertWidgetsConfigSynchronous(widgetEntityList);
    }

    public void deleteWidgetConfig(int widgetId){
        // Only the id is needed to delete, so an entity built from widgetId alone is handed to
        // deleteWidgetConfig.
        WidgetEntity entity = new WidgetEntity(widgetId);
        WidgetModel.getInstance().deleteWidgetConfig(entity);
    }
}
