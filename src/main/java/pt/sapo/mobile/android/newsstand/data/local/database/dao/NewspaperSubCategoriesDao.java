/*
 * Declares access to newspaper subcategories. Single serves a one-shot lookup by title, and
 * Flowable serves the whole-table and per-category streams. Insert, list insert, delete and update
 * are plain blocking calls.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;

public interface NewspaperSubCategoriesDao {
    Single<List<NewspaperSubCategoryEntity>> selectSubCategories(String title);

    Flowable<List<NewspaperSubCategoryEntity>> selectAll();

    Flowable<List<NewspaperSubCategoryEntity>> selectByCategory(String category);

    void insert(NewspaperSubCategoryEntity subCategoryEntity);

    void insertList(List<NewspaperSubCategoryEntity> newspaperSubCategoryEntities);

    void delete(NewspaperSubCategoryEntity subCategoryEntity);

    void update(NewspaperSubCategoryEntity subCategoryEntity);
}
