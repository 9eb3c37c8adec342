/*
 * Generic base for Room write operations on one entity type; inserts replace any row with a
 * conflicting key, and a single insert returns the new row id.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long insert(final T _data);

    @Update()
    public abstract void update(T _data);

    @Delete()
    public abstract void delete(T _data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(final List<T> _data);
}
