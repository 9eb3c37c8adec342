/*
 * Stores search history entries in the Search_history table and converts insertedAt to and from a
 * long timestamp through DateTypeConverter's static methods. The constructor builds three adapters
 * that share __db: an insert-or-replace that turns an id of 0 into NULL, plus a delete and an
 * update that find the row by id. Each write runs in its own transaction and rolls back if the
 * adapter throws. Both reads return Rx Singles that run their query once per subscription and stop
 * at ten rows: the oldest overall, or the newest for one category.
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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.sapo.mobile.android.newsstand.data.helpers.type_converters.DateTypeConverter;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity;

public final class SearchHistoryDao_Impl extends SearchHistoryDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;
    private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;
    private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __updateAdapterOfSearchHistoryEntity;

    public SearchHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
                stmt.bindLong(1, value.id);
                if (value.searchQuery == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.searchQuery);
                }
                stmt.bindLong(3, value.searchCategory);
                // When the converter returns null, the column is bound as NULL; calling longValue
                // on a null Long would throw.
                Long _tmp = DateTypeConverter.dateToTimestamp(value.insertedAt);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.longValue());
                }
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) sends NULL when id is 0, so an entry left at id 0 is written
                // without an id of its own; any other id is written as given and, through OR
                // REPLACE, overwrites a row that conflicts on it.
                return "INSERT OR REPLACE INTO `Search_history` (`id`,`searchQuery`,`searchCategory`,`insertedAt`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.__deletionAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
                // Delete matches on id alone, so an entity still at id 0 removes only a row stored
                // with id 0.
                stmt.bindLong(1, value.id);
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `Search_history` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
                stmt.bindLong(1, value.id);
                if (value.searchQuery == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.searchQuery);
                }
                stmt.bindLong(3, value.searchCategory);
                Long _tmp = DateTypeConverter.dateToTimestamp(value.insertedAt);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.longValue());
                }
                // id is bound at 1 and again at 5, so SET writes the same id that WHERE looks for
                // and an update never changes a row's id.
                stmt.bindLong(5, value.id);
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `Search_history` SET `id` = ?,`searchQuery` = ?,`searchCategory` = ?,`insertedAt` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Long insert(SearchHistoryEntity t) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId gives the row id that SQLite reports for the insert, and it is
            // boxed to fit the overridden Long return type.
            Long _result = Long.valueOf(this.__insertionAdapterOfSearchHistoryEntity.insertAndReturnId(t));
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<SearchHistoryEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAll and insertList behave the same way: one transaction and one compiled
            // statement, and if any element fails, none of the list is kept.
            this.__insertionAdapterOfSearchHistoryEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertList(List<SearchHistoryEntity> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSearchHistoryEntity.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(SearchHistoryEntity t) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfSearchHistoryEntity.handle(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SearchHistoryEntity t) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSearchHistoryEntity.handle(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<List<SearchHistoryEntity>> selectAll() {
        // ASC with LIMIT 10 keeps the ten entries with the smallest insertedAt, that is the
        // oldest, across all categories; SQLite sorts NULL before any value, so rows without a
        // date come first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Search_history ORDER BY insertedAt ASC LIMIT 10", 0);
        // createSingle runs the callable on subscription and emits its list once; it does not
        // rerun when the table changes, so a new subscription is needed to see new history.
        return RxRoom.createSingle(new Callable<List<SearchHistoryEntity>>() {
            @Override
            protected void finalize() {
                // Every subscription shares this statement, and it goes back to the pool only when
                // the callable is garbage-collected.
                _statement.release();
            }

            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                Long _tmp;
                Cursor _cursor = DBUtil.query(SearchHistoryDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
                    int _cursorIndexOfSearchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCategory");
                    int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
                    // Presized to the row count; with no rows the list is empty, so the Single
                    // still succeeds.
                    List<SearchHistoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SearchHistoryEntity _item = new SearchHistoryEntity();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
                            _item.searchQuery = null;
                        } else {
                            _item.searchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
                        }
                        _item.searchCategory = _cursor.getInt(_cursorIndexOfSearchCategory);
                        // A NULL timestamp reaches fromTimestamp as null, not as 0, so the
                        // converter decides what a missing date becomes.
                        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfInsertedAt));
                        }
                        _item.insertedAt = DateTypeConverter.fromTimestamp(_tmp);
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
    public Single<List<SearchHistoryEntity>> selectBySection(final int searchSection) {
        // DESC with LIMIT 10 returns the ten newest entries of one category, newest first; for
        // example, with fifteen rows in category 2, selectBySection(2) leaves out the five oldest.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Search_history WHERE Search_history.searchCategory = ? ORDER BY insertedAt DESC LIMIT 10", 1);
        // The section is bound here, before the Single exists, so every subscription queries the
        // same category.
        _statement.bindLong(1, (long) searchSection);
        return RxRoom.createSingle(new Callable<List<SearchHistoryEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                Long _tmp;
                Cursor _cursor = DBUtil.query(SearchHistoryDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
                    int _cursorIndexOfSearchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCategory");
                    int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedAt");
                    List<SearchHistoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SearchHistoryEntity _item = new SearchHistoryEntity();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
                            _item.searchQuery = null;
                        } else {
                            _item.searchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
                        }
                        _item.searchCategory = _cursor.getInt(_cursorIndexOfSearchCategory);
                        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfInsertedAt));
                        }
                        _item.insertedAt = DateTypeConverter.fromTimestamp(_tmp);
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
     * Returns an empty list; the date conversion above is done by direct static calls on
     * DateTypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
