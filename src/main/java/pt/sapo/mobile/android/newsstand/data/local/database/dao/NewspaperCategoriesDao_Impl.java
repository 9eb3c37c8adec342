/*
 * Stores and reads NewspaperCategoryEntity rows in the Newspaper_categories table through Room.
 * Insert, list insert, delete and update each run in their own transaction through a prepared
 * statement adapter. selectAll exposes the whole table as an RxJava Flowable. Every adapter binds
 * each string property as SQL NULL when it is null and as text otherwise. Delete and update both
 * match a row on namedRequest and country_id together, so that pair acts as the row key. Insert
 * uses INSERT OR REPLACE, so a row that clashes with an existing key replaces it instead of
 * failing.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewspaperCategoriesDao_Impl implements NewspaperCategoriesDao {
  // Database that every adapter and query runs on; each write method begins and ends its
  // transaction here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewspaperCategoryEntity> __insertionAdapterOfNewspaperCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<NewspaperCategoryEntity> __deletionAdapterOfNewspaperCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<NewspaperCategoryEntity> __updateAdapterOfNewspaperCategoryEntity;

  public NewspaperCategoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewspaperCategoryEntity = new EntityInsertionAdapter<NewspaperCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes placeholder positions 1 to 5, which bind must follow; for
        // example, country_id is bound at position 5.
        return "INSERT OR REPLACE INTO `Newspaper_categories` (`title`,`operation`,`namedRequest`,`iconImageName`,`country_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewspaperCategoryEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperation());
        }
        if (value.getNamedRequest() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNamedRequest());
        }
        if (value.getIconImageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconImageName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryId());
        }
      }
    };
    this.__deletionAdapterOfNewspaperCategoryEntity = new EntityDeletionOrUpdateAdapter<NewspaperCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row is deleted only when both key columns equal the entity's values, and a null key
        // binds NULL. In SQL, = NULL never matches, so an entity with a null namedRequest or
        // country_id deletes nothing.
        return "DELETE FROM `Newspaper_categories` WHERE `namedRequest` = ? AND `country_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewspaperCategoryEntity value) {
        if (value.getNamedRequest() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNamedRequest());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryId());
        }
      }
    };
    this.__updateAdapterOfNewspaperCategoryEntity = new EntityDeletionOrUpdateAdapter<NewspaperCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 5 carry the new column values and 6 and 7 carry the WHERE key. bind
        // reads the key for both from the same entity, so an update rewrites title, operation and
        // iconImageName but cannot move a row to a new key. Changing the key needs a delete
        // followed by an insert. OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `Newspaper_categories` SET `title` = ?,`operation` = ?,`namedRequest` = ?,`iconImageName` = ?,`country_id` = ? WHERE `namedRequest` = ? AND `country_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewspaperCategoryEntity value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperation());
        }
        if (value.getNamedRequest() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNamedRequest());
        }
        if (value.getIconImageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconImageName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryId());
        }
        // Positions 6 and 7 repeat the key values so the WHERE clause finds the row that is being
        // rewritten.
        if (value.getNamedRequest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNamedRequest());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryId());
        }
      }
    };
  }

  @Override
  public void insert(final NewspaperCategoryEntity newspaperCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and the endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewspaperCategoryEntity.insert(newspaperCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<NewspaperCategoryEntity> newspaperCategoryEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure partway commits none of the
      // rows. An empty list commits nothing.
      __insertionAdapterOfNewspaperCategoryEntity.insert(newspaperCategoryEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewspaperCategoryEntity newspaperCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row matches the key, handle changes nothing and no error is raised.
      __deletionAdapterOfNewspaperCategoryEntity.handle(newspaperCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewspaperCategoryEntity newspaperCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's namedRequest and country_id, nothing is updated and the call
      // still returns normally.
      __updateAdapterOfNewspaperCategoryEntity.handle(newspaperCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<NewspaperCategoryEntity>> selectAll() {
    final String _sql = "Select * from Newspaper_categories";
    // The query has no parameters, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable observes the Newspaper_categories table and runs the callable again after each
    // change to it. A subscriber first gets the current rows, then a fresh full list after every
    // insert, delete or update made through this DAO.
    return RxRoom.createFlowable(__db, false, new String[]{"Newspaper_categories"}, new Callable<List<NewspaperCategoryEntity>>() {
      @Override
      public List<NewspaperCategoryEntity> call() throws Exception {
        // The cursor is opened on each emission and closed in finally, even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query. getColumnIndexOrThrow fails if
          // the table lacks a column.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfIconImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // null.
          final List<NewspaperCategoryEntity> _result = new ArrayList<NewspaperCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperCategoryEntity _item;
            _item = new NewspaperCategoryEntity();
            final String _tmpTitle;
            // Each column is checked for SQL NULL, which maps to a null property, the same
            // convention the adapters use when binding.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
            }
            _item.setOperation(_tmpOperation);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item.setNamedRequest(_tmpNamedRequest);
            final String _tmpIconImageName;
            if (_cursor.isNull(_cursorIndexOfIconImageName)) {
              _tmpIconImageName = null;
            } else {
              _tmpIconImageName = _cursor.getString(_cursorIndexOfIconImageName);
            }
            _item.setIconImageName(_tmpIconImageName);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item.setCountryId(_tmpCountryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is reused by every emission, so it is released only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  // Every column is a plain string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
