/*
 * Declares Room access to the Search_categories table: inserts that overwrite on conflict, entity
 * deletes and updates, a live list of all categories, and a single-row lookup by country.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;

@Dao
public interface SearchCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final SearchCategoryEntity category);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(final List<SearchCategoryEntity> categories);

    @Delete
    void delete(final SearchCategoryEntity entity);

    @Update
    void update(final SearchCategoryEntity entity);

    /**
     * The Flowable emits a new list again whenever the table changes.
     */
    @Query("Select * from Search_categories")
    Flowable<List<SearchCategoryEntity>> selectAll();

    /**
     * limit 1 keeps the result to one row even when several share the country; returns null if
     * none matches.
     */
    @Query("Select * from Search_categories where Search_categories.country_id = :country limit 1")
    SearchCategoryEntity selectByCountry(final String country);
}
