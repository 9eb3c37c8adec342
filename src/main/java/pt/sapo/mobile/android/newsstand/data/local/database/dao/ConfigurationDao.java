/*
 * Room access to the Configuration table: each write runs as a single statement, and select emits
 * the table's rows as a stream.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;

@Dao
public interface ConfigurationDao {
    /**
     * REPLACE deletes a row with the same key before inserting, so inserting the same id twice
     * keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(final ConfigurationEntity _data);

    @Update()
    public void update(final ConfigurationEntity _data);

    @Delete()
    public void delete(final ConfigurationEntity _data);

    /**
     * Returns every Configuration row.
     */
    @Query("Select * from Configuration")
    public Flowable<List<ConfigurationEntity>> select();

}
