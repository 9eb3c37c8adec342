/*
 * Declares Room access to the Favorites table: inserts that overwrite on key conflicts, deletes by
 * entity or by id, updates, and reads of all favorites or of one newspaper's favorite.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;

@Dao
public interface FavoritesDao {

    /**
     * A favorite whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final FavoritesEntity favorite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(final List<FavoritesEntity> favorite);

    @Delete
    void delete(final FavoritesEntity favorite);

    @Update
    void update(final FavoritesEntity favorite);

    @Query("DELETE FROM Favorites where Favorites.id = :id")
    void deleteById(final String id);

    /**
     * The Single runs the query only when subscribed; selectAllSync runs the same query and blocks
     * the calling thread.
     */
    @Query("Select * from Favorites")
    Single<List<FavoritesEntity>> selectAll();

    @Query("Select * from Favorites")
    List<FavoritesEntity> selectAllSync();

    /**
     * Returns null when no favorite has this newspaper id.
     */
    @Query("Select * from Favorites where Favorites.newspaper_id = :newspaperId")
    FavoritesEntity selectNewsPaperFavorite(final String newspaperId);
}
