/*
 * Implements CountryDao on a RoomDatabase. The constructor builds three statement adapters once:
 * insert-or-replace, delete by id and update by id, and each write runs inside its own
 * transaction. selectAll returns a Flowable that re-reads the table whenever Country changes.
 * selectSynchronous reads one row on the calling thread. select returns a Single with one country
 * plus its cover, news and search category lists. For those lists, select maps each country id to
 * an empty list, and three private helpers fill the lists from one IN query per table, split into
 * batches when there are too many keys.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryWhitCategories;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;

/**
 * Room implementation of CountryDao over the Country table. select also fills the country's
 * cover, news and search categories, matched on country_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  // Set once in the constructor; every adapter, query and transaction below runs on it.
  private final RoomDatabase __db;

  // Built once here and reused for every insert; the adapter acquires and releases its compiled
  // statement on each call.
  private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

  // Deletes by the id alone; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<CountryEntity> __deletionAdapterOfCountryEntity;

  // Writes every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CountryEntity> __updateAdapterOfCountryEntity;

  public CountryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a new row that clashes with an existing one on a key replaces it instead of
        // failing, so insert and insertList also work as upserts.
        return "INSERT OR REPLACE INTO `Country` (`id`,`name`,`selected`,`configuration_id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryEntity value) {
        // Positions follow the column list above: 1 id, 2 name, 3 selected, 4 configuration_id.
        // Each nullable String binds SQL NULL when it is null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // SQLite has no boolean type, so selected is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getConfigurationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigurationId());
        }
      }
    };
    this.__deletionAdapterOfCountryEntity = new EntityDeletionOrUpdateAdapter<CountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `Country` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCountryEntity = new EntityDeletionOrUpdateAdapter<CountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint failure throws, so update never reaches setTransactionSuccessful
        // and its transaction is rolled back.
        return "UPDATE OR ABORT `Country` SET `id` = ?,`name` = ?,`selected` = ?,`configuration_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getConfigurationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigurationId());
        }
        // Position 5 repeats the id bound at position 1, so the row keeps its key and only name,
        // selected and configuration_id change; an id with no row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CountryEntity _data) {
    // Throws if called from inside a suspending coroutine transaction, which these blocking
    // methods cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryEntity.insert(_data);
      // Reached only when the write did not throw. endTransaction then commits; if the write
      // threw, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<CountryEntity> _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row leaves none of them
      // stored; an empty list writes nothing.
      __insertionAdapterOfCountryEntity.insert(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CountryEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, and the count is dropped here.
      __deletionAdapterOfCountryEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CountryEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the changed-row count from handle is not passed back to the caller.
      __updateAdapterOfCountryEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CountryEntity>> selectAll() {
    // Every column is selected, and the mapping below finds each one by name, not by position.
    final String _sql = "Select * from Country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the callable once on subscription and again whenever Room sees a write to
    // the Country table; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Country"}, new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, for example after
          // a schema change that drops it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configuration_id");
          // Presized to the row count; an empty table emits an empty list, not null.
          final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any nonzero value maps to true, so 1 reads as selected and 0 as not.
            _tmpSelected = _tmp != 0;
            // configuration_id is not a constructor parameter, so it is set through its setter
            // right after the entity is built.
            _item = new CountryEntity(_tmpId,_tmpName,_tmpSelected);
            final String _tmpConfigurationId;
            if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
              _tmpConfigurationId = null;
            } else {
              _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
            }
            _item.setConfigurationId(_tmpConfigurationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every emission's read, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for every re-run of the Flowable, so it goes back to Room's
        // pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public CountryEntity selectSynchronous(final String _id) {
    // Blocking read on the caller's thread; the database allows this even on the main thread.
    final String _sql = "Select * from Country where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since = never matches NULL in SQL, the query then finds no row and
    // the method returns null.
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configuration_id");
      final CountryEntity _result;
      // Only the first row is mapped; no match gives null rather than an exception, unlike select.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _result = new CountryEntity(_tmpId,_tmpName,_tmpSelected);
        final String _tmpConfigurationId;
        if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
          _tmpConfigurationId = null;
        } else {
          _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
        }
        _result.setConfigurationId(_tmpConfigurationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this statement is used once, unlike the reactive queries,
      // which release theirs in finalize.
      _statement.release();
    }
  }

  @Override
  public Single<CountryWhitCategories> select(final String _id) {
    // Same query as selectSynchronous, but the result also carries the country's related category
    // lists.
    final String _sql = "Select * from Country where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    // createSingle runs the callable on each subscription, on whatever scheduler the caller
    // subscribes on.
    return RxRoom.createSingle(new Callable<CountryWhitCategories>() {
      @Override
      public CountryWhitCategories call() throws Exception {
        // The country row and its three category lists are read in one transaction.
        __db.beginTransaction();
        try {
          // Queried inside the transaction opened above, so the category queries that follow see
          // the same data.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfConfigurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "configuration_id");
            // One map per relation, keyed by country id; each list starts empty and is filled by
            // its fetch helper.
            final HashMap<String, ArrayList<NewspaperCategoryEntity>> _collectionCoverCategories = new HashMap<String, ArrayList<NewspaperCategoryEntity>>();
            final HashMap<String, ArrayList<NewsCategoryEntity>> _collectionNewsCategories = new HashMap<String, ArrayList<NewsCategoryEntity>>();
            final HashMap<String, ArrayList<SearchCategoryEntity>> _collectionSearchCategories = new HashMap<String, ArrayList<SearchCategoryEntity>>();
            // First pass: put the id of each returned row as a key in all three maps; a NULL id
            // gets no entry.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                // containsKey keeps a repeated id from replacing a list already in the map.
                if (!_collectionCoverCategories.containsKey(_tmpKey)) {
                  _collectionCoverCategories.put(_tmpKey, new ArrayList<NewspaperCategoryEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionNewsCategories.containsKey(_tmpKey_1)) {
                  _collectionNewsCategories.put(_tmpKey_1, new ArrayList<NewsCategoryEntity>());
                }
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionSearchCategories.containsKey(_tmpKey_2)) {
                  _collectionSearchCategories.put(_tmpKey_2, new ArrayList<SearchCategoryEntity>());
                }
              }
            }
            // Rewinds the cursor after the first pass; the mapping below then moves to the first
            // row.
            _cursor.moveToPosition(-1);
            // Each helper runs one query per batch of keys and returns without a query when its
            // map is empty.
            __fetchRelationshipNewspapercategoriesAsNewspaperCategoryEntity(_collectionCoverCategories);
            __fetchRelationshipNewscategoriesAsNewsCategoryEntity(_collectionNewsCategories);
            __fetchRelationshipSearchcategoriesAsSearchCategoryEntity(_collectionSearchCategories);
            final CountryWhitCategories _result;
            if(_cursor.moveToFirst()) {
              final CountryEntity _tmpCountryEntity;
              // The country entity is null only when all four columns are NULL; any non-NULL
              // column yields an entity, with null fields for the rest.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSelected) && _cursor.isNull(_cursorIndexOfConfigurationId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                _tmpSelected = _tmp != 0;
                _tmpCountryEntity = new CountryEntity(_tmpId,_tmpName,_tmpSelected);
                final String _tmpConfigurationId;
                if (_cursor.isNull(_cursorIndexOfConfigurationId)) {
                  _tmpConfigurationId = null;
                } else {
                  _tmpConfigurationId = _cursor.getString(_cursorIndexOfConfigurationId);
                }
                _tmpCountryEntity.setConfigurationId(_tmpConfigurationId);
              } else {
                _tmpCountryEntity = null;
              }
              final ArrayList<NewspaperCategoryEntity> _tmpCoverCategoriesCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              // A NULL id cannot be a map key, so that row gets a new empty list. Otherwise the
              // list comes from the map, filled by the helper, and is empty when the country has
              // no categories.
              if (_tmpKey_3 != null) {
                _tmpCoverCategoriesCollection = _collectionCoverCategories.get(_tmpKey_3);
              } else {
                _tmpCoverCategoriesCollection = new ArrayList<NewspaperCategoryEntity>();
              }
              final ArrayList<NewsCategoryEntity> _tmpNewsCategoriesCollection;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpNewsCategoriesCollection = _collectionNewsCategories.get(_tmpKey_4);
              } else {
                _tmpNewsCategoriesCollection = new ArrayList<NewsCategoryEntity>();
              }
              final ArrayList<SearchCategoryEntity> _tmpSearchCategoriesCollection;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpSearchCategoriesCollection = _collectionSearchCategories.get(_tmpKey_5);
              } else {
                _tmpSearchCategoriesCollection = new ArrayList<SearchCategoryEntity>();
              }
              // For a found row all three lists are non-null, since each key was put into its map
              // during the first pass.
              _result = new CountryWhitCategories();
              _result.countryEntity = _tmpCountryEntity;
              _result.coverCategories = _tmpCoverCategoriesCollection;
              _result.newsCategories = _tmpNewsCategoriesCollection;
              _result.searchCategories = _tmpSearchCategoriesCollection;
            } else {
              _result = null;
            }
            // A missing country fails the Single with EmptyResultSetException, because a Single
            // cannot emit null.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Marked successful only after a row was found; on the exception path the read-only
            // transaction ends without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is garbage-collected, since every subscription reuses the
        // bound statement.
        _statement.release();
      }
    });
  }

  // This DAO's queries need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the map with the Newspaper_categories rows whose country_id equals its key.
   */
  private void __fetchRelationshipNewspapercategoriesAsNewspaperCategoryEntity(final HashMap<String, ArrayList<NewspaperCategoryEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means select found no country with a non-NULL id, so no query is sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, RelationUtil splits the map into smaller maps that share the
    // original lists and calls this method on each. With Room's limit of 999, 1,500 keys run as
    // batches of 999 and 501, filling the same lists in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipNewspapercategoriesAsNewspaperCategoryEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed in a fixed order, so the positions read below are constants.
    _stringBuilder.append("SELECT `title`,`operation`,`namedRequest`,`iconImageName`,`country_id` FROM `Newspaper_categories` WHERE `country_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: three country ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other parameters come before the keys, so binding starts at 1 and the argument count
    // equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, which does not matter for IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs on the calling thread, inside select's transaction when called from there.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The grouping column is found by name; if the cursor lacked it, the method would return and
      // leave every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "country_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTitle = 0;
      final int _cursorIndexOfOperation = 1;
      final int _cursorIndexOfNamedRequest = 2;
      final int _cursorIndexOfIconImageName = 3;
      final int _cursorIndexOfCountryId = 4;
      // Each row is appended to its country's list in cursor order; rows for countries A, B, A
      // leave two entries in A's list and one in B's.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<NewspaperCategoryEntity> _tmpRelation = _map.get(_tmpKey);
          // A row whose country_id has no list in the map is skipped.
          if (_tmpRelation != null) {
            final NewspaperCategoryEntity _item_1;
            // Built with the no-argument constructor and filled through one setter per selected
            // column; NULL columns stay null.
            _item_1 = new NewspaperCategoryEntity();
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
            }
            _item_1.setOperation(_tmpOperation);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item_1.setNamedRequest(_tmpNamedRequest);
            final String _tmpIconImageName;
            if (_cursor.isNull(_cursorIndexOfIconImageName)) {
              _tmpIconImageName = null;
            } else {
              _tmpIconImageName = _cursor.getString(_cursorIndexOfIconImageName);
            }
            _item_1.setIconImageName(_tmpIconImageName);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item_1.setCountryId(_tmpCountryId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return when country_id is absent.
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with the News_categories rows whose country_id equals its key.
   */
  private void __fetchRelationshipNewscategoriesAsNewsCategoryEntity(final HashMap<String, ArrayList<NewsCategoryEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // No keys means no query: an empty map returns at once.
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Large key sets are batched as in the cover-category fetch, and each batch fills the shared
      // lists in place.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipNewscategoriesAsNewsCategoryEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same shape as the cover-category query, with namedRequestHistory added, which makes six
    // columns.
    _stringBuilder.append("SELECT `title`,`operation`,`namedRequest`,`namedRequestHistory`,`iconImageName`,`country_id` FROM `News_categories` WHERE `country_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key count alone sets the argument count, e.g. two country ids give two arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // country_id is found by name to group the rows; it also sits at index 5 in the fixed order
      // below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "country_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTitle = 0;
      final int _cursorIndexOfOperation = 1;
      final int _cursorIndexOfNamedRequest = 2;
      final int _cursorIndexOfNamedRequestHistory = 3;
      final int _cursorIndexOfIconImageName = 4;
      // Positions 0 to 5 follow the SELECT list, so changing that list means changing these.
      final int _cursorIndexOfCountryId = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows for countries outside this map, or with a NULL country_id, are ignored.
          final ArrayList<NewsCategoryEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final NewsCategoryEntity _item_1;
            _item_1 = new NewsCategoryEntity();
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
            }
            _item_1.setOperation(_tmpOperation);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item_1.setNamedRequest(_tmpNamedRequest);
            final String _tmpNamedRequestHistory;
            if (_cursor.isNull(_cursorIndexOfNamedRequestHistory)) {
              _tmpNamedRequestHistory = null;
            } else {
              _tmpNamedRequestHistory = _cursor.getString(_cursorIndexOfNamedRequestHistory);
            }
            // namedRequestHistory is the one column this table adds over Newspaper_categories.
            _item_1.setNamedRequestHistory(_tmpNamedRequestHistory);
            final String _tmpIconImageName;
            if (_cursor.isNull(_cursorIndexOfIconImageName)) {
              _tmpIconImageName = null;
            } else {
              _tmpIconImageName = _cursor.getString(_cursorIndexOfIconImageName);
            }
            _item_1.setIconImageName(_tmpIconImageName);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item_1.setCountryId(_tmpCountryId);
            // Appended in cursor order, so a country with no News_categories rows keeps its empty
            // list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with the Search_categories rows whose country_id equals its key.
   */
  private void __fetchRelationshipSearchcategoriesAsSearchCategoryEntity(final HashMap<String, ArrayList<SearchCategoryEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // Returns without a query when select found no country ids.
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys above the bind-parameter limit are batched as in the other two helpers.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipSearchcategoriesAsSearchCategoryEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns: the three namedRequestSearch columns sit at positions 3 to 5, between
    // namedRequest and country_id.
    _stringBuilder.append("SELECT `title`,`operation`,`namedRequest`,`namedRequestSearchNews`,`namedRequestSearchHeadlines`,`namedRequestSearchPublications`,`country_id` FROM `Search_categories` WHERE `country_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // country_id is found by name; if it were absent, the method would return and every list
      // would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "country_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTitle = 0;
      final int _cursorIndexOfOperation = 1;
      final int _cursorIndexOfNamedRequest = 2;
      final int _cursorIndexOfNamedRequestSearchNews = 3;
      final int _cursorIndexOfNamedRequestSearchHeadlines = 4;
      final int _cursorIndexOfNamedRequestSearchPublications = 5;
      // country_id comes last, at index 6, and is read both as the grouping key and into the
      // entity.
      final int _cursorIndexOfCountryId = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<SearchCategoryEntity> _tmpRelation = _map.get(_tmpKey);
          // Only countries collected by select have a list here; other rows are dropped.
          if (_tmpRelation != null) {
            final SearchCategoryEntity _item_1;
            _item_1 = new SearchCategoryEntity();
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
            }
            _item_1.setOperation(_tmpOperation);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item_1.setNamedRequest(_tmpNamedRequest);
            final String _tmpNamedRequestSearchNews;
            if (_cursor.isNull(_cursorIndexOfNamedRequestSearchNews)) {
              _tmpNamedRequestSearchNews = null;
            } else {
              _tmpNamedRequestSearchNews = _cursor.getString(_cursorIndexOfNamedRequestSearchNews);
            }
            _item_1.setNamedRequestSearchNews(_tmpNamedRequestSearchNews);
            final String _tmpNamedRequestSearchHeadlines;
            if (_cursor.isNull(_cursorIndexOfNamedRequestSearchHeadlines)) {
              _tmpNamedRequestSearchHeadlines = null;
            } else {
              _tmpNamedRequestSearchHeadlines = _cursor.getString(_cursorIndexOfNamedRequestSearchHeadlines);
            }
            _item_1.setNamedRequestSearchHeadlines(_tmpNamedRequestSearchHeadlines);
            final String _tmpNamedRequestSearchPublications;
            if (_cursor.isNull(_cursorIndexOfNamedRequestSearchPublications)) {
              _tmpNamedRequestSearchPublications = null;
            } else {
              _tmpNamedRequestSearchPublications = _cursor.getString(_cursorIndexOfNamedRequestSearchPublications);
            }
            _item_1.setNamedRequestSearchPublications(_tmpNamedRequestSearchPublications);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item_1.setCountryId(_tmpCountryId);
            // Appended in cursor order; a country with no Search_categories rows keeps the empty
            // list put there by select.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return when country_id is absent.
      _cursor.close();
    }
  }
}
