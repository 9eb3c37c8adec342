/*
 * Declares the search history reads and the batch insert that SearchHistoryDao_Impl implements;
 * single-entity insert, delete and update are inherited through BaseDao and typed to
 * SearchHistoryEntity.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity;

public abstract class SearchHistoryDao extends BaseDao<SearchHistoryEntity> {

    public abstract Single<List<SearchHistoryEntity>> selectAll();

    public abstract Single<List<SearchHistoryEntity>> selectBySection(int searchSection);

    public abstract void insertList(List<SearchHistoryEntity> entities);

}
