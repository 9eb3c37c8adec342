/*
 * Reads and writes the `widget` table, which holds one row per integer id with six nullable text
 * columns. Three statement adapters are built once in the constructor: insert-or-replace, delete
 * by id and update by id. Each write method runs its adapter inside its own transaction. Reads
 * look up a row by id in two ways: lazily through an RxJava Single, which fails when no row
 * matches, or at once on the calling thread, which returns null instead. Both reads map columns by
 * name and turn SQL NULL into Java null.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity;

/**
 * Every write method reuses the adapters held in the final fields, so each statement's SQL text is
 * fixed at construction.
 */
public final class WidgetDao_Impl extends WidgetDao {
    /**
     * Shared by all methods, both for transactions and for the queries that open cursors.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<WidgetEntity> __insertionAdapterOfWidgetEntity;

    private final EntityDeletionOrUpdateAdapter<WidgetEntity> __deletionAdapterOfWidgetEntity;

    private final EntityDeletionOrUpdateAdapter<WidgetEntity> __updateAdapterOfWidgetEntity;

    public WidgetDao_Impl(final RoomDatabase db) {
        this.db = db;
        // Binds the seven columns in the same order as the column list in the INSERT text:
        // position 1 is id and positions 2 to 7 are the strings.
        this.__insertionAdapterOfWidgetEntity = new EntityInsertionAdapter<WidgetEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final WidgetEntity entity) {
                // The id is a primitive, so it is bound without a null check.
                statement.bindLong(1, entity.id);
                // A null string is bound as SQL NULL on purpose instead of being passed to
                // bindString. The same pattern repeats for every text column.
                if (entity.getSection() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSection());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getNamedRequest() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getNamedRequest());
                }
                if (entity.getNamedRequest1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNamedRequest1());
                }
                if (entity.getOperation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getOperation());
                }
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key is deleted and the new row
                // written, so insert also acts as an overwrite. Every column is replaced,
                // including those that are null in the entity.
                return "INSERT OR REPLACE INTO `widget` (`id`,`section`,`category`,`title`,`namedRequest`,`namedRequest1`,`operation`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfWidgetEntity = new EntityDeletionOrUpdateAdapter<WidgetEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final WidgetEntity entity) {
                // Only the id is bound, so an entity with just its id set is enough to delete the
                // row. The other fields are ignored.
                statement.bindLong(1, entity.id);
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `widget` WHERE `id` = ?";
            }
        };
        // Binds eight parameters: the seven SET values in column order, then the id again for the
        // WHERE clause.
        this.__updateAdapterOfWidgetEntity = new EntityDeletionOrUpdateAdapter<WidgetEntity>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final WidgetEntity entity) {
                statement.bindLong(1, entity.id);
                if (entity.getSection() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSection());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getNamedRequest() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getNamedRequest());
                }
                if (entity.getNamedRequest1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNamedRequest1());
                }
                if (entity.getOperation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getOperation());
                }
                // Position 8 feeds `WHERE id = ?`. Because it is the same value as position 1, the
                // update never moves a row to another id.
                statement.bindLong(8, entity.id);
            }

            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation aborts the statement. An id with no
                // matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `widget` SET `id` = ?,`section` = ?,`category` = ?,`title` = ?,`namedRequest` = ?,`namedRequest1` = ?,`operation` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Long insert(final WidgetEntity widget) {
        // Room's guard against running this blocking write while a suspending transaction is
        // active.
        this.db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the adapter call returns normally.
        // endTransaction in the finally block then commits, or else rolls back when an exception
        // was thrown.
        this.db.beginTransaction();
        try {
            // Returns the row id that SQLite reports for the written row.
            final Long _result = this.__insertionAdapterOfWidgetEntity.insertAndReturnId(widget);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<WidgetEntity> widgets) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The same statement runs once per element inside one transaction. Either every row is
            // written or, if one throws, none are. An empty list writes nothing.
            this.__insertionAdapterOfWidgetEntity.insert(widgets);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final WidgetEntity widget) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle reports how many rows it affected, but that count is dropped here, so
            // deleting an absent id passes silently.
            this.__deletionAdapterOfWidgetEntity.handle(widget);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final WidgetEntity widget) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // As with delete, the affected-row count is discarded, so updating an id that has no
            // row is not reported.
            this.__updateAdapterOfWidgetEntity.handle(widget);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Single<WidgetEntity> selectWidgetConfig(final int appWidgetId) {
        final String _sql = "Select * from widget where widget.id = ?";
        // Takes a pooled statement with one argument slot. Here it is not released after the query
        // but in the Callable's finalize, so each subscription to the same Single reuses the bound
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id widens to a long for binding.
        _statement.bindLong(_argIndex, appWidgetId);
        // call() runs on each subscription, not when this method returns. The query therefore sees
        // the table as it is at subscribe time.
        return RxRoom.createSingle(new Callable<WidgetEntity>() {
            @Override
            public WidgetEntity call() throws Exception {
                // false asks for no cursor copy and null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(WidgetDao_Impl.this.db, _statement, false, null);
                try {
                    // Columns are looked up by name and missing ones throw at once. A renamed
                    // column therefore fails here rather than reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
                    final int _cursorIndexOfNamedRequest1 = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest1");
                    final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    final WidgetEntity _result;
                    // Only the first row is read. Any further rows with the same id would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSection;
                        // Each text column is checked with isNull first, so SQL NULL becomes Java
                        // null rather than whatever getString would return.
                        if (_cursor.isNull(_cursorIndexOfSection)) {
                            _tmpSection = null;
                        } else {
                            _tmpSection = _cursor.getString(_cursorIndexOfSection);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpNamedRequest;
                        if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
                            _tmpNamedRequest = null;
                        } else {
                            _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
                        }
                        final String _tmpNamedRequest1;
                        if (_cursor.isNull(_cursorIndexOfNamedRequest1)) {
                            _tmpNamedRequest1 = null;
                        } else {
                            _tmpNamedRequest1 = _cursor.getString(_cursorIndexOfNamedRequest1);
                        }
                        final String _tmpOperation;
                        if (_cursor.isNull(_cursorIndexOfOperation)) {
                            _tmpOperation = null;
                        } else {
                            _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
                        }
                        // Argument order must match WidgetEntity's constructor: id, section,
                        // category, title, namedRequest, namedRequest1, operation.
                        _result = new WidgetEntity(_tmpId,_tmpSection,_tmpCategory,_tmpTitle,_tmpNamedRequest,_tmpNamedRequest1,_tmpOperation);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null. When no row has the id, the query text is put in
                    // an EmptyResultSetException, which subscribers receive as an error.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, but the statement stays bound for later
                    // subscriptions.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's pool only once the Callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * Same lookup as selectWidgetConfig, but it runs on the calling thread and returns null, not
     * an error, when no row matches. For example, an id with no row yields null.
     */
    @Override
    public WidgetEntity selectWidgetConfigSynchronous(final int appWidgetId) {
        final String _sql = "Select * from widget where widget.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, appWidgetId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
            final int _cursorIndexOfNamedRequest1 = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest1");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final WidgetEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpSection;
                if (_cursor.isNull(_cursorIndexOfSection)) {
                    _tmpSection = null;
                } else {
                    _tmpSection = _cursor.getString(_cursorIndexOfSection);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpNamedRequest;
                if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
                    _tmpNamedRequest = null;
                } else {
                    _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
                }
                final String _tmpNamedRequest1;
                if (_cursor.isNull(_cursorIndexOfNamedRequest1)) {
                    _tmpNamedRequest1 = null;
                } else {
                    _tmpNamedRequest1 = _cursor.getString(_cursorIndexOfNamedRequest1);
                }
                final String _tmpOperation;
                if (_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = null;
                } else {
                    _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
                }
                _result = new WidgetEntity(_tmpId,_tmpSection,_tmpCategory,_tmpTitle,_tmpNamedRequest,_tmpNamedRequest1,_tmpOperation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cursor and statement are released after this single use, so every call acquires
            // a fresh statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column maps to a primitive or String and needs no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
