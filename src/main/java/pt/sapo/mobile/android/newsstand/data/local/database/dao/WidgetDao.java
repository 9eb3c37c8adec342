/*
 * Declares widget configuration lookups by app widget id, one deferred through a Single and one
 * returning the entity directly; writes are inherited through BaseDao.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import io.reactivex.Single;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity;

public abstract class WidgetDao extends BaseDao<WidgetEntity> {

    public abstract Single<WidgetEntity> selectWidgetConfig(int appWidgetId);

    public abstract WidgetEntity selectWidgetConfigSynchronous(int appWidgetId);

}
