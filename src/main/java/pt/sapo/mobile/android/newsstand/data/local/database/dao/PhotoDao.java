/*
 * Declares photo storage on top of BaseDao: delete by news id, a one-shot Single query per news
 * story, an observable Flowable of all photos, and a bulk list insert.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;

public abstract class PhotoDao extends BaseDao<PhotoEntity> {

    public abstract void deleteByNewsId(final Long newsId);

    public abstract Single<List<PhotoEntity>> selectPhotosForNewsItem(String newsStoryId);

    public abstract Flowable<List<PhotoEntity>> selectAll();

    public abstract void insertList(final List<PhotoEntity> news);
}
