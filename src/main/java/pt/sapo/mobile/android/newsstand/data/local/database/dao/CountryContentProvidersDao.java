/*
 * Room access to the Content_providers table: single or batch inserts that replace rows on key
 * conflict, update, delete, and a stream of every row that re-emits whenever the table changes.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryContentProvidersEntity;

@Dao
public interface CountryContentProvidersDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(final CountryContentProvidersEntity _data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertList(final List<CountryContentProvidersEntity> _data);


    @Update()
    public void update(CountryContentProvidersEntity _data);

    @Delete()
    public void delete(CountryContentProvidersEntity _data);

    @Query("Select * from Content_providers")
    public Flowable<List<CountryContentProvidersEntity>> selectAll();

}
