/*
 * Maps PhotoEntity objects to and from rows of the Gallery table in a Room database. Writes go
 * through three adapters and one shared delete statement, all built once in the constructor. Each
 * write method wraps its statement in a transaction that commits only if the statement finishes
 * without throwing. Reads bind their argument into a pooled query, and a callable then walks the
 * cursor, turning each row into a PhotoEntity whose dimension is rebuilt from the two
 * photo_dimensions columns. Reads run lazily inside RxJava types: a Single for one news item's
 * photos, and a Flowable that re-queries whenever Gallery changes.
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

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Dimensions;

/**
 * Room implementation of PhotoDao over the Gallery table. An id of 0 is written as NULL, so
 * SQLite assigns the next id; news_id is the row id of the photo's news item.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl extends PhotoDao {
  // Database that owns every statement here; its transaction calls bracket each write.
  private final RoomDatabase __db;

  // Binds all nine columns in table order; under OR REPLACE, an existing row with the same id is
  // deleted and the new row takes its place.
  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  // Deletes by primary key only; the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __deletionAdapterOfPhotoEntity;

  // Binds the entity's id both as the new id value and in the WHERE clause, so an update never
  // changes a row's id.
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __updateAdapterOfPhotoEntity;

  // Reusable DELETE statement; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNewsId;

  public PhotoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Gallery` (`id`,`news_id`,`title`,`credits`,`description`,`url`,`contentType`,`photo_dimensions_height`,`photo_dimensions_width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoEntity value) {
        // Example: id 7 while row 7 exists replaces that row, and insert returns 7; id 0 becomes
        // NULL through nullif, so the row gets a fresh id.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds SQL NULL instead of calling the typed binder, so the column
        // reads back as null.
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNewsId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredits());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentType());
        }
        // A missing Dimensions object is stored as NULL in both columns, which is the case the
        // readers turn back into a null dimension.
        final Dimensions _tmpDimension = value.getDimension();
        if (_tmpDimension != null) {
          stmt.bindLong(8, _tmpDimension.getHeight());
          stmt.bindLong(9, _tmpDimension.getWidth());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Gallery` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoEntity value) {
        // Only id is bound; if no row has that id, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, so the surrounding transaction ends without
        // committing.
        return "UPDATE OR ABORT `Gallery` SET `id` = ?,`news_id` = ?,`title` = ?,`credits` = ?,`description` = ?,`url` = ?,`contentType` = ?,`photo_dimensions_height` = ?,`photo_dimensions_width` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PhotoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNewsId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredits());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentType());
        }
        final Dimensions _tmpDimension = value.getDimension();
        if (_tmpDimension != null) {
          stmt.bindLong(8, _tmpDimension.getHeight());
          stmt.bindLong(9, _tmpDimension.getWidth());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The tenth parameter is the WHERE key; if no row has this id, the update changes nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByNewsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Gallery WHERE Gallery.news_id = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction and returns the row id of the written row; if insertion
  // throws, setTransactionSuccessful is never reached and endTransaction in the finally rolls
  // back.
  @Override
  public Long insert(final PhotoEntity _data) {
    // Room's guard that throws if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfPhotoEntity.insertAndReturnId(_data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so if any row fails, none of the list is kept; an
  // empty list commits without writing anything.
  @Override
  public void insertAll(final List<PhotoEntity> _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoEntity.insert(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same adapter and transaction handling as insertAll, so the two calls have the same effect.
  @Override
  public void insertList(final List<PhotoEntity> _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoEntity.insert(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A row missing from the table leaves the transaction committing with nothing removed.
  @Override
  public void delete(final PhotoEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update adapter under a transaction; a constraint failure throws and rolls back.
  @Override
  public void update(final PhotoEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every photo whose news_id equals newsId. A null newsId binds NULL, and since NULL =
  // NULL is not true in SQL, no row is deleted.
  @Override
  public void deleteByNewsId(final Long newsId) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared, so the outer finally hands it back whether or not the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewsId.acquire();
    int _argIndex = 1;
    if (newsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newsId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByNewsId.release(_stmt);
    }
  }

  /**
   * Photos of the news items whose identifier is newsStoryId; an empty list when there are none.
   */
  @Override
  public Single<List<PhotoEntity>> selectPhotosForNewsItem(final String newsStoryId) {
    // The subquery first collects the News row ids that carry this identifier, so if several News
    // rows share one identifier, photos from all of them come back.
    final String _sql = "SELECT * FROM Gallery WHERE Gallery.news_id IN (SELECT News.id FROM News WHERE News.identifier = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identifier binds NULL, which matches no News row and so yields an empty list.
    if (newsStoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsStoryId);
    }
    // Nothing runs until subscription; each subscription runs the callable again, on whatever
    // scheduler the subscriber chose.
    return RxRoom.createSingle(new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        // Queries without copying the cursor and without a cancellation signal; the cursor is
        // closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if
          // a column is absent, so a schema mismatch fails here rather than mid-row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDimensionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimensions_height");
          final int _cursorIndexOfDimensionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimensions_width");
          // getCount sizes the list to the row count up front.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoEntity _item;
            final Dimensions _tmpDimension;
            // The dimension stays null only when both columns are NULL; if only one is set, a
            // Dimensions object is still built, so height 480 with a NULL width still yields a
            // Dimensions holding height 480.
            if (_cursor.isNull(_cursorIndexOfDimensionHeight) && _cursor.isNull(_cursorIndexOfDimensionWidth)) {
              _tmpDimension = null;
            } else {
              _tmpDimension = new Dimensions();
              _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfDimensionHeight));
              _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfDimensionWidth));
            }
            _item = new PhotoEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final Long _tmpNewsId;
            // news_id is checked for NULL first because getLong cannot yield null, so a missing
            // link stays null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
            }
            _item.setNewsId(_tmpNewsId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCredits;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmpCredits = null;
            } else {
              _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            }
            _item.setCredits(_tmpCredits);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item.setContentType(_tmpContentType);
            _item.setDimension(_tmpDimension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays acquired for the callable's whole life, so each resubscription
        // can rerun it; it goes back to the pool only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PhotoEntity>> selectAll() {
    final String _sql = "SELECT * FROM Gallery";
    // No arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable on subscription and again each time Room reports a change to the
    // Gallery table, emitting a fresh list each time; the false flag means the query is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Gallery"}, new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        // Same row mapping as selectPhotosForNewsItem, applied to every Gallery row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfDimensionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimensions_height");
          final int _cursorIndexOfDimensionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimensions_width");
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoEntity _item;
            final Dimensions _tmpDimension;
            if (_cursor.isNull(_cursorIndexOfDimensionHeight) && _cursor.isNull(_cursorIndexOfDimensionWidth)) {
              _tmpDimension = null;
            } else {
              _tmpDimension = new Dimensions();
              _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfDimensionHeight));
              _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfDimensionWidth));
            }
            _item = new PhotoEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final Long _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
            }
            _item.setNewsId(_tmpNewsId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCredits;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmpCredits = null;
            } else {
              _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            }
            _item.setCredits(_tmpCredits);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item.setContentType(_tmpContentType);
            _item.setDimension(_tmpDimension);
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

  // Empty list: none of the mapped columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
