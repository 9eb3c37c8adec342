/*
 * Stores and reads news-category rows in the News_categories table through Room. A category is
 * identified by its namedRequest together with its country_id, and both deletes and updates match
 * on that pair. Each write runs in its own transaction through an adapter built once in the
 * constructor. Reads return Flowables that query on subscription and query again whenever Room
 * reports a change to News_categories. Every column is mapped as a nullable String.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsCategoriesDao_Impl implements NewsCategoriesDao {
  // Shared by the adapters and the read callables; the Flowables also listen on it for
  // table-change notifications.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsCategoryEntity> __insertionAdapterOfNewsCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<NewsCategoryEntity> __deletionAdapterOfNewsCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<NewsCategoryEntity> __updateAdapterOfNewsCategoryEntity;

  public NewsCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsCategoryEntity = new EntityInsertionAdapter<NewsCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Six placeholders in column order. A row that clashes with an existing key is replaced
        // wholesale, so fields left null in the new entity become NULL in the stored row.
        return "INSERT OR REPLACE INTO `News_categories` (`title`,`operation`,`namedRequest`,`namedRequestHistory`,`iconImageName`,`country_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewsCategoryEntity value) {
        // Each getter that returns null binds SQL NULL instead of a string.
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
        if (value.getNamedRequestHistory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNamedRequestHistory());
        }
        if (value.getIconImageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconImageName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryId());
        }
      }
    };
    this.__deletionAdapterOfNewsCategoryEntity = new EntityDeletionOrUpdateAdapter<NewsCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on both namedRequest and country_id, so the same named request under another
        // country is left alone. If either value is null, the comparison with NULL fails and
        // nothing is deleted.
        return "DELETE FROM `News_categories` WHERE `namedRequest` = ? AND `country_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewsCategoryEntity value) {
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
    this.__updateAdapterOfNewsCategoryEntity = new EntityDeletionOrUpdateAdapter<NewsCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eight placeholders: the six new values, then the two-part key from the same entity. The
        // key columns are rewritten with their own values and only the other four columns change.
        // With no matching row nothing changes; a constraint conflict aborts.
        return "UPDATE OR ABORT `News_categories` SET `title` = ?,`operation` = ?,`namedRequest` = ?,`namedRequestHistory` = ?,`iconImageName` = ?,`country_id` = ? WHERE `namedRequest` = ? AND `country_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NewsCategoryEntity value) {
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
        if (value.getNamedRequestHistory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNamedRequestHistory());
        }
        if (value.getIconImageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconImageName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryId());
        }
        // Positions 7 and 8 form the WHERE key and must stay in the same order as in the query
        // text.
        if (value.getNamedRequest() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNamedRequest());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryId());
        }
      }
    };
  }

  @Override
  public void insert(final NewsCategoryEntity newsCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsCategoryEntity.insert(newsCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<NewsCategoryEntity> newsCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure partway rolls back every row.
      // An empty list commits nothing.
      __insertionAdapterOfNewsCategoryEntity.insert(newsCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewsCategoryEntity newsCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is removed when no row matches both key fields; this is not an error.
      __deletionAdapterOfNewsCategoryEntity.handle(newsCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewsCategoryEntity newsCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewsCategoryEntity.handle(newsCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<NewsCategoryEntity>> selectAll() {
    final String _sql = "Select * from News_categories";
    // The query has no arguments, so nothing is bound before the Flowable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query isn't wrapped in a transaction. The table array makes the Flowable
    // query again and emit a fresh list after each committed change to News_categories, including
    // changes made through this DAO's own writes.
    return RxRoom.createFlowable(__db, false, new String[]{"News_categories"}, new Callable<List<NewsCategoryEntity>>() {
      @Override
      public List<NewsCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name on each run of the callable. A missing column throws.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfNamedRequestHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestHistory");
          final int _cursorIndexOfIconImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          // An empty table gives an empty list, never null.
          final List<NewsCategoryEntity> _result = new ArrayList<NewsCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsCategoryEntity _item;
            _item = new NewsCategoryEntity();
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
            final String _tmpNamedRequestHistory;
            if (_cursor.isNull(_cursorIndexOfNamedRequestHistory)) {
              _tmpNamedRequestHistory = null;
            } else {
              _tmpNamedRequestHistory = _cursor.getString(_cursorIndexOfNamedRequestHistory);
            }
            _item.setNamedRequestHistory(_tmpNamedRequestHistory);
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
          // Closed even if mapping fails. The statement stays alive for the next emission.
          _cursor.close();
        }
      }

      // Released only when the callable is discarded, because every query after a table change
      // reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<NewsCategoryEntity>> selectByCountry(final String countryId) {
    final String _sql = "Select * from News_categories where News_categories.country_id = ?";
    // One placeholder, bound once here; every later query reuses the same country id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null country id binds NULL, which equals nothing, so each emission is an empty list.
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryId);
    }
    // Observes the whole News_categories table. A change to any country's rows triggers another
    // query and a new emission of this country's list, even when that list is unchanged.
    return RxRoom.createFlowable(__db, false, new String[]{"News_categories"}, new Callable<List<NewsCategoryEntity>>() {
      @Override
      public List<NewsCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfNamedRequestHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestHistory");
          final int _cursorIndexOfIconImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          // No rows for the country gives an empty list rather than null.
          final List<NewsCategoryEntity> _result = new ArrayList<NewsCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsCategoryEntity _item;
            _item = new NewsCategoryEntity();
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
            final String _tmpNamedRequestHistory;
            if (_cursor.isNull(_cursorIndexOfNamedRequestHistory)) {
              _tmpNamedRequestHistory = null;
            } else {
              _tmpNamedRequestHistory = _cursor.getString(_cursorIndexOfNamedRequestHistory);
            }
            _item.setNamedRequestHistory(_tmpNamedRequestHistory);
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
        _statement.release();
      }
    });
  }

  // Empty because every column is a plain String, so no converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
