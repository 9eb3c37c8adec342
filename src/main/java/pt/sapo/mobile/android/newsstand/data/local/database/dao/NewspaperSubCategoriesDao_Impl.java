/*
 * Implements the sub-category DAO on a Room database. The constructor builds three statement
 * adapters once: an insert that replaces rows clashing with an existing key, a delete matched on
 * namedRequest, and an update matched on namedRequest. The write methods run these adapters on the
 * shared __db, each inside its own transaction. The read methods prepare a pooled query and wrap a
 * cursor-to-entity mapping in RxJava: selectAll and selectByCategory return Flowables that re-run
 * whenever Newspaper_sub_category is invalidated, while selectSubCategories returns a Single that
 * runs once per subscription.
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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;

@SuppressWarnings("unchecked")
public final class NewspaperSubCategoriesDao_Impl implements NewspaperSubCategoriesDao {
  /**
   * Shared by every adapter and query here, so all reads and writes go through one connection pool
   * and one transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Reuses one compiled statement across calls and binds the six columns in the same order as the
   * INSERT column list.
   */
  private final EntityInsertionAdapter<NewspaperSubCategoryEntity> __insertionAdapterOfNewspaperSubCategoryEntity;

  /**
   * Only the entity's namedRequest is bound, so the other fields of the passed entity play no part
   * in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<NewspaperSubCategoryEntity> __deletionAdapterOfNewspaperSubCategoryEntity;

  /**
   * Binds seven values: six for SET and a seventh for the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<NewspaperSubCategoryEntity> __updateAdapterOfNewspaperSubCategoryEntity;

  public NewspaperSubCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewspaperSubCategoryEntity = new EntityInsertionAdapter<NewspaperSubCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 6 follow the column list order, so bind() must keep that same order or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Newspaper_sub_category` (`title`,`operation`,`namedRequest`,`category_id`,`country_id`,`parent`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewspaperSubCategoryEntity value) {
        // Each nullable getter binds SQL NULL instead of a string, so a null title is stored as
        // NULL rather than failing in bindString.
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
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryId());
        }
        if (value.getParent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParent());
        }
      }
    };
    this.__deletionAdapterOfNewspaperSubCategoryEntity = new EntityDeletionOrUpdateAdapter<NewspaperSubCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // With a null namedRequest, `namedRequest = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `Newspaper_sub_category` WHERE `namedRequest` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewspaperSubCategoryEntity value) {
        if (value.getNamedRequest() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNamedRequest());
        }
      }
    };
    this.__updateAdapterOfNewspaperSubCategoryEntity = new EntityDeletionOrUpdateAdapter<NewspaperSubCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, and the exception propagates
        // out of update(). Because namedRequest is both set and matched with the same value, an
        // update cannot rename the key: an entity with namedRequest "a" writes "a" into the row
        // where namedRequest = "a".
        return "UPDATE OR ABORT `Newspaper_sub_category` SET `title` = ?,`operation` = ?,`namedRequest` = ?,`category_id` = ?,`country_id` = ?,`parent` = ? WHERE `namedRequest` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewspaperSubCategoryEntity value) {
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
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryId());
        }
        if (value.getParent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParent());
        }
        // Repeats namedRequest as the WHERE value. This is the current value from the entity, the
        // same one written at position 3.
        if (value.getNamedRequest() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNamedRequest());
        }
      }
    };
  }

  @Override
  public void insert(final NewspaperSubCategoryEntity item) {
    // The transaction pattern shared by all four writers: if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewspaperSubCategoryEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<NewspaperSubCategoryEntity> subCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item leaves none of the
      // list stored. An empty list commits without changes.
      __insertionAdapterOfNewspaperSubCategoryEntity.insert(subCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewspaperSubCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting a missing row is
      // silent.
      __deletionAdapterOfNewspaperSubCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewspaperSubCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose namedRequest matches no row updates nothing and raises no error.
      __updateAdapterOfNewspaperSubCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<NewspaperSubCategoryEntity>> selectAll() {
    final String _sql = "Select * from Newspaper_sub_category";
    // Takes a pooled query object with zero arguments; it must stay alive for every re-run of the
    // Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table and calls call() again after each write to it, emitting a fresh
    // list. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Newspaper_sub_category"}, new Callable<List<NewspaperSubCategoryEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NewspaperSubCategoryEntity> call() throws Exception {
        // Runs on each emission; the false argument asks for no copy of the cursor, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the order that SELECT * returns; a missing column throws.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // Presized from the row count. An empty table yields an empty list, never null.
          final List<NewspaperSubCategoryEntity> _result = new ArrayList<NewspaperSubCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperSubCategoryEntity _item;
            _item = new NewspaperSubCategoryEntity();
            final String _tmpTitle;
            // The isNull check keeps a SQL NULL as a Java null instead of whatever getString would
            // return for it.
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
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item.setCountryId(_tmpCountryId);
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping throws, so a failed emission does not leak it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<NewspaperSubCategoryEntity>> selectByCategory(final String categoryId) {
    final String _sql = "Select * from Newspaper_sub_category where Newspaper_sub_category.category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null categoryId binds NULL, and `category_id = NULL` never matches, so the stream emits
    // empty lists.
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    // The argument is bound once, here, so every re-run of this Flowable filters by the same
    // categoryId.
    return RxRoom.createFlowable(__db, false, new String[]{"Newspaper_sub_category"}, new Callable<List<NewspaperSubCategoryEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NewspaperSubCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final List<NewspaperSubCategoryEntity> _result = new ArrayList<NewspaperSubCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperSubCategoryEntity _item;
            _item = new NewspaperSubCategoryEntity();
            final String _tmpTitle;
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
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item.setCountryId(_tmpCountryId);
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<NewspaperSubCategoryEntity>> selectSubCategories(final String countryId) {
    final String _sql = "Select * from Newspaper_sub_category where Newspaper_sub_category.country_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // As with the category filter, a null countryId matches no rows and yields an empty list.
    if (countryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, countryId);
    }
    // Unlike the Flowables, no table is observed: the query runs on subscription and emits one
    // list, so later writes are not seen unless the caller subscribes again.
    return RxRoom.createSingle(new Callable<List<NewspaperSubCategoryEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NewspaperSubCategoryEntity> call() throws Exception {
        // Each subscription re-executes the same bound statement; it is released only at finalize,
        // not after the first run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final List<NewspaperSubCategoryEntity> _result = new ArrayList<NewspaperSubCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperSubCategoryEntity _item;
            _item = new NewspaperSubCategoryEntity();
            final String _tmpTitle;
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
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item.setCountryId(_tmpCountryId);
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Empty because every column maps to a plain String through the entity's getters and setters, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
