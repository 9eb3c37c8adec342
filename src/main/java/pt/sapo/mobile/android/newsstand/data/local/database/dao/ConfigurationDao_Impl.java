/*
 * Implements ConfigurationDao against a RoomDatabase. The constructor builds one
 * prepared-statement adapter each for insert, delete and update, and every write method wraps its
 * adapter in a transaction. select builds a Flowable that reads all rows into ConfigurationEntity
 * objects and runs again when the Configuration table changes. The id, username and isActive
 * columns are all bound and read as strings.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationDao_Impl implements ConfigurationDao {
  // Database shared by all adapters and queries; every statement runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigurationEntity> __insertionAdapterOfConfigurationEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigurationEntity> __deletionAdapterOfConfigurationEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigurationEntity> __updateAdapterOfConfigurationEntity;

  public ConfigurationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigurationEntity = new EntityInsertionAdapter<ConfigurationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Configuration` (`id`,`username`,`isActive`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ConfigurationEntity value) {
        // Fields bind to the three placeholders in column order, with indexes starting at 1; a
        // null field is bound as SQL NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getIsActive() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsActive());
        }
      }
    };
    // Deletes match on id alone, so the other fields of the passed entity are ignored.
    this.__deletionAdapterOfConfigurationEntity = new EntityDeletionOrUpdateAdapter<ConfigurationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Configuration` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ConfigurationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfConfigurationEntity = new EntityDeletionOrUpdateAdapter<ConfigurationEntity>(__db) {
      @Override
      protected String createQuery() {
        // The same id value is bound twice, once to SET and once to WHERE, so an update cannot
        // change a row's id; OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `Configuration` SET `id` = ?,`username` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ConfigurationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getIsActive() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsActive());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ConfigurationEntity _data) {
    // Guards against being called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigurationEntity.insert(_data);
      // Marking success before endTransaction commits the change; if the adapter throws, this line
      // is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConfigurationEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; the value is dropped, so deleting an absent id
      // passes silently.
      __deletionAdapterOfConfigurationEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConfigurationEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error.
      __updateAdapterOfConfigurationEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ConfigurationEntity>> select() {
    final String _sql = "Select * from Configuration";
    // The statement has no arguments, so it is acquired with a bind count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table is observed, so a change to it makes the query run again and emit a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"Configuration"}, new Callable<List<ConfigurationEntity>>() {
      @Override
      public List<ConfigurationEntity> call() throws Exception {
        // Each emission opens a fresh cursor on the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<ConfigurationEntity> _result = new ArrayList<ConfigurationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfigurationEntity _item;
            _item = new ConfigurationEntity();
            final String _tmpId;
            // NULL columns are kept as null fields.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            _item.setUsername(_tmpUsername);
            final String _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            }
            _item.setIsActive(_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if mapping fails, since the query runs again on every table change.
          _cursor.close();
        }
      }

      // The Callable is reused for every emission, so the pooled statement is released only when
      // the Callable is collected, not after a single call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column is a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
