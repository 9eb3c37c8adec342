/*
 * Maps SearchCategoryEntity objects to and from the Search_categories table through Room. The
 * constructor builds three statement adapters once, and they share the RoomDatabase held in __db:
 * an insert-or-replace over all seven columns, plus a delete and an update that both find the row
 * by namedRequest. Each write method wraps one adapter call in its own transaction, so a failure
 * rolls back the whole call. selectAll returns a Flowable that reruns its query whenever
 * Search_categories changes, while selectByCountry queries at once on the calling thread and
 * returns one row or null.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;

public final class SearchCategoryDao_Impl implements SearchCategoryDao {
    private final RoomDatabase __db;
    /**
     * The constructor builds all three adapters once, and every call reuses them; each adapter
     * holds its own SQL and decides how an entity's getters fill the placeholders.
     */
    private final EntityDeletionOrUpdateAdapter<SearchCategoryEntity> __deletionAdapterOfSearchCategoryEntity;
    private final EntityInsertionAdapter<SearchCategoryEntity> __insertionAdapterOfSearchCategoryEntity;
    private final EntityDeletionOrUpdateAdapter<SearchCategoryEntity> __updateAdapterOfSearchCategoryEntity;

    public SearchCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders 1 to 7 follow the column order of the INSERT below, so a new column must go
        // into both the column list and bind at the same position; a null getter becomes SQL NULL,
        // not the text "null".
        this.__insertionAdapterOfSearchCategoryEntity = new EntityInsertionAdapter<SearchCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchCategoryEntity value) {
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
                if (value.getNamedRequestSearchNews() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNamedRequestSearchNews());
                }
                if (value.getNamedRequestSearchHeadlines() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNamedRequestSearchHeadlines());
                }
                if (value.getNamedRequestSearchPublications() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNamedRequestSearchPublications());
                }
                if (value.getCountryId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCountryId());
                }
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert that hits a uniqueness conflict delete the old row
                // and write this one instead, so insert works as an upsert and leaves one row
                // holding the new values.
                return "INSERT OR REPLACE INTO `Search_categories` (`title`,`operation`,`namedRequest`,`namedRequestSearchNews`,`namedRequestSearchHeadlines`,`namedRequestSearchPublications`,`country_id`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Delete finds the row by namedRequest alone and ignores the entity's other fields; a null
        // namedRequest binds NULL, and because `= NULL` is never true in SQL, nothing is deleted.
        this.__deletionAdapterOfSearchCategoryEntity = new EntityDeletionOrUpdateAdapter<SearchCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchCategoryEntity value) {
                if (value.getNamedRequest() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNamedRequest());
                }
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `Search_categories` WHERE `namedRequest` = ?";
            }
        };
        this.__updateAdapterOfSearchCategoryEntity = new EntityDeletionOrUpdateAdapter<SearchCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchCategoryEntity value) {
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
                if (value.getNamedRequestSearchNews() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNamedRequestSearchNews());
                }
                if (value.getNamedRequestSearchHeadlines() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNamedRequestSearchHeadlines());
                }
                if (value.getNamedRequestSearchPublications() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNamedRequestSearchPublications());
                }
                if (value.getCountryId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCountryId());
                }
                // namedRequest is bound twice, at 3 for SET and at 8 for WHERE, so the update
                // targets the row whose namedRequest equals the entity's current value and cannot
                // move a row to a new namedRequest; if no row matches, nothing changes.
                if (value.getNamedRequest() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNamedRequest());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT turns a constraint violation into an exception, so
                // setTransactionSuccessful in update() is never reached and the transaction rolls
                // back.
                return "UPDATE OR ABORT `Search_categories` SET `title` = ?,`operation` = ?,`namedRequest` = ?,`namedRequestSearchNews` = ?,`namedRequestSearchHeadlines` = ?,`namedRequestSearchPublications` = ?,`country_id` = ? WHERE `namedRequest` = ?";
            }
        };
    }

    @Override
    public void insert(SearchCategoryEntity category) {
        // Room's guard against running this blocking write inside a suspending transaction; it
        // runs before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSearchCategoryEntity.insert(category);
            this.__db.setTransactionSuccessful();
        } finally {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back, and the exception still reaches the caller.
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertList(List<SearchCategoryEntity> categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every entity goes through one compiled statement in a single transaction, so the
            // list is all-or-nothing: if the third of five fails, none of the five stay; an empty
            // list commits with no rows written.
            this.__insertionAdapterOfSearchCategoryEntity.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(SearchCategoryEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfSearchCategoryEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SearchCategoryEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSearchCategoryEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flowable<List<SearchCategoryEntity>> selectAll() {
        // The statement takes no arguments and is acquired once here, then reused by every run of
        // the callable below; it goes back to Room's pool only in finalize, when the callable is
        // garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Search_categories", 0);
        // false means the query runs without a transaction; the table name tells Room which
        // changes trigger a new emission, so each write to Search_categories produces a fresh full
        // list.
        return RxRoom.createFlowable(this.__db, false, new String[]{"Search_categories"}, new Callable<List<SearchCategoryEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SearchCategoryEntity> call() throws Exception {
                // The cursor is closed in finally on every run, even when a column lookup throws,
                // while the statement stays open for the next run.
                Cursor _cursor = DBUtil.query(SearchCategoryDao_Impl.this.__db, _statement, false, null);
                try {
                    // Indexes are looked up by name once per run, not once per row;
                    // getColumnIndexOrThrow throws if a column is missing from the result.
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
                    int _cursorIndexOfNamedRequestSearchNews = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestSearchNews");
                    int _cursorIndexOfNamedRequestSearchHeadlines = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestSearchHeadlines");
                    int _cursorIndexOfNamedRequestSearchPublications = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestSearchPublications");
                    int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                    // Sized from the row count so the list does not grow while it fills; an empty
                    // table yields an empty list, not null.
                    List<SearchCategoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SearchCategoryEntity _item = new SearchCategoryEntity();
                        // Each column is checked with isNull first, so SQL NULL stays null in the
                        // entity.
                        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                        _item.setOperation(_cursor.isNull(_cursorIndexOfOperation) ? null : _cursor.getString(_cursorIndexOfOperation));
                        _item.setNamedRequest(_cursor.isNull(_cursorIndexOfNamedRequest) ? null : _cursor.getString(_cursorIndexOfNamedRequest));
                        _item.setNamedRequestSearchNews(_cursor.isNull(_cursorIndexOfNamedRequestSearchNews) ? null : _cursor.getString(_cursorIndexOfNamedRequestSearchNews));
                        _item.setNamedRequestSearchHeadlines(_cursor.isNull(_cursorIndexOfNamedRequestSearchHeadlines) ? null : _cursor.getString(_cursorIndexOfNamedRequestSearchHeadlines));
                        _item.setNamedRequestSearchPublications(_cursor.isNull(_cursorIndexOfNamedRequestSearchPublications) ? null : _cursor.getString(_cursorIndexOfNamedRequestSearchPublications));
                        _item.setCountryId(_cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId));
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
    public SearchCategoryEntity selectByCountry(String country) {
        String _tmpCountryId;
        // limit 1 without ORDER BY: if several rows share a country_id, SQLite decides which one
        // comes back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Search_categories where Search_categories.country_id = ? limit 1", 1);
        // A null country binds NULL, and `country_id = NULL` matches no row, so the method returns
        // null in that case.
        if (country == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, country);
        }
        // The query runs on the calling thread and blocks it until the row is read.
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        SearchCategoryEntity _result = null;
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
            int _cursorIndexOfNamedRequestSearchNews = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestSearchNews");
            int _cursorIndexOfNamedRequestSearchHeadlines = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestSearchHeadlines");
            int _cursorIndexOfNamedRequestSearchPublications = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequestSearchPublications");
            int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            // moveToFirst is false when nothing matched, which leaves _result null for the caller.
            if (_cursor.moveToFirst()) {
                SearchCategoryEntity _tmpResult = new SearchCategoryEntity();
                _tmpResult.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _tmpResult.setOperation(_cursor.isNull(_cursorIndexOfOperation) ? null : _cursor.getString(_cursorIndexOfOperation));
                _tmpResult.setNamedRequest(_cursor.isNull(_cursorIndexOfNamedRequest) ? null : _cursor.getString(_cursorIndexOfNamedRequest));
                _tmpResult.setNamedRequestSearchNews(_cursor.isNull(_cursorIndexOfNamedRequestSearchNews) ? null : _cursor.getString(_cursorIndexOfNamedRequestSearchNews));
                _tmpResult.setNamedRequestSearchHeadlines(_cursor.isNull(_cursorIndexOfNamedRequestSearchHeadlines) ? null : _cursor.getString(_cursorIndexOfNamedRequestSearchHeadlines));
                _tmpResult.setNamedRequestSearchPublications(_cursor.isNull(_cursorIndexOfNamedRequestSearchPublications) ? null : _cursor.getString(_cursorIndexOfNamedRequestSearchPublications));
                if (_cursor.isNull(_cursorIndexOfCountryId)) {
                    _tmpCountryId = null;
                } else {
                    _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                }
                _tmpResult.setCountryId(_tmpCountryId);
                _result = _tmpResult;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike in selectAll, this statement is used only once, so it goes back to the pool
            // right after the cursor closes.
            _statement.release();
        }
    }

    /**
     * Empty because every column is read and written as a plain string, so no converter class is
     * involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
