/*
 * Declares access to the newspaper table as an abstract class on top of BaseDao. Reads return
 * Single for one-shot results and Flowable for the observed full list. selectAppWidgetNewspaper
 * and selectAppWidgetNewspaperAsync read the same widget lookup, one blocking and one as a Single.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;

public abstract class NewspaperDao extends BaseDao<NewspaperEntity> {

    public abstract Single<NewspaperEntity> select(String id);

    public abstract Flowable<List<NewspaperEntity>> selectAll();

    public abstract Single<List<NewspaperEntity>> selectAllByNamedRequest(String namedRequest);

    public abstract void insertList(final List<NewspaperEntity> newspapers);

    public abstract void deleteAll(String countryId);

    public abstract void deleteAppWidgetNewspaper(int appWidgetId);

    public abstract List<NewspaperEntity> selectAppWidgetNewspaper(int appWidgetId);

    public abstract Single<List<NewspaperEntity>> selectAppWidgetNewspaperAsync(int appWidgetId);
}
