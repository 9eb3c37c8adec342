/*
 * Stores and reads favorites, rows of an id and a newspaper id in the Favorites table, through
 * Room. The constructor builds one reusable statement helper per write operation, all tied to the
 * same database. Each write method runs its helper inside a transaction that commits only if the
 * statement completes. Reads either return a Single that runs the query on subscription, or run at
 * once on the caller's thread. Both kinds map each cursor row to a new entity and turn SQL NULL
 * into Java null.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl implements FavoritesDao {
  // Shared by every adapter, statement and query below; every transaction begins and ends on it.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<FavoritesEntity> __insertionAdapterOfFavoritesEntity;
  private final EntityDeletionOrUpdateAdapter<FavoritesEntity> __deletionAdapterOfFavoritesEntity;
  private final EntityDeletionOrUpdateAdapter<FavoritesEntity> __updateAdapterOfFavoritesEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritesEntity = new EntityInsertionAdapter<FavoritesEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row whose id already exists is replaced rather than failing. Inserting the same id
        // twice leaves one row holding the newer newspaper id.
        return "INSERT OR REPLACE INTO `Favorites` (`id`,`newspaper_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
        // Null fields are bound as SQL NULL. Indexes 1 and 2 follow the column order written in
        // the INSERT.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNewspaperId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewspaperId());
        }
      }
    };
    this.__deletionAdapterOfFavoritesEntity = new EntityDeletionOrUpdateAdapter<FavoritesEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id only, so the entity's newspaper id plays no part. A null id binds
        // NULL, which equals nothing in SQL, so nothing is deleted.
        return "DELETE FROM `Favorites` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFavoritesEntity = new EntityDeletionOrUpdateAdapter<FavoritesEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice, as the new value and as the WHERE key, so the row is found by its
        // current id. With no matching row nothing changes, and a constraint conflict aborts the
        // statement.
        return "UPDATE OR ABORT `Favorites` SET `id` = ?,`newspaper_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNewspaperId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewspaperId());
        }
        // The third placeholder is the WHERE key and comes from the same getter as the first.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    // One compiled DELETE kept for reuse. deleteById acquires it and must release it after each
    // call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favorites where Favorites.id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoritesEntity favorite) {
    // Room's check that this blocking call isn't made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritesEntity.insert(favorite);
      // Marking success before endTransaction makes it commit. If insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<FavoritesEntity> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway rolls back every row.
      // An empty list commits nothing.
      __insertionAdapterOfFavoritesEntity.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoritesEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row removed when no id matches; this is not an error.
      __deletionAdapterOfFavoritesEntity.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoritesEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoritesEntity.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the outer finally even if the delete
    // throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every row with that id; zero matches is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Single<List<FavoritesEntity>> selectAll() {
    final String _sql = "Select * from Favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription, so the query is not executed here. The statement
    // therefore can't be released after a single run.
    return RxRoom.createSingle(new Callable<List<FavoritesEntity>>() {
      @Override
      public List<FavoritesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewspaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "newspaper_id");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<FavoritesEntity> _result = new ArrayList<FavoritesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoritesEntity _item;
            _item = new FavoritesEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpNewspaperId;
            if (_cursor.isNull(_cursorIndexOfNewspaperId)) {
              _tmpNewspaperId = null;
            } else {
              _tmpNewspaperId = _cursor.getString(_cursorIndexOfNewspaperId);
            }
            _item.setNewspaperId(_tmpNewspaperId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws.
          _cursor.close();
        }
      }

      // The statement is released only when the callable itself is discarded, since every
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FavoritesEntity> selectAllSync() {
    final String _sql = "Select * from Favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until all rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNewspaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "newspaper_id");
      final List<FavoritesEntity> _result = new ArrayList<FavoritesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoritesEntity _item;
        _item = new FavoritesEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNewspaperId;
        if (_cursor.isNull(_cursorIndexOfNewspaperId)) {
          _tmpNewspaperId = null;
        } else {
          _tmpNewspaperId = _cursor.getString(_cursorIndexOfNewspaperId);
        }
        _item.setNewspaperId(_tmpNewspaperId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Used only once, so the statement is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public FavoritesEntity selectNewsPaperFavorite(final String newspaperId) {
    final String _sql = "Select * from Favorites where Favorites.newspaper_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null newspaper id binds NULL. Since = NULL matches nothing, the method then returns null.
    if (newspaperId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newspaperId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNewspaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "newspaper_id");
      final FavoritesEntity _result;
      // Only the first matching row is read. For example, with rows (a, n1) and (b, n1) and
      // newspaperId n1, only the row the query yields first is returned and the other is ignored.
      // With no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new FavoritesEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNewspaperId;
        if (_cursor.isNull(_cursorIndexOfNewspaperId)) {
          _tmpNewspaperId = null;
        } else {
          _tmpNewspaperId = _cursor.getString(_cursorIndexOfNewspaperId);
        }
        _result.setNewspaperId(_tmpNewspaperId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every mapped column is a String read and written directly, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
