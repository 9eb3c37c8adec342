/*
 * Declares the Room contract for newspaper categories. Writes replace on conflict, and the single
 * read is a Flowable over the whole table that emits again when it changes.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity;

@Dao
public interface NewspaperCategoriesDao {

    String GET_ALL_CATEGORIES_QUERY = "Select * from Newspaper_categories";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final NewspaperCategoryEntity newspaperCategory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(final List<NewspaperCategoryEntity> newspapersCategories);

    @Delete
    void delete(final NewspaperCategoryEntity newspaperCategory);

    /**
     * With REPLACE, if the new values clash with a unique key on another row, that row is removed
     * instead of the update failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(final NewspaperCategoryEntity newspaperCategory);

    @Query(GET_ALL_CATEGORIES_QUERY)
    Flowable<List<NewspaperCategoryEntity>> selectAll();
}
