/*
 * Stores newspaper entities in one SQLite table through Room and reads them back. Each entity and
 * its nested producer, periodicity, source, image and image-dimension objects are flattened into
 * 21 columns on write and rebuilt on read. Writes use three statement adapters and two shared
 * delete statements, all built once in the constructor, and each write runs inside its own
 * transaction. Reads come in five forms: a Flowable that re-queries when the table changes, three
 * Singles and one blocking list, and all of them share the same column-by-column mapping. The
 * column names and order in the insert, update and read code must therefore stay in step with each
 * other.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Dimensions;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Image;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Periodicity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Source;

/**
 * Implements the abstract DAO against a RoomDatabase; every statement targets the Newspaper table,
 * and embedded objects use prefixed column names such as producer_url, periodicity_days and
 * image_image_dimensions_height.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewspaperDao_Impl extends NewspaperDao {
  // Database handle used to open and commit transactions and to run queries; every adapter and
  // shared statement is bound to it, and selectAll uses it to watch the Newspaper table for
  // changes.
  private final RoomDatabase __db;

  // Binds all 21 columns of one entity into an INSERT OR REPLACE statement; insert, insertAll and
  // insertList all write through this one adapter, so they store rows identically.
  private final EntityInsertionAdapter<NewspaperEntity> __insertionAdapterOfNewspaperEntity;

  // Binds only id and appWidgetId. A delete therefore matches a row on those two values alone, and
  // every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<NewspaperEntity> __deletionAdapterOfNewspaperEntity;

  // Binds 23 parameters: the 21 new column values, followed by id and appWidgetId a second time
  // for the WHERE clause that picks the row to change.
  private final EntityDeletionOrUpdateAdapter<NewspaperEntity> __updateAdapterOfNewspaperEntity;

  // Reusable statement behind deleteAll. Every acquire must be paired with a release, so the
  // statement is handed back for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement behind deleteAppWidgetNewspaper, with the same acquire and release pairing
  // as the deleteAll statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppWidgetNewspaper;

  // Only builds the adapter and statement objects and keeps the database handle; no SQL runs until
  // one of the DAO methods uses them.
  public NewspaperDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewspaperEntity = new EntityInsertionAdapter<NewspaperEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NewspaperEntity entity) {
        // Parameter numbers are 1-based and follow the column list in createQuery below.
        // bindString is only ever given a non-null value; a null field is written as SQL NULL
        // through bindNull instead.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getShareURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getShareURL());
        }
        if (entity.getExpireDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getExpireDate());
        }
        if (entity.getFormat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFormat());
        }
        if (entity.getDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDateTime());
        }
        if (entity.getNamedRequest() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getNamedRequest());
        }
        if (entity.getScope() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getScope());
        }
        // appWidgetId is bound as an integer with no null branch. Together with id it forms the
        // pair that the delete and update statements match rows on.
        stmt.bindLong(9, entity.getAppWidgetId());
        // A missing producer writes NULL into both producer columns, and a present one writes each
        // of its two fields or NULL. On read, a producer whose url and name are both null cannot
        // be told apart from no producer and comes back as null.
        final Producer _tmpProducer = entity.getProducer();
        if (_tmpProducer != null) {
          if (_tmpProducer.getUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProducer.getUrl());
          }
          if (_tmpProducer.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProducer.getName());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final Periodicity _tmpPeriodicity = entity.getPeriodicity();
        if (_tmpPeriodicity != null) {
          // days is bound as a number whenever a periodicity exists. A stored periodicity
          // therefore always has a non-null periodicity_days column and reads back as an object,
          // even when all three descriptions are null.
          stmt.bindLong(12, _tmpPeriodicity.getDays());
          if (_tmpPeriodicity.getDescriptionEN() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPeriodicity.getDescriptionEN());
          }
          if (_tmpPeriodicity.getDescriptionPT() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPeriodicity.getDescriptionPT());
          }
          if (_tmpPeriodicity.getDescriptionBR() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPeriodicity.getDescriptionBR());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Source maps to a single column. A source whose itemID is null is stored exactly like a
        // missing source, and it reads back as null.
        final Source _tmpSource = entity.getSource();
        if (_tmpSource != null) {
          if (_tmpSource.getItemID() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSource.getItemID());
          }
        } else {
          stmt.bindNull(16);
        }
        final Image _tmpImage = entity.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getContentType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpImage.getContentType());
          }
          if (_tmpImage.getPublishDate() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpImage.getPublishDate());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpImage.getUrl());
          }
          // The dimension object is nested inside the image and fills columns 20 and 21. A present
          // dimension writes both integers, so an image that carries a dimension always reads back
          // as a non-null image.
          final Dimensions _tmpImage_Dimension = _tmpImage.getDimension();
          if (_tmpImage_Dimension != null) {
            stmt.bindLong(20, _tmpImage_Dimension.getHeight());
            stmt.bindLong(21, _tmpImage_Dimension.getWidth());
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
        } else {
          // Without an image, all five image columns are NULL, including the two nested dimension
          // columns.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }

      @Override
      protected String createQuery() {
        // The order of this column list fixes the parameter numbers used in bind above, so adding
        // or moving a column means changing both places. OR REPLACE makes an insert that conflicts
        // with an existing row on a uniqueness constraint replace that row instead of failing.
        return "INSERT OR REPLACE INTO `Newspaper` (`id`,`title`,`shareURL`,`expireDate`,`format`,`dateTime`,`namedRequest`,`scope`,`appWidgetId`,`producer_url`,`producer_name`,`periodicity_days`,`periodicity_descriptionEN`,`periodicity_descriptionPT`,`periodicity_descriptionBR`,`source_itemID`,`image_contentType`,`image_publishDate`,`image_url`,`image_image_dimensions_height`,`image_image_dimensions_width`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfNewspaperEntity = new EntityDeletionOrUpdateAdapter<NewspaperEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NewspaperEntity entity) {
        // Parameters 1 and 2 feed the WHERE clause below, so the entity passed to delete only
        // needs a correct id and appWidgetId.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        stmt.bindLong(2, entity.getAppWidgetId());
      }

      @Override
      protected String createQuery() {
        // A row is removed only when both conditions match. With a null id, the comparison id =
        // NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `Newspaper` WHERE `id` = ? AND `appWidgetId` = ?";
      }
    };
    this.__updateAdapterOfNewspaperEntity = new EntityDeletionOrUpdateAdapter<NewspaperEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final NewspaperEntity entity) {
        // Parameters 1 to 21 repeat the insert binding exactly, including the NULL handling for
        // each missing embedded object.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getShareURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getShareURL());
        }
        if (entity.getExpireDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getExpireDate());
        }
        if (entity.getFormat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFormat());
        }
        if (entity.getDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDateTime());
        }
        if (entity.getNamedRequest() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getNamedRequest());
        }
        if (entity.getScope() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getScope());
        }
        stmt.bindLong(9, entity.getAppWidgetId());
        final Producer _tmpProducer = entity.getProducer();
        if (_tmpProducer != null) {
          if (_tmpProducer.getUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProducer.getUrl());
          }
          if (_tmpProducer.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProducer.getName());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final Periodicity _tmpPeriodicity = entity.getPeriodicity();
        if (_tmpPeriodicity != null) {
          stmt.bindLong(12, _tmpPeriodicity.getDays());
          if (_tmpPeriodicity.getDescriptionEN() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPeriodicity.getDescriptionEN());
          }
          if (_tmpPeriodicity.getDescriptionPT() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPeriodicity.getDescriptionPT());
          }
          if (_tmpPeriodicity.getDescriptionBR() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPeriodicity.getDescriptionBR());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final Source _tmpSource = entity.getSource();
        if (_tmpSource != null) {
          if (_tmpSource.getItemID() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSource.getItemID());
          }
        } else {
          stmt.bindNull(16);
        }
        final Image _tmpImage = entity.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getContentType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpImage.getContentType());
          }
          if (_tmpImage.getPublishDate() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpImage.getPublishDate());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpImage.getUrl());
          }
          final Dimensions _tmpImage_Dimension = _tmpImage.getDimension();
          if (_tmpImage_Dimension != null) {
            stmt.bindLong(20, _tmpImage_Dimension.getHeight());
            stmt.bindLong(21, _tmpImage_Dimension.getWidth());
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Parameters 22 and 23 choose which row to change. They come from the same entity as the
        // SET values, so an update never moves a row to a different id or appWidgetId. It changes
        // a row only if one already exists with this pair; otherwise it does nothing.
        if (entity.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getId());
        }
        stmt.bindLong(23, entity.getAppWidgetId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, whereas the insert
        // adapter replaces the conflicting row instead.
        return "UPDATE OR ABORT `Newspaper` SET `id` = ?,`title` = ?,`shareURL` = ?,`expireDate` = ?,`format` = ?,`dateTime` = ?,`namedRequest` = ?,`scope` = ?,`appWidgetId` = ?,`producer_url` = ?,`producer_name` = ?,`periodicity_days` = ?,`periodicity_descriptionEN` = ?,`periodicity_descriptionPT` = ?,`periodicity_descriptionBR` = ?,`source_itemID` = ?,`image_contentType` = ?,`image_publishDate` = ?,`image_url` = ?,`image_image_dimensions_height` = ?,`image_image_dimensions_width` = ? WHERE `id` = ? AND `appWidgetId` = ?";
      }
    };
    // Removes only the rows with the given namedRequest whose appWidgetId is -1, so rows stored
    // under any other widget id survive.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The -1 literal matches the one in selectAllByNamedRequest, so that query reads exactly
        // the set of rows this statement clears.
        final String _query = "Delete from Newspaper where Newspaper.namedRequest = ? and appWidgetId = -1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppWidgetNewspaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one widget id, whatever its namedRequest is.
        final String _query = "Delete from Newspaper where Newspaper.appWidgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final NewspaperEntity newspaperEntity) {
    // The check runs before the transaction opens, so a call made in a disallowed context fails
    // before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid that SQLite reports for the written row, boxed as a
      // Long.
      final Long _result = __insertionAdapterOfNewspaperEntity.insertAndReturnId(newspaperEntity);
      // Marking the transaction successful has to come after the write and before endTransaction.
      // If the insert throws, this line is skipped and endTransaction in the finally block rolls
      // the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<NewspaperEntity> newspapers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element also rolls back
      // the elements written before it. An empty list just commits an empty transaction.
      __insertionAdapterOfNewspaperEntity.insert(newspapers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<NewspaperEntity> newspaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as insertAll: one transaction and insert-or-replace for each element in list
      // order. If two elements conflict, the one later in the list is the row that remains.
      __insertionAdapterOfNewspaperEntity.insert(newspaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewspaperEntity newspaperEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds id and appWidgetId and runs the delete. The row count it returns is dropped,
      // so deleting a row that does not exist raises no error.
      __deletionAdapterOfNewspaperEntity.handle(newspaperEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewspaperEntity newspaperEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is dropped as well, so a caller cannot tell whether any row matched
      // the entity's id and appWidgetId.
      __updateAdapterOfNewspaperEntity.handle(newspaperEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String namedRequest) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. The outer finally
    // releases it even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null namedRequest is bound as NULL. Since namedRequest = NULL is never true in SQL, such a
    // call deletes nothing.
    if (namedRequest == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namedRequest);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and that number is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAppWidgetNewspaper(final int appWidgetId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transact, release order as deleteAll; the widget id is bound
    // as a long.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppWidgetNewspaper.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appWidgetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAppWidgetNewspaper.release(_stmt);
    }
  }

  @Override
  public Flowable<List<NewspaperEntity>> selectAll() {
    // No filter, so the list holds widget rows and appWidgetId -1 rows alike.
    final String _sql = "Select * from Newspaper";
    // The statement is acquired once and reused on every re-run of the query. It is released only
    // in finalize below, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable watches the Newspaper table and runs the callable again after each change to
    // it, emitting a fresh list each time. The false argument means the query is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Newspaper"}, new Callable<List<NewspaperEntity>>() {
      @Override
      public List<NewspaperEntity> call() throws Exception {
        // The cursor is not copied up front, and the null argument means no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws when a name is missing, which is how a renamed column
          // shows up at read time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShareURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shareURL");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_days");
          final int _cursorIndexOfDescriptionEN = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionEN");
          final int _cursorIndexOfDescriptionPT = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionPT");
          final int _cursorIndexOfDescriptionBR = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionBR");
          final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "source_itemID");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_publishDate");
          final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_width");
          // The list is sized from the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<NewspaperEntity> _result = new ArrayList<NewspaperEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperEntity _item;
            final Producer _tmpProducer;
            // An embedded object is built only when at least one of its columns is non-null. For
            // example, producer_url 'u' with producer_name NULL gives a Producer with url u and a
            // null name, while two NULLs give no Producer at all.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpProducer.setName(_tmpName);
            } else {
              _tmpProducer = null;
            }
            final Periodicity _tmpPeriodicity;
            // The periodicity is built when any of its four columns holds a value. Each
            // description is then copied, or left null on its own.
            if (! (_cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDescriptionEN) && _cursor.isNull(_cursorIndexOfDescriptionPT) && _cursor.isNull(_cursorIndexOfDescriptionBR))) {
              _tmpPeriodicity = new Periodicity();
              final int _tmpDays;
              // days is read with getInt without a null check of its own, unlike the three
              // description columns below it.
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
              _tmpPeriodicity.setDays(_tmpDays);
              final String _tmpDescriptionEN;
              if (_cursor.isNull(_cursorIndexOfDescriptionEN)) {
                _tmpDescriptionEN = null;
              } else {
                _tmpDescriptionEN = _cursor.getString(_cursorIndexOfDescriptionEN);
              }
              _tmpPeriodicity.setDescriptionEN(_tmpDescriptionEN);
              final String _tmpDescriptionPT;
              if (_cursor.isNull(_cursorIndexOfDescriptionPT)) {
                _tmpDescriptionPT = null;
              } else {
                _tmpDescriptionPT = _cursor.getString(_cursorIndexOfDescriptionPT);
              }
              _tmpPeriodicity.setDescriptionPT(_tmpDescriptionPT);
              final String _tmpDescriptionBR;
              if (_cursor.isNull(_cursorIndexOfDescriptionBR)) {
                _tmpDescriptionBR = null;
              } else {
                _tmpDescriptionBR = _cursor.getString(_cursorIndexOfDescriptionBR);
              }
              _tmpPeriodicity.setDescriptionBR(_tmpDescriptionBR);
            } else {
              _tmpPeriodicity = null;
            }
            final Source _tmpSource;
            // A Source is created only when source_itemID holds a value, and that value becomes
            // its itemID.
            if (! _cursor.isNull(_cursorIndexOfItemID)) {
              _tmpSource = new Source();
              final String _tmpItemID;
              if (_cursor.isNull(_cursorIndexOfItemID)) {
                _tmpItemID = null;
              } else {
                _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
              }
              _tmpSource.setItemID(_tmpItemID);
            } else {
              _tmpSource = null;
            }
            final Image _tmpImage;
            // The image is built when any of its five columns is non-null, including the two
            // nested dimension columns. The dimension is decided first and attached at the end.
            // For example, only image_url 'x' set gives an Image with url x and a null dimension.
            if (! (_cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
              final Dimensions _tmpDimension;
              // Dimensions needs only height or width to be non-null. Both are then read with
              // getInt, without a null check on each column.
              if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
                _tmpDimension = new Dimensions();
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpDimension.setHeight(_tmpHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _tmpDimension.setWidth(_tmpWidth);
              } else {
                _tmpDimension = null;
              }
              _tmpImage = new Image();
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _tmpImage.setContentType(_tmpContentType);
              final String _tmpPublishDate;
              if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmpPublishDate = null;
              } else {
                _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
              }
              _tmpImage.setPublishDate(_tmpPublishDate);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
              }
              _tmpImage.setUrl(_tmpUrl_1);
              _tmpImage.setDimension(_tmpDimension);
            } else {
              _tmpImage = null;
            }
            // Top-level fields are copied onto a new entity through its setters. The four embedded
            // objects, each possibly null, are attached after them.
            _item = new NewspaperEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpShareURL;
            if (_cursor.isNull(_cursorIndexOfShareURL)) {
              _tmpShareURL = null;
            } else {
              _tmpShareURL = _cursor.getString(_cursorIndexOfShareURL);
            }
            _item.setShareURL(_tmpShareURL);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _item.setExpireDate(_tmpExpireDate);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item.setNamedRequest(_tmpNamedRequest);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            _item.setScope(_tmpScope);
            final int _tmpAppWidgetId;
            // appWidgetId is read as an int with no null branch, matching how it is bound on
            // insert.
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            _item.setProducer(_tmpProducer);
            _item.setPeriodicity(_tmpPeriodicity);
            _item.setSource(_tmpSource);
            _item.setImage(_tmpImage);
            _result.add(_item);
          }
          // Each run builds a new list; nothing is cached between emissions.
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or a setter throws.
          _cursor.close();
        }
      }

      // The statement is returned for reuse only when this callable is garbage-collected, because
      // the Flowable may run the query many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<NewspaperEntity> select(final String id) {
    // Rows are matched on id alone, without appWidgetId. If the same id is stored for several
    // widgets, more than one row can match, and only the first row the cursor yields is mapped.
    final String _sql = "Select * from Newspaper where Newspaper.id = ?";
    // The id is bound now, when select is called, so the Single carries that value even though the
    // query only runs later, on subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle runs the callable on each subscription. Nothing runs before that, and the
    // Single is not re-run when the table changes.
    return RxRoom.createSingle(new Callable<NewspaperEntity>() {
      @Override
      public NewspaperEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShareURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shareURL");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_days");
          final int _cursorIndexOfDescriptionEN = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionEN");
          final int _cursorIndexOfDescriptionPT = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionPT");
          final int _cursorIndexOfDescriptionBR = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionBR");
          final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "source_itemID");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_publishDate");
          final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_width");
          final NewspaperEntity _result;
          // moveToFirst returns false when no row matched, which leads to the null result and then
          // to the exception below.
          if(_cursor.moveToFirst()) {
            final Producer _tmpProducer;
            // Same embedded-object rule as selectAll: an object is built only when at least one of
            // its columns is non-null.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpProducer.setName(_tmpName);
            } else {
              _tmpProducer = null;
            }
            final Periodicity _tmpPeriodicity;
            if (! (_cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDescriptionEN) && _cursor.isNull(_cursorIndexOfDescriptionPT) && _cursor.isNull(_cursorIndexOfDescriptionBR))) {
              _tmpPeriodicity = new Periodicity();
              final int _tmpDays;
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
              _tmpPeriodicity.setDays(_tmpDays);
              final String _tmpDescriptionEN;
              if (_cursor.isNull(_cursorIndexOfDescriptionEN)) {
                _tmpDescriptionEN = null;
              } else {
                _tmpDescriptionEN = _cursor.getString(_cursorIndexOfDescriptionEN);
              }
              _tmpPeriodicity.setDescriptionEN(_tmpDescriptionEN);
              final String _tmpDescriptionPT;
              if (_cursor.isNull(_cursorIndexOfDescriptionPT)) {
                _tmpDescriptionPT = null;
              } else {
                _tmpDescriptionPT = _cursor.getString(_cursorIndexOfDescriptionPT);
              }
              _tmpPeriodicity.setDescriptionPT(_tmpDescriptionPT);
              final String _tmpDescriptionBR;
              if (_cursor.isNull(_cursorIndexOfDescriptionBR)) {
                _tmpDescriptionBR = null;
              } else {
                _tmpDescriptionBR = _cursor.getString(_cursorIndexOfDescriptionBR);
              }
              _tmpPeriodicity.setDescriptionBR(_tmpDescriptionBR);
            } else {
              _tmpPeriodicity = null;
            }
            final Source _tmpSource;
            if (! _cursor.isNull(_cursorIndexOfItemID)) {
              _tmpSource = new Source();
              final String _tmpItemID;
              if (_cursor.isNull(_cursorIndexOfItemID)) {
                _tmpItemID = null;
              } else {
                _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
              }
              _tmpSource.setItemID(_tmpItemID);
            } else {
              _tmpSource = null;
            }
            final Image _tmpImage;
            // Image and dimension are decided with the same five-column and two-column checks as
            // in selectAll, so a row reads back identically through either method.
            if (! (_cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
              final Dimensions _tmpDimension;
              if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
                _tmpDimension = new Dimensions();
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpDimension.setHeight(_tmpHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _tmpDimension.setWidth(_tmpWidth);
              } else {
                _tmpDimension = null;
              }
              _tmpImage = new Image();
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _tmpImage.setContentType(_tmpContentType);
              final String _tmpPublishDate;
              if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmpPublishDate = null;
              } else {
                _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
              }
              _tmpImage.setPublishDate(_tmpPublishDate);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
              }
              _tmpImage.setUrl(_tmpUrl_1);
              _tmpImage.setDimension(_tmpDimension);
            } else {
              _tmpImage = null;
            }
            // The entity is created only on the found-row path; otherwise _result stays null.
            _result = new NewspaperEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpShareURL;
            if (_cursor.isNull(_cursorIndexOfShareURL)) {
              _tmpShareURL = null;
            } else {
              _tmpShareURL = _cursor.getString(_cursorIndexOfShareURL);
            }
            _result.setShareURL(_tmpShareURL);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _result.setExpireDate(_tmpExpireDate);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _result.setFormat(_tmpFormat);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            _result.setDateTime(_tmpDateTime);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _result.setNamedRequest(_tmpNamedRequest);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            _result.setScope(_tmpScope);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _result.setAppWidgetId(_tmpAppWidgetId);
            _result.setProducer(_tmpProducer);
            _result.setPeriodicity(_tmpPeriodicity);
            _result.setSource(_tmpSource);
            _result.setImage(_tmpImage);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, which the Single delivers as its
          // error. The message carries the SQL text, not the bound id.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the success and the exception path.
          _cursor.close();
        }
      }

      // The statement is released when the callable is collected, so subscribing to the same
      // Single again reuses the already bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<NewspaperEntity>> selectAllByNamedRequest(final String namedRequest) {
    // Reads only rows with the given namedRequest and appWidgetId -1, which is the same set that
    // deleteAll removes.
    final String _sql = "Select * from Newspaper where Newspaper.namedRequest = ? and appWidgetId = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null namedRequest is bound as NULL, so the query matches no rows and the Single emits an
    // empty list rather than an error.
    if (namedRequest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, namedRequest);
    }
    // Unlike select, an empty result is returned as an empty list, not as an error.
    return RxRoom.createSingle(new Callable<List<NewspaperEntity>>() {
      @Override
      public List<NewspaperEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShareURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shareURL");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_days");
          final int _cursorIndexOfDescriptionEN = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionEN");
          final int _cursorIndexOfDescriptionPT = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionPT");
          final int _cursorIndexOfDescriptionBR = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionBR");
          final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "source_itemID");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_publishDate");
          final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_width");
          // The list is sized from the matched row count, so no matches gives a list of size zero.
          final List<NewspaperEntity> _result = new ArrayList<NewspaperEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperEntity _item;
            final Producer _tmpProducer;
            // The mapping here matches selectAll row for row, including the rule that an embedded
            // object whose columns are all NULL comes back as null.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpProducer.setName(_tmpName);
            } else {
              _tmpProducer = null;
            }
            final Periodicity _tmpPeriodicity;
            if (! (_cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDescriptionEN) && _cursor.isNull(_cursorIndexOfDescriptionPT) && _cursor.isNull(_cursorIndexOfDescriptionBR))) {
              _tmpPeriodicity = new Periodicity();
              final int _tmpDays;
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
              _tmpPeriodicity.setDays(_tmpDays);
              final String _tmpDescriptionEN;
              if (_cursor.isNull(_cursorIndexOfDescriptionEN)) {
                _tmpDescriptionEN = null;
              } else {
                _tmpDescriptionEN = _cursor.getString(_cursorIndexOfDescriptionEN);
              }
              _tmpPeriodicity.setDescriptionEN(_tmpDescriptionEN);
              final String _tmpDescriptionPT;
              if (_cursor.isNull(_cursorIndexOfDescriptionPT)) {
                _tmpDescriptionPT = null;
              } else {
                _tmpDescriptionPT = _cursor.getString(_cursorIndexOfDescriptionPT);
              }
              _tmpPeriodicity.setDescriptionPT(_tmpDescriptionPT);
              final String _tmpDescriptionBR;
              if (_cursor.isNull(_cursorIndexOfDescriptionBR)) {
                _tmpDescriptionBR = null;
              } else {
                _tmpDescriptionBR = _cursor.getString(_cursorIndexOfDescriptionBR);
              }
              _tmpPeriodicity.setDescriptionBR(_tmpDescriptionBR);
            } else {
              _tmpPeriodicity = null;
            }
            final Source _tmpSource;
            if (! _cursor.isNull(_cursorIndexOfItemID)) {
              _tmpSource = new Source();
              final String _tmpItemID;
              if (_cursor.isNull(_cursorIndexOfItemID)) {
                _tmpItemID = null;
              } else {
                _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
              }
              _tmpSource.setItemID(_tmpItemID);
            } else {
              _tmpSource = null;
            }
            final Image _tmpImage;
            // For example, image_image_dimensions_height 100 with every other image column NULL
            // still yields an Image, with null strings and a Dimensions object attached.
            if (! (_cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
              final Dimensions _tmpDimension;
              if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
                _tmpDimension = new Dimensions();
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpDimension.setHeight(_tmpHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _tmpDimension.setWidth(_tmpWidth);
              } else {
                _tmpDimension = null;
              }
              _tmpImage = new Image();
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _tmpImage.setContentType(_tmpContentType);
              final String _tmpPublishDate;
              if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmpPublishDate = null;
              } else {
                _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
              }
              _tmpImage.setPublishDate(_tmpPublishDate);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
              }
              _tmpImage.setUrl(_tmpUrl_1);
              _tmpImage.setDimension(_tmpDimension);
            } else {
              _tmpImage = null;
            }
            // The entity's own fields are copied after its embedded objects are built, then all of
            // them are attached together.
            _item = new NewspaperEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpShareURL;
            if (_cursor.isNull(_cursorIndexOfShareURL)) {
              _tmpShareURL = null;
            } else {
              _tmpShareURL = _cursor.getString(_cursorIndexOfShareURL);
            }
            _item.setShareURL(_tmpShareURL);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _item.setExpireDate(_tmpExpireDate);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item.setNamedRequest(_tmpNamedRequest);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            _item.setScope(_tmpScope);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            _item.setProducer(_tmpProducer);
            _item.setPeriodicity(_tmpPeriodicity);
            _item.setSource(_tmpSource);
            _item.setImage(_tmpImage);
            _result.add(_item);
          }
          // Emitted once per subscription as a single list value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement once the callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NewspaperEntity> selectAppWidgetNewspaper(final int appWidgetId) {
    // Blocking variant: runs on the calling thread and returns the list directly, with no Rx
    // wrapper and no transaction.
    final String _sql = "Select * from Newspaper where Newspaper.appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appWidgetId);
    // The check comes after binding and before the query, as it does ahead of each transaction in
    // the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShareURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shareURL");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_days");
      final int _cursorIndexOfDescriptionEN = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionEN");
      final int _cursorIndexOfDescriptionPT = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionPT");
      final int _cursorIndexOfDescriptionBR = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionBR");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "source_itemID");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_publishDate");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_width");
      // An unknown widget id gives an empty list.
      final List<NewspaperEntity> _result = new ArrayList<NewspaperEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewspaperEntity _item;
        final Producer _tmpProducer;
        // The embedded-object rules are the same as in the Rx methods, so a widget row reads back
        // identically whether it is fetched here or through selectAppWidgetNewspaperAsync.
        if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName))) {
          _tmpProducer = new Producer();
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpProducer.setUrl(_tmpUrl);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpProducer.setName(_tmpName);
        } else {
          _tmpProducer = null;
        }
        final Periodicity _tmpPeriodicity;
        if (! (_cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDescriptionEN) && _cursor.isNull(_cursorIndexOfDescriptionPT) && _cursor.isNull(_cursorIndexOfDescriptionBR))) {
          _tmpPeriodicity = new Periodicity();
          final int _tmpDays;
          _tmpDays = _cursor.getInt(_cursorIndexOfDays);
          _tmpPeriodicity.setDays(_tmpDays);
          final String _tmpDescriptionEN;
          if (_cursor.isNull(_cursorIndexOfDescriptionEN)) {
            _tmpDescriptionEN = null;
          } else {
            _tmpDescriptionEN = _cursor.getString(_cursorIndexOfDescriptionEN);
          }
          _tmpPeriodicity.setDescriptionEN(_tmpDescriptionEN);
          final String _tmpDescriptionPT;
          if (_cursor.isNull(_cursorIndexOfDescriptionPT)) {
            _tmpDescriptionPT = null;
          } else {
            _tmpDescriptionPT = _cursor.getString(_cursorIndexOfDescriptionPT);
          }
          _tmpPeriodicity.setDescriptionPT(_tmpDescriptionPT);
          final String _tmpDescriptionBR;
          if (_cursor.isNull(_cursorIndexOfDescriptionBR)) {
            _tmpDescriptionBR = null;
          } else {
            _tmpDescriptionBR = _cursor.getString(_cursorIndexOfDescriptionBR);
          }
          _tmpPeriodicity.setDescriptionBR(_tmpDescriptionBR);
        } else {
          _tmpPeriodicity = null;
        }
        final Source _tmpSource;
        if (! _cursor.isNull(_cursorIndexOfItemID)) {
          _tmpSource = new Source();
          final String _tmpItemID;
          if (_cursor.isNull(_cursorIndexOfItemID)) {
            _tmpItemID = null;
          } else {
            _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
          }
          _tmpSource.setItemID(_tmpItemID);
        } else {
          _tmpSource = null;
        }
        final Image _tmpImage;
        // The image is null only when all five image columns, including height and width, are
        // NULL.
        if (! (_cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
          final Dimensions _tmpDimension;
          if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
            _tmpDimension = new Dimensions();
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _tmpDimension.setHeight(_tmpHeight);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _tmpDimension.setWidth(_tmpWidth);
          } else {
            _tmpDimension = null;
          }
          _tmpImage = new Image();
          final String _tmpContentType;
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          }
          _tmpImage.setContentType(_tmpContentType);
          final String _tmpPublishDate;
          if (_cursor.isNull(_cursorIndexOfPublishDate)) {
            _tmpPublishDate = null;
          } else {
            _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          }
          _tmpImage.setPublishDate(_tmpPublishDate);
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          _tmpImage.setUrl(_tmpUrl_1);
          _tmpImage.setDimension(_tmpDimension);
        } else {
          _tmpImage = null;
        }
        // Fields are copied in the same order as in the other read methods; setter order does not
        // affect the result.
        _item = new NewspaperEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpShareURL;
        if (_cursor.isNull(_cursorIndexOfShareURL)) {
          _tmpShareURL = null;
        } else {
          _tmpShareURL = _cursor.getString(_cursorIndexOfShareURL);
        }
        _item.setShareURL(_tmpShareURL);
        final String _tmpExpireDate;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmpExpireDate = null;
        } else {
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        }
        _item.setExpireDate(_tmpExpireDate);
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _item.setFormat(_tmpFormat);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        final String _tmpNamedRequest;
        if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
          _tmpNamedRequest = null;
        } else {
          _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
        }
        _item.setNamedRequest(_tmpNamedRequest);
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        _item.setScope(_tmpScope);
        final int _tmpAppWidgetId;
        _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        _item.setAppWidgetId(_tmpAppWidgetId);
        _item.setProducer(_tmpProducer);
        _item.setPeriodicity(_tmpPeriodicity);
        _item.setSource(_tmpSource);
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      // The returned list belongs to the caller; the cursor and statement are released in finally
      // before it reaches them.
      return _result;
    } finally {
      // Both the cursor and the statement are released here, since nothing outlives this call,
      // unlike the Rx methods where the statement waits for finalize.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<NewspaperEntity>> selectAppWidgetNewspaperAsync(final int appWidgetId) {
    // Same query and mapping as selectAppWidgetNewspaper, but deferred into a Single that runs it
    // when subscribed.
    final String _sql = "Select * from Newspaper where Newspaper.appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The widget id is bound now, so each later subscription queries for the same id.
    _statement.bindLong(_argIndex, appWidgetId);
    // Each subscription re-runs the query against the table's current contents. An unknown widget
    // id gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<NewspaperEntity>>() {
      @Override
      public List<NewspaperEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShareURL = CursorUtil.getColumnIndexOrThrow(_cursor, "shareURL");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_days");
          final int _cursorIndexOfDescriptionEN = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionEN");
          final int _cursorIndexOfDescriptionPT = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionPT");
          final int _cursorIndexOfDescriptionBR = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicity_descriptionBR");
          final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "source_itemID");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_publishDate");
          final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_image_dimensions_width");
          // The row count sizes the list; zero matched rows gives an empty list.
          final List<NewspaperEntity> _result = new ArrayList<NewspaperEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewspaperEntity _item;
            final Producer _tmpProducer;
            // An embedded object comes back null when all of its columns are NULL, matching the
            // other read methods.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpProducer.setName(_tmpName);
            } else {
              _tmpProducer = null;
            }
            final Periodicity _tmpPeriodicity;
            if (! (_cursor.isNull(_cursorIndexOfDays) && _cursor.isNull(_cursorIndexOfDescriptionEN) && _cursor.isNull(_cursorIndexOfDescriptionPT) && _cursor.isNull(_cursorIndexOfDescriptionBR))) {
              _tmpPeriodicity = new Periodicity();
              final int _tmpDays;
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
              _tmpPeriodicity.setDays(_tmpDays);
              final String _tmpDescriptionEN;
              if (_cursor.isNull(_cursorIndexOfDescriptionEN)) {
                _tmpDescriptionEN = null;
              } else {
                _tmpDescriptionEN = _cursor.getString(_cursorIndexOfDescriptionEN);
              }
              _tmpPeriodicity.setDescriptionEN(_tmpDescriptionEN);
              final String _tmpDescriptionPT;
              if (_cursor.isNull(_cursorIndexOfDescriptionPT)) {
                _tmpDescriptionPT = null;
              } else {
                _tmpDescriptionPT = _cursor.getString(_cursorIndexOfDescriptionPT);
              }
              _tmpPeriodicity.setDescriptionPT(_tmpDescriptionPT);
              final String _tmpDescriptionBR;
              if (_cursor.isNull(_cursorIndexOfDescriptionBR)) {
                _tmpDescriptionBR = null;
              } else {
                _tmpDescriptionBR = _cursor.getString(_cursorIndexOfDescriptionBR);
              }
              _tmpPeriodicity.setDescriptionBR(_tmpDescriptionBR);
            } else {
              _tmpPeriodicity = null;
            }
            final Source _tmpSource;
            if (! _cursor.isNull(_cursorIndexOfItemID)) {
              _tmpSource = new Source();
              final String _tmpItemID;
              if (_cursor.isNull(_cursorIndexOfItemID)) {
                _tmpItemID = null;
              } else {
                _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
              }
              _tmpSource.setItemID(_tmpItemID);
            } else {
              _tmpSource = null;
            }
            final Image _tmpImage;
            if (! (_cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
              final Dimensions _tmpDimension;
              if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth))) {
                _tmpDimension = new Dimensions();
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpDimension.setHeight(_tmpHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _tmpDimension.setWidth(_tmpWidth);
              } else {
                _tmpDimension = null;
              }
              _tmpImage = new Image();
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _tmpImage.setContentType(_tmpContentType);
              final String _tmpPublishDate;
              if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmpPublishDate = null;
              } else {
                _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
              }
              _tmpImage.setPublishDate(_tmpPublishDate);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
              }
              _tmpImage.setUrl(_tmpUrl_1);
              _tmpImage.setDimension(_tmpDimension);
            } else {
              _tmpImage = null;
            }
            _item = new NewspaperEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpShareURL;
            if (_cursor.isNull(_cursorIndexOfShareURL)) {
              _tmpShareURL = null;
            } else {
              _tmpShareURL = _cursor.getString(_cursorIndexOfShareURL);
            }
            _item.setShareURL(_tmpShareURL);
            final String _tmpExpireDate;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmpExpireDate = null;
            } else {
              _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            }
            _item.setExpireDate(_tmpExpireDate);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime);
            final String _tmpNamedRequest;
            if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
              _tmpNamedRequest = null;
            } else {
              _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
            }
            _item.setNamedRequest(_tmpNamedRequest);
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            _item.setScope(_tmpScope);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            _item.setProducer(_tmpProducer);
            _item.setPeriodicity(_tmpPeriodicity);
            _item.setSource(_tmpSource);
            _item.setImage(_tmpImage);
            _result.add(_item);
          }
          // Delivered as the Single's only value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement when the callable is collected, as in the other Rx methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports the type converters this DAO depends on. The list is empty because every column is
  // bound and read directly as a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
