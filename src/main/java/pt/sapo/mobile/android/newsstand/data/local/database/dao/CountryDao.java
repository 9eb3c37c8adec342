/*
 * Room access to the Country table, offering writes, a stream of every row that re-emits on
 * change, and two id lookups: one blocking, and one returned as a Single that also loads the
 * country's categories.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryWhitCategories;

/**
 * Reads the Country table, and its rows are mapped onto CountryEntity.
 */
@Dao
public interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(final CountryEntity _data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertList(final List<CountryEntity> _data);

    @Update()
    public void update(CountryEntity _data);

    @Delete()
    public void delete(CountryEntity _data);

    @Query("Select * from Country")
    public Flowable<List<CountryEntity>> selectAll();

    /**
     * Blocking call that returns null when no country has the id; Room rejects it on the main
     * thread.
     */
    @Query("Select * from Country where id = :_id")
    public CountryEntity selectSynchronous(final String _id);

    @Transaction
    @Query("Select * from Country where id = :_id")
    public Single<CountryWhitCategories> select(final String _id);
}
