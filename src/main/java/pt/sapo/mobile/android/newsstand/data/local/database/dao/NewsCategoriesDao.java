/*
 * Declares the Room contract for news categories. Writes replace on conflict or act on the stored
 * entity. Both reads are Flowables, the second narrowed to a single country id.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;

@Dao
public interface NewsCategoriesDao {

    String GET_ALL_CATEGORIES_QUERY = "Select * from News_categories";
    /**
     * Appends a country_id filter to the full-table select, so both reads share one base query.
     */
    String GET_JOURNALISTS_QUERY = GET_ALL_CATEGORIES_QUERY + " where News_categories.country_id = ?";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final NewsCategoryEntity newsCategory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(final List<NewsCategoryEntity> newsCategories);

    @Delete
    void delete(final NewsCategoryEntity newsCategory);

    @Update
    void update(final NewsCategoryEntity newsCategory);

    @Query(GET_ALL_CATEGORIES_QUERY)
    Flowable<List<NewsCategoryEntity>> selectAll();

    @Query(GET_JOURNALISTS_QUERY)
    Flowable<List<NewsCategoryEntity>> selectByCountry(String countryId);
}
