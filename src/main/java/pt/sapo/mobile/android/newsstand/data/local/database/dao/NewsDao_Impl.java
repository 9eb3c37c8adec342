/*
 * Stores and reads news rows in a SQLite `News` table through Room. Each NewsEntity, with its
 * embedded producer, content, photo and video objects, becomes 31 flat columns and is rebuilt from
 * them on read. Writes go through adapters and shared statements built once in the constructor and
 * reused, and each write call opens its own transaction so a failure rolls the whole call back.
 * Reads either run at once on the calling thread or are wrapped in RxJava Flowable or Single
 * objects whose query runs only on subscription. One read also loads each row's photos from the
 * `Gallery` table by news id and pairs them with the row.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsWithGallery;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Content;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Dimensions;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Photo;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Video;

/**
 * Implements the abstract NewsDao on top of one RoomDatabase. Every field is final and set in the
 * constructor, so the adapters and statements are shared by all calls on this instance. Each
 * shared statement taken with acquire is handed back with release in a finally block, so a
 * throwing delete still returns it.
 */
@SuppressWarnings("unchecked")
public final class NewsDao_Impl extends NewsDao {
  /**
   * Database handle that every method queries through. Every adapter compiles its statement
   * against it, every transaction begins and ends on it, and the Flowable in selectAll relies on
   * its invalidation tracking for the News table.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full NewsEntity as one row. Its statement uses INSERT OR REPLACE, so a row that
   * collides on a key or unique column is deleted and the new row is written in its place, and the
   * call does not fail.
   */
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  /**
   * Removes a row using only the entity's id. No other field of the passed entity is read, so a
   * stale or partly filled entity deletes the same row as a complete one.
   */
  private final EntityDeletionOrUpdateAdapter<NewsEntity> __deletionAdapterOfNewsEntity;

  /**
   * Overwrites every column of the row whose id equals the entity's id. The entity's id is bound
   * twice, once as a SET value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<NewsEntity> __updateAdapterOfNewsEntity;

  /**
   * Parameterless delete used by deleteAll. It removes only rows that are unsaved and have a
   * widget id of zero or less, and leaves every other row in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One-parameter delete used by deleteSavedNews. It matches on the identifier string and is
   * limited to rows whose saved flag is 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedNews;

  /**
   * One-parameter delete used by deleteSavedNewsById. It matches on the numeric id and is limited
   * to saved rows, so an unsaved row with that id stays.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedNewsById;

  /**
   * One-parameter delete used by deleteAppWidgetNews. It removes every row with the given widget
   * id, whether saved or not.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppWidgetNews;

  /**
   * Builds the three entity adapters and four shared statements against the given database.
   * Nothing is compiled or executed here: each one calls its createQuery only when its statement
   * is first acquired, so an error in the SQL text surfaces on the first call that uses it, not at
   * construction.
   */
  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. Its bind and createQuery are used by insert, insertAll and insertList,
    // which differ only in whether one entity or a list is passed.
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      // Copies one entity into the 31 positional parameters of the INSERT below. Index n here must
      // be the n-th column in createQuery's column list. Adding, removing or reordering a column
      // means changing both places, or values land in the wrong columns without any error.
      @Override
      protected void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        // The id is a boxed Long, so it is checked for null before bindLong, which takes a
        // primitive and would otherwise throw while unboxing. A null id is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // SQLite has no boolean type, so the two flags are stored as integers: isActive true binds
        // 1 and false binds 0. The readers below turn any non-zero stored value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // appWidgetId is a primitive int, so it has no null branch and is always written. The
        // shared deletes and the named-request select compare it with 0 and with specific widget
        // ids, so the value written here decides which of them touch the row.
        stmt.bindLong(9, value.getAppWidgetId());
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        if (value.getLead() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLead());
        }
        if (value.getNamedRequest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNamedRequest());
        }
        if (value.getScope() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScope());
        }
        // The embedded Producer is flattened into producer_url and producer_name. A null Producer
        // binds both as NULL. The readers rebuild a Producer only when at least one of the two
        // columns is non-null, so a Producer whose url and name are both null comes back as null,
        // not as an empty object.
        final Producer _tmpProducer = value.getProducer();
        if (_tmpProducer != null) {
          if (_tmpProducer.getUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProducer.getUrl());
          }
          if (_tmpProducer.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpProducer.getName());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The embedded Content takes parameters 16 to 23, including its own nested Producer at 22
        // and 23. When the Content is null all eight are bound NULL. Because every index is bound
        // on each call, nothing from an entity written earlier through this reused statement
        // carries over.
        final Content _tmpContent = value.getContent();
        if (_tmpContent != null) {
          if (_tmpContent.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpContent.getId());
          }
          if (_tmpContent.getTitle() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpContent.getTitle());
          }
          if (_tmpContent.getBody() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpContent.getBody());
          }
          if (_tmpContent.getDateTime() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpContent.getDateTime());
          }
          if (_tmpContent.getLead() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpContent.getLead());
          }
          if (_tmpContent.getUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpContent.getUrl());
          }
          // Content's nested Producer is bound apart from the top-level one at 14 and 15, and the
          // two can hold different values. A null nested Producer nulls only 22 and 23, while the
          // other Content fields keep what was bound above.
          final Producer _tmpProducer_1 = _tmpContent.getProducer();
          if (_tmpProducer_1 != null) {
            if (_tmpProducer_1.getUrl() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpProducer_1.getUrl());
            }
            if (_tmpProducer_1.getName() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpProducer_1.getName());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The embedded Photo covers parameters 24 to 30: five text fields, then the height and
        // width of its Dimensions.
        final Photo _tmpPhoto = value.getPhoto();
        if (_tmpPhoto != null) {
          if (_tmpPhoto.getTitle() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPhoto.getTitle());
          }
          if (_tmpPhoto.getCredits() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPhoto.getCredits());
          }
          if (_tmpPhoto.getDescription() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPhoto.getDescription());
          }
          if (_tmpPhoto.getUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPhoto.getUrl());
          }
          if (_tmpPhoto.getContentType() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPhoto.getContentType());
          }
          // Height and width are ints and are always bound as numbers when Dimensions is present.
          // A Dimensions of 0 by 0 is therefore stored as two zeros, not NULL, and reads back as a
          // Dimensions object rather than null.
          final Dimensions _tmpDimension = _tmpPhoto.getDimension();
          if (_tmpDimension != null) {
            stmt.bindLong(29, _tmpDimension.getHeight());
            stmt.bindLong(30, _tmpDimension.getWidth());
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // Video is a single url column. A Video whose url is null is stored exactly like a null
        // Video, and the readers return null for both.
        final Video _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUrl() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpVideo.getUrl());
          }
        } else {
          stmt.bindNull(31);
        }
      }

      // The column order here fixes the meaning of each '?': 31 columns and 31 placeholders.
      // Because a key conflict becomes delete-then-insert, re-inserting a news item with an
      // existing id replaces the whole stored row, isSaved and appWidgetId included.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `News` (`id`,`identifier`,`dateTime`,`body`,`title`,`description`,`isActive`,`isSaved`,`appWidgetId`,`url`,`lead`,`namedRequest`,`scope`,`producer_url`,`producer_name`,`content_id`,`content_title`,`content_body`,`content_dateTime`,`content_lead`,`content_url`,`content_producer_url`,`content_producer_name`,`photo_title`,`photo_credits`,`photo_description`,`photo_url`,`photo_contentType`,`photo_photo_dimensions_height`,`photo_photo_dimensions_width`,`video_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion adapter whose bind writes only parameter 1, the entity's id.
    this.__deletionAdapterOfNewsEntity = new EntityDeletionOrUpdateAdapter<NewsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL. Deleting an entity that has
        // no id therefore removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `News` WHERE `id` = ?";
      }
    };
    // Update adapter. It writes all 31 columns in the same order as the insertion adapter, then
    // binds the id once more as parameter 32 for the WHERE clause.
    this.__updateAdapterOfNewsEntity = new EntityDeletionOrUpdateAdapter<NewsEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // As in the insert, appWidgetId is written unconditionally. An update therefore always
        // overwrites the stored widget id with the entity's value, even when that value is 0 and
        // the row had a positive one.
        stmt.bindLong(9, value.getAppWidgetId());
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        if (value.getLead() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLead());
        }
        if (value.getNamedRequest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNamedRequest());
        }
        if (value.getScope() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScope());
        }
        final Producer _tmpProducer = value.getProducer();
        if (_tmpProducer != null) {
          if (_tmpProducer.getUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProducer.getUrl());
          }
          if (_tmpProducer.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpProducer.getName());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final Content _tmpContent = value.getContent();
        if (_tmpContent != null) {
          if (_tmpContent.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpContent.getId());
          }
          if (_tmpContent.getTitle() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpContent.getTitle());
          }
          if (_tmpContent.getBody() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpContent.getBody());
          }
          if (_tmpContent.getDateTime() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpContent.getDateTime());
          }
          if (_tmpContent.getLead() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpContent.getLead());
          }
          if (_tmpContent.getUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpContent.getUrl());
          }
          final Producer _tmpProducer_1 = _tmpContent.getProducer();
          if (_tmpProducer_1 != null) {
            if (_tmpProducer_1.getUrl() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpProducer_1.getUrl());
            }
            if (_tmpProducer_1.getName() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpProducer_1.getName());
            }
          } else {
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final Photo _tmpPhoto = value.getPhoto();
        if (_tmpPhoto != null) {
          if (_tmpPhoto.getTitle() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPhoto.getTitle());
          }
          if (_tmpPhoto.getCredits() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPhoto.getCredits());
          }
          if (_tmpPhoto.getDescription() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPhoto.getDescription());
          }
          if (_tmpPhoto.getUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPhoto.getUrl());
          }
          if (_tmpPhoto.getContentType() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPhoto.getContentType());
          }
          final Dimensions _tmpDimension = _tmpPhoto.getDimension();
          if (_tmpDimension != null) {
            stmt.bindLong(29, _tmpDimension.getHeight());
            stmt.bindLong(30, _tmpDimension.getWidth());
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        final Video _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUrl() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpVideo.getUrl());
          }
        } else {
          stmt.bindNull(31);
        }
        // Parameter 32 feeds WHERE `id` = ?. Since SET `id` gets the same value, the row keeps its
        // key. A null id matches no row, so updating an entity without an id changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getId());
        }
      }

      // OR ABORT makes a constraint violation stop this statement and undo its change. The
      // exception then skips setTransactionSuccessful in update, so the surrounding transaction is
      // rolled back as well.
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `News` SET `id` = ?,`identifier` = ?,`dateTime` = ?,`body` = ?,`title` = ?,`description` = ?,`isActive` = ?,`isSaved` = ?,`appWidgetId` = ?,`url` = ?,`lead` = ?,`namedRequest` = ?,`scope` = ?,`producer_url` = ?,`producer_name` = ?,`content_id` = ?,`content_title` = ?,`content_body` = ?,`content_dateTime` = ?,`content_lead` = ?,`content_url` = ?,`content_producer_url` = ?,`content_producer_name` = ?,`photo_title` = ?,`photo_credits` = ?,`photo_description` = ?,`photo_url` = ?,`photo_contentType` = ?,`photo_photo_dimensions_height` = ?,`photo_photo_dimensions_width` = ?,`video_url` = ? WHERE `id` = ?";
      }
    };
    // Keeps every saved row and every row tied to a positive widget id. Example: with rows
    // (isSaved 0, appWidgetId 0), (0, 5) and (1, 0), only the first is deleted, because it is the
    // only one that is both unsaved and has appWidgetId <= 0. An unsaved row with widget id -1
    // would be deleted too.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from News where News.isSaved = 0 and News.appWidgetId <= 0";
        return _query;
      }
    };
    // Deletes the saved rows for an identifier. An unsaved row with the same identifier is left in
    // place.
    this.__preparedStmtOfDeleteSavedNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from News where News.identifier = ? and News.isSaved = 1";
        return _query;
      }
    };
    // Same saved-only rule, keyed on the numeric id instead of the identifier string.
    this.__preparedStmtOfDeleteSavedNewsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from News where News.id = ? and News.isSaved = 1";
        return _query;
      }
    };
    // Has no isSaved condition, so a saved row attached to this widget id is removed as well.
    this.__preparedStmtOfDeleteAppWidgetNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from News where News.appWidgetId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction and returns the value executeInsert reports for the
   * row just written. With INSERT OR REPLACE that is the new row's rowid, even when it replaced an
   * older row.
   */
  @Override
  public Long insert(final NewsEntity news) {
    // Room's guard against blocking database work in a coroutine context inherited from a
    // suspending transaction. It throws IllegalStateException in that case, before any transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only when insertAndReturnId returns normally. endTransaction
    // in finally then commits, or rolls back if the insert threw, and the exception still reaches
    // the caller.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfNewsEntity.insertAndReturnId(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity of the list through the one insertion statement inside a single
   * transaction.
   */
  @Override
  public void insertAll(final List<NewsEntity> newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the third of five entities fails, the exception skips setTransactionSuccessful and
      // endTransaction rolls back the first two as well, so the table never holds part of the
      // list. An empty list opens and commits a transaction with no inserts.
      __insertionAdapterOfNewsEntity.insert(newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes the same path as insertAll: the same adapter, the same INSERT OR REPLACE and the same
   * all-or-nothing transaction.
   */
  @Override
  public void insertList(final List<NewsEntity> newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsEntity.insert(newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches news.getId() inside its own transaction.
   */
  @Override
  public void delete(final NewsEntity news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds, executes and returns the number of deleted rows. This method discards that
      // count, so the caller cannot tell a deleted row from a missing one.
      __deletionAdapterOfNewsEntity.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces all stored columns of the matching row with the entity's values in one transaction.
   */
  @Override
  public void update(final NewsEntity news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has that id, the UPDATE affects zero rows and completes normally. It does not
      // insert the entity, so callers that need an upsert must use insert.
      __updateAdapterOfNewsEntity.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared parameterless delete inside a transaction, removing the unsaved rows not tied
   * to a positive widget id.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the acquired statement even when the delete throws. The inner
    // try/finally closes the transaction first, so commit or rollback happens before the statement
    // is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, and the count is not passed on.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes saved rows whose identifier equals the argument. The statement is bound before the
   * transaction starts.
   */
  @Override
  public void deleteSavedNews(final String identifier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedNews.acquire();
    int _argIndex = 1;
    // A null identifier binds NULL, and identifier = NULL matches no row, so the call deletes
    // nothing and completes normally.
    if (identifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifier);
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
      __preparedStmtOfDeleteSavedNews.release(_stmt);
    }
  }

  /**
   * Deletes the saved row with this id. An unsaved row with the same id stays.
   */
  @Override
  public void deleteSavedNewsById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedNewsById.acquire();
    int _argIndex = 1;
    // id is a primitive long, so there is no null case. A zero or negative value is bound as is
    // and deletes only if a saved row carries exactly that id.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSavedNewsById.release(_stmt);
    }
  }

  /**
   * Clears all rows stored for one widget. Example: with two rows for widget 7 (one saved, one
   * not) and one for widget 9, calling with 7 removes both widget 7 rows and leaves the widget 9
   * row.
   */
  @Override
  public void deleteAppWidgetNews(final int appWidgetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppWidgetNews.acquire();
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
      __preparedStmtOfDeleteAppWidgetNews.release(_stmt);
    }
  }

  /**
   * Streams the whole News table as a list and emits a fresh list each time Room reports that the
   * table changed, until the subscriber disposes.
   */
  @Override
  public Flowable<List<NewsEntity>> selectAll() {
    final String _sql = "Select * from News";
    // Acquired once, outside the callable, and reused for every re-query the Flowable runs. It is
    // released only in the callable's finalize, so it must not be released or rebound elsewhere.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The table name array is what Room's
    // invalidation tracker watches, so writes to other tables, such as Gallery, do not trigger a
    // new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"News"}, new Callable<List<NewsEntity>>() {
      @Override
      public List<NewsEntity> call() throws Exception {
        // Opens a cursor on each emission. The try/finally closes it even when mapping throws, so
        // no cursor is left open across re-queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a table
          // lacking any of these 31 columns fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "content_dateTime");
          final int _cursorIndexOfContentLead = CursorUtil.getColumnIndexOrThrow(_cursor, "content_lead");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
          final int _cursorIndexOfContentProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_url");
          final int _cursorIndexOfContentProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_name");
          final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_title");
          final int _cursorIndexOfPhotoCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_credits");
          final int _cursorIndexOfPhotoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_description");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOfPhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_contentType");
          final int _cursorIndexOfPhotoDimensionsHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_height");
          final int _cursorIndexOfPhotoDimensionsWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_width");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          // Sized from the row count. An empty table yields an empty list, which the Flowable
          // still emits.
          final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsEntity _item;
            final Producer _tmpProducer;
            // A Producer is rebuilt only if at least one of its two columns holds a value. A
            // non-null producer_url with a NULL name gives a Producer with that url and a null
            // name, while two NULLs give a null Producer.
            if (_cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfProducerUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfProducerUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProducerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProducerName);
              }
              _tmpProducer.setName(_tmpName);
            }
            final Content _tmpContent;
            // Content is null only when all eight of its columns are NULL, including its nested
            // Producer's two. A row where only content_producer_name is set still yields a Content
            // whose six own fields are null and whose Producer has just that name.
            if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
              _tmpContent = null;
            } else {
              // The nested Producer is built before the Content that holds it and is attached
              // last, after the six scalar fields.
              final Producer _tmpContentProducer;
              if (_cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
                _tmpContentProducer = null;
              } else {
                _tmpContentProducer = new Producer();
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerUrl)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfContentProducerUrl);
                }
                _tmpContentProducer.setUrl(_tmpUrl_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfContentProducerName);
                }
                _tmpContentProducer.setName(_tmpName_1);
              }
              _tmpContent = new Content();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfContentId);
              }
              _tmpContent.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfContentTitle);
              }
              _tmpContent.setTitle(_tmpTitle);
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfContentBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfContentBody);
              }
              _tmpContent.setBody(_tmpBody);
              final String _tmpDateTime;
              if (_cursor.isNull(_cursorIndexOfContentDateTime)) {
                _tmpDateTime = null;
              } else {
                _tmpDateTime = _cursor.getString(_cursorIndexOfContentDateTime);
              }
              _tmpContent.setDateTime(_tmpDateTime);
              final String _tmpLead;
              if (_cursor.isNull(_cursorIndexOfContentLead)) {
                _tmpLead = null;
              } else {
                _tmpLead = _cursor.getString(_cursorIndexOfContentLead);
              }
              _tmpContent.setLead(_tmpLead);
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl);
              }
              _tmpContent.setUrl(_tmpUrl_2);
              _tmpContent.setProducer(_tmpContentProducer);
            }
            final Photo _tmpPhoto;
            // Photo is null only when all seven of its columns are NULL, the two dimension columns
            // counted. A row with only a photo_url therefore yields a Photo with four null text
            // fields and a null Dimensions.
            if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
              _tmpPhoto = null;
            } else {
              final Dimensions _tmpDimension;
              // Dimensions is built when either side is present. Both sides are then read with
              // getInt directly, so a stored height of 480 with a NULL width gives a Dimensions
              // whose width comes from getInt on a NULL column.
              if (_cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
                _tmpDimension = null;
              } else {
                _tmpDimension = new Dimensions();
                _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfPhotoDimensionsHeight));
                _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfPhotoDimensionsWidth));
              }
              _tmpPhoto = new Photo();
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
              }
              _tmpPhoto.setTitle(_tmpTitle_1);
              final String _tmpCredits;
              if (_cursor.isNull(_cursorIndexOfPhotoCredits)) {
                _tmpCredits = null;
              } else {
                _tmpCredits = _cursor.getString(_cursorIndexOfPhotoCredits);
              }
              _tmpPhoto.setCredits(_tmpCredits);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfPhotoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfPhotoDescription);
              }
              _tmpPhoto.setDescription(_tmpDescription);
              final String _tmpUrl_3;
              if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                _tmpUrl_3 = null;
              } else {
                _tmpUrl_3 = _cursor.getString(_cursorIndexOfPhotoUrl);
              }
              _tmpPhoto.setUrl(_tmpUrl_3);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfPhotoContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfPhotoContentType);
              }
              _tmpPhoto.setContentType(_tmpContentType);
              _tmpPhoto.setDimension(_tmpDimension);
            }
            final Video _tmpVideo;
            // A Video is created only when video_url holds a value. Otherwise the field stays
            // null.
            if (!(_cursor.isNull(_cursorIndexOfVideoUrl) )) {
              _tmpVideo = new Video();
              final String _tmpUrl_4;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpUrl_4 = null;
              } else {
                _tmpUrl_4 = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              _tmpVideo.setUrl(_tmpUrl_4);
            } else {
              _tmpVideo = null;
            }
            // The entity is created only after all embedded objects have been resolved from the
            // same cursor row. Its own scalar columns are then copied one by one.
            _item = new NewsEntity();
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId_1);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpDateTime_1;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime_1 = null;
            } else {
              _tmpDateTime_1 = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime_1);
            final String _tmpBody_1;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_1 = null;
            } else {
              _tmpBody_1 = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody_1);
            final String _tmpTitle_2;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle_2 = null;
            } else {
              _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle_2);
            final String _tmpDescription_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription_1 = null;
            } else {
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription_1);
            final boolean _tmpIsActive;
            final int _tmp;
            // Any non-zero stored integer reads as true: 1 and 2 both give isActive true, and only
            // 0 gives false. No null check is made, so a NULL is also read through getInt.
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsSaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
            _tmpIsSaved = _tmp_1 != 0;
            _item.setSaved(_tmpIsSaved);
            final int _tmpAppWidgetId;
            // appWidgetId is read as a plain int with no null branch, matching the primitive that
            // the adapters write.
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            final String _tmpUrl_5;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl_5 = null;
            } else {
              _tmpUrl_5 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl_5);
            final String _tmpLead_1;
            if (_cursor.isNull(_cursorIndexOfLead)) {
              _tmpLead_1 = null;
            } else {
              _tmpLead_1 = _cursor.getString(_cursorIndexOfLead);
            }
            _item.setLead(_tmpLead_1);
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
            // The embedded objects are attached after all scalar columns. Each may be null under
            // the rules above, so consumers of these entities must expect null producer, content,
            // photo and video.
            _item.setProducer(_tmpProducer);
            _item.setContent(_tmpContent);
            _item.setPhoto(_tmpPhoto);
            _item.setVideo(_tmpVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Room keeps the statement for as long as the Flowable can re-query. Releasing it here, when
      // the callable is garbage collected, returns it to Room's query pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one row by id as a Single. The query runs on each subscription, not when this method is
   * called.
   */
  @Override
  public Single<NewsEntity> select(final String id) {
    final String _sql = "Select * from News where News.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, once, so every later subscription queries the same id. A null
    // argument binds NULL, which matches no row, so the Single fails as described below.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle runs the callable on subscription and emits its return value. Any exception
    // from the callable, including the empty-result one below, reaches the subscriber as onError.
    return RxRoom.createSingle(new Callable<NewsEntity>() {
      @Override
      public NewsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "content_dateTime");
          final int _cursorIndexOfContentLead = CursorUtil.getColumnIndexOrThrow(_cursor, "content_lead");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
          final int _cursorIndexOfContentProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_url");
          final int _cursorIndexOfContentProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_name");
          final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_title");
          final int _cursorIndexOfPhotoCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_credits");
          final int _cursorIndexOfPhotoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_description");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOfPhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_contentType");
          final int _cursorIndexOfPhotoDimensionsHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_height");
          final int _cursorIndexOfPhotoDimensionsWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_width");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final NewsEntity _result;
          // Only the first row is mapped. If several rows had the same id, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final Producer _tmpProducer;
            if (_cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfProducerUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfProducerUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProducerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProducerName);
              }
              _tmpProducer.setName(_tmpName);
            }
            final Content _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
              _tmpContent = null;
            } else {
              final Producer _tmpContentProducer;
              if (_cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
                _tmpContentProducer = null;
              } else {
                _tmpContentProducer = new Producer();
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerUrl)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfContentProducerUrl);
                }
                _tmpContentProducer.setUrl(_tmpUrl_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfContentProducerName);
                }
                _tmpContentProducer.setName(_tmpName_1);
              }
              _tmpContent = new Content();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfContentId);
              }
              _tmpContent.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfContentTitle);
              }
              _tmpContent.setTitle(_tmpTitle);
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfContentBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfContentBody);
              }
              _tmpContent.setBody(_tmpBody);
              final String _tmpDateTime;
              if (_cursor.isNull(_cursorIndexOfContentDateTime)) {
                _tmpDateTime = null;
              } else {
                _tmpDateTime = _cursor.getString(_cursorIndexOfContentDateTime);
              }
              _tmpContent.setDateTime(_tmpDateTime);
              final String _tmpLead;
              if (_cursor.isNull(_cursorIndexOfContentLead)) {
                _tmpLead = null;
              } else {
                _tmpLead = _cursor.getString(_cursorIndexOfContentLead);
              }
              _tmpContent.setLead(_tmpLead);
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl);
              }
              _tmpContent.setUrl(_tmpUrl_2);
              _tmpContent.setProducer(_tmpContentProducer);
            }
            final Photo _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
              _tmpPhoto = null;
            } else {
              final Dimensions _tmpDimension;
              if (_cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
                _tmpDimension = null;
              } else {
                _tmpDimension = new Dimensions();
                _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfPhotoDimensionsHeight));
                _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfPhotoDimensionsWidth));
              }
              _tmpPhoto = new Photo();
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
              }
              _tmpPhoto.setTitle(_tmpTitle_1);
              final String _tmpCredits;
              if (_cursor.isNull(_cursorIndexOfPhotoCredits)) {
                _tmpCredits = null;
              } else {
                _tmpCredits = _cursor.getString(_cursorIndexOfPhotoCredits);
              }
              _tmpPhoto.setCredits(_tmpCredits);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfPhotoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfPhotoDescription);
              }
              _tmpPhoto.setDescription(_tmpDescription);
              final String _tmpUrl_3;
              if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                _tmpUrl_3 = null;
              } else {
                _tmpUrl_3 = _cursor.getString(_cursorIndexOfPhotoUrl);
              }
              _tmpPhoto.setUrl(_tmpUrl_3);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfPhotoContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfPhotoContentType);
              }
              _tmpPhoto.setContentType(_tmpContentType);
              _tmpPhoto.setDimension(_tmpDimension);
            }
            final Video _tmpVideo;
            if (!(_cursor.isNull(_cursorIndexOfVideoUrl) )) {
              _tmpVideo = new Video();
              final String _tmpUrl_4;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpUrl_4 = null;
              } else {
                _tmpUrl_4 = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              _tmpVideo.setUrl(_tmpUrl_4);
            } else {
              _tmpVideo = null;
            }
            // _result is assigned on both branches of moveToFirst, so the null check after the
            // branch can turn a missing row into an error.
            _result = new NewsEntity();
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId_1);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _result.setIdentifier(_tmpIdentifier);
            final String _tmpDateTime_1;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime_1 = null;
            } else {
              _tmpDateTime_1 = _cursor.getString(_cursorIndexOfDateTime);
            }
            _result.setDateTime(_tmpDateTime_1);
            final String _tmpBody_1;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_1 = null;
            } else {
              _tmpBody_1 = _cursor.getString(_cursorIndexOfBody);
            }
            _result.setBody(_tmpBody_1);
            final String _tmpTitle_2;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle_2 = null;
            } else {
              _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle_2);
            final String _tmpDescription_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription_1 = null;
            } else {
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription_1);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final boolean _tmpIsSaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
            _tmpIsSaved = _tmp_1 != 0;
            _result.setSaved(_tmpIsSaved);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _result.setAppWidgetId(_tmpAppWidgetId);
            final String _tmpUrl_5;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl_5 = null;
            } else {
              _tmpUrl_5 = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl_5);
            final String _tmpLead_1;
            if (_cursor.isNull(_cursorIndexOfLead)) {
              _tmpLead_1 = null;
            } else {
              _tmpLead_1 = _cursor.getString(_cursorIndexOfLead);
            }
            _result.setLead(_tmpLead_1);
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
            _result.setProducer(_tmpProducer);
            _result.setContent(_tmpContent);
            _result.setPhoto(_tmpPhoto);
            _result.setVideo(_tmpVideo);
          } else {
            _result = null;
          }
          // An RxJava 2 Single cannot emit null. No matching row therefore becomes an
          // EmptyResultSetException whose message carries the SQL text, and subscribers see
          // onError rather than a null entity.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the success and the exception path. The statement stays
          // acquired for later subscriptions until finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads all rows stored under one named request, skipping those with a negative widget id.
   * Example: rows under the same request with appWidgetId -1, 0 and 3 return only the 0 and 3
   * rows.
   */
  @Override
  public Single<List<NewsEntity>> selectAllByNamedRequest(final String namedRequest) {
    final String _sql = "Select * from News where News.namedRequest = ? and News.appWidgetId >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null request binds NULL and yields an empty list, not an error.
    if (namedRequest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, namedRequest);
    }
    return RxRoom.createSingle(new Callable<List<NewsEntity>>() {
      @Override
      public List<NewsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "content_dateTime");
          final int _cursorIndexOfContentLead = CursorUtil.getColumnIndexOrThrow(_cursor, "content_lead");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
          final int _cursorIndexOfContentProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_url");
          final int _cursorIndexOfContentProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_name");
          final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_title");
          final int _cursorIndexOfPhotoCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_credits");
          final int _cursorIndexOfPhotoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_description");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOfPhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_contentType");
          final int _cursorIndexOfPhotoDimensionsHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_height");
          final int _cursorIndexOfPhotoDimensionsWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_width");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          // Unlike select, an empty cursor yields an empty list and the Single succeeds.
          final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsEntity _item;
            final Producer _tmpProducer;
            if (_cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfProducerUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfProducerUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProducerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProducerName);
              }
              _tmpProducer.setName(_tmpName);
            }
            final Content _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
              _tmpContent = null;
            } else {
              final Producer _tmpContentProducer;
              if (_cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
                _tmpContentProducer = null;
              } else {
                _tmpContentProducer = new Producer();
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerUrl)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfContentProducerUrl);
                }
                _tmpContentProducer.setUrl(_tmpUrl_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfContentProducerName);
                }
                _tmpContentProducer.setName(_tmpName_1);
              }
              _tmpContent = new Content();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfContentId);
              }
              _tmpContent.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfContentTitle);
              }
              _tmpContent.setTitle(_tmpTitle);
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfContentBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfContentBody);
              }
              _tmpContent.setBody(_tmpBody);
              final String _tmpDateTime;
              if (_cursor.isNull(_cursorIndexOfContentDateTime)) {
                _tmpDateTime = null;
              } else {
                _tmpDateTime = _cursor.getString(_cursorIndexOfContentDateTime);
              }
              _tmpContent.setDateTime(_tmpDateTime);
              final String _tmpLead;
              if (_cursor.isNull(_cursorIndexOfContentLead)) {
                _tmpLead = null;
              } else {
                _tmpLead = _cursor.getString(_cursorIndexOfContentLead);
              }
              _tmpContent.setLead(_tmpLead);
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl);
              }
              _tmpContent.setUrl(_tmpUrl_2);
              _tmpContent.setProducer(_tmpContentProducer);
            }
            final Photo _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
              _tmpPhoto = null;
            } else {
              final Dimensions _tmpDimension;
              if (_cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
                _tmpDimension = null;
              } else {
                _tmpDimension = new Dimensions();
                _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfPhotoDimensionsHeight));
                _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfPhotoDimensionsWidth));
              }
              _tmpPhoto = new Photo();
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
              }
              _tmpPhoto.setTitle(_tmpTitle_1);
              final String _tmpCredits;
              if (_cursor.isNull(_cursorIndexOfPhotoCredits)) {
                _tmpCredits = null;
              } else {
                _tmpCredits = _cursor.getString(_cursorIndexOfPhotoCredits);
              }
              _tmpPhoto.setCredits(_tmpCredits);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfPhotoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfPhotoDescription);
              }
              _tmpPhoto.setDescription(_tmpDescription);
              final String _tmpUrl_3;
              if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                _tmpUrl_3 = null;
              } else {
                _tmpUrl_3 = _cursor.getString(_cursorIndexOfPhotoUrl);
              }
              _tmpPhoto.setUrl(_tmpUrl_3);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfPhotoContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfPhotoContentType);
              }
              _tmpPhoto.setContentType(_tmpContentType);
              _tmpPhoto.setDimension(_tmpDimension);
            }
            final Video _tmpVideo;
            if (!(_cursor.isNull(_cursorIndexOfVideoUrl) )) {
              _tmpVideo = new Video();
              final String _tmpUrl_4;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpUrl_4 = null;
              } else {
                _tmpUrl_4 = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              _tmpVideo.setUrl(_tmpUrl_4);
            } else {
              _tmpVideo = null;
            }
            _item = new NewsEntity();
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId_1);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpDateTime_1;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime_1 = null;
            } else {
              _tmpDateTime_1 = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime_1);
            final String _tmpBody_1;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_1 = null;
            } else {
              _tmpBody_1 = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody_1);
            final String _tmpTitle_2;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle_2 = null;
            } else {
              _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle_2);
            final String _tmpDescription_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription_1 = null;
            } else {
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription_1);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsSaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
            _tmpIsSaved = _tmp_1 != 0;
            _item.setSaved(_tmpIsSaved);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            final String _tmpUrl_5;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl_5 = null;
            } else {
              _tmpUrl_5 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl_5);
            final String _tmpLead_1;
            if (_cursor.isNull(_cursorIndexOfLead)) {
              _tmpLead_1 = null;
            } else {
              _tmpLead_1 = _cursor.getString(_cursorIndexOfLead);
            }
            _item.setLead(_tmpLead_1);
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
            _item.setProducer(_tmpProducer);
            _item.setContent(_tmpContent);
            _item.setPhoto(_tmpPhoto);
            _item.setVideo(_tmpVideo);
            // Rows are appended in cursor order. The query has no ORDER BY, so the list order is
            // whatever order SQLite returns.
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

  /**
   * Loads every row whose saved flag equals the argument, each paired with its photos from the
   * Gallery table, as a Single.
   */
  @Override
  public Single<List<NewsWithGallery>> selectAllSavedToOffline(final boolean isSaved) {
    final String _sql = "Select * from News where News.isSaved = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, the same encoding the adapters use when writing isSaved.
    _tmp = isSaved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<NewsWithGallery>>() {
      @Override
      public List<NewsWithGallery> call() throws Exception {
        // The News query and the Gallery query run in one transaction, so the photos fetched
        // belong to the same state of the News rows being mapped.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
            final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
            final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
            final int _cursorIndexOfProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
            final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
            final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
            final int _cursorIndexOfContentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "content_dateTime");
            final int _cursorIndexOfContentLead = CursorUtil.getColumnIndexOrThrow(_cursor, "content_lead");
            final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
            final int _cursorIndexOfContentProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_url");
            final int _cursorIndexOfContentProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_name");
            final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_title");
            final int _cursorIndexOfPhotoCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_credits");
            final int _cursorIndexOfPhotoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_description");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
            final int _cursorIndexOfPhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_contentType");
            final int _cursorIndexOfPhotoDimensionsHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_height");
            final int _cursorIndexOfPhotoDimensionsWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_width");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            // Maps each news id found in the result to the list its photos will be added to.
            // LongSparseArray keeps its primitive long keys in sorted order.
            final LongSparseArray<ArrayList<PhotoEntity>> _collectionGallery = new LongSparseArray<ArrayList<PhotoEntity>>();
            // The first pass over the cursor only collects ids. No entity is built yet.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              // Rows with a NULL id get no entry, and a repeated id keeps its first list. Each id
              // therefore appears once in the IN list of the photo query.
              if (_tmpKey != null) {
                if (!_collectionGallery.containsKey(_tmpKey)) {
                  _collectionGallery.put(_tmpKey, new ArrayList<PhotoEntity>());
                }
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row 0
            // again. Without it, the second loop would find no rows left.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. An id with no Gallery rows keeps its empty list.
            __fetchRelationshipGalleryAsptSapoMobileAndroidNewsstandDataLocalDatabaseEntitiesPhotoEntity(_collectionGallery);
            final List<NewsWithGallery> _result = new ArrayList<NewsWithGallery>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final NewsWithGallery _item;
              final NewsEntity _tmpNewsEntity;
              // Here the whole NewsEntity becomes null only when every one of the 31 columns is
              // NULL. The pair still gets a photo list in that case.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfDateTime) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfIsSaved) && _cursor.isNull(_cursorIndexOfAppWidgetId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLead) && _cursor.isNull(_cursorIndexOfNamedRequest) && _cursor.isNull(_cursorIndexOfScope) && _cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName) && _cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth) && _cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpNewsEntity = null;
              } else {
                final Producer _tmpProducer;
                if (_cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName)) {
                  _tmpProducer = null;
                } else {
                  _tmpProducer = new Producer();
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfProducerUrl)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfProducerUrl);
                  }
                  _tmpProducer.setUrl(_tmpUrl);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfProducerName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfProducerName);
                  }
                  _tmpProducer.setName(_tmpName);
                }
                final Content _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
                  _tmpContent = null;
                } else {
                  final Producer _tmpContentProducer;
                  if (_cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
                    _tmpContentProducer = null;
                  } else {
                    _tmpContentProducer = new Producer();
                    final String _tmpUrl_1;
                    if (_cursor.isNull(_cursorIndexOfContentProducerUrl)) {
                      _tmpUrl_1 = null;
                    } else {
                      _tmpUrl_1 = _cursor.getString(_cursorIndexOfContentProducerUrl);
                    }
                    _tmpContentProducer.setUrl(_tmpUrl_1);
                    final String _tmpName_1;
                    if (_cursor.isNull(_cursorIndexOfContentProducerName)) {
                      _tmpName_1 = null;
                    } else {
                      _tmpName_1 = _cursor.getString(_cursorIndexOfContentProducerName);
                    }
                    _tmpContentProducer.setName(_tmpName_1);
                  }
                  _tmpContent = new Content();
                  final String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getString(_cursorIndexOfContentId);
                  }
                  _tmpContent.setId(_tmpId);
                  final String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _tmpTitle = null;
                  } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfContentTitle);
                  }
                  _tmpContent.setTitle(_tmpTitle);
                  final String _tmpBody;
                  if (_cursor.isNull(_cursorIndexOfContentBody)) {
                    _tmpBody = null;
                  } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfContentBody);
                  }
                  _tmpContent.setBody(_tmpBody);
                  final String _tmpDateTime;
                  if (_cursor.isNull(_cursorIndexOfContentDateTime)) {
                    _tmpDateTime = null;
                  } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfContentDateTime);
                  }
                  _tmpContent.setDateTime(_tmpDateTime);
                  final String _tmpLead;
                  if (_cursor.isNull(_cursorIndexOfContentLead)) {
                    _tmpLead = null;
                  } else {
                    _tmpLead = _cursor.getString(_cursorIndexOfContentLead);
                  }
                  _tmpContent.setLead(_tmpLead);
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl);
                  }
                  _tmpContent.setUrl(_tmpUrl_2);
                  _tmpContent.setProducer(_tmpContentProducer);
                }
                final Photo _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
                  _tmpPhoto = null;
                } else {
                  final Dimensions _tmpDimension;
                  if (_cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
                    _tmpDimension = null;
                  } else {
                    _tmpDimension = new Dimensions();
                    _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfPhotoDimensionsHeight));
                    _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfPhotoDimensionsWidth));
                  }
                  _tmpPhoto = new Photo();
                  final String _tmpTitle_1;
                  if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
                    _tmpTitle_1 = null;
                  } else {
                    _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
                  }
                  _tmpPhoto.setTitle(_tmpTitle_1);
                  final String _tmpCredits;
                  if (_cursor.isNull(_cursorIndexOfPhotoCredits)) {
                    _tmpCredits = null;
                  } else {
                    _tmpCredits = _cursor.getString(_cursorIndexOfPhotoCredits);
                  }
                  _tmpPhoto.setCredits(_tmpCredits);
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfPhotoDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfPhotoDescription);
                  }
                  _tmpPhoto.setDescription(_tmpDescription);
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfPhotoUrl);
                  }
                  _tmpPhoto.setUrl(_tmpUrl_3);
                  final String _tmpContentType;
                  if (_cursor.isNull(_cursorIndexOfPhotoContentType)) {
                    _tmpContentType = null;
                  } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfPhotoContentType);
                  }
                  _tmpPhoto.setContentType(_tmpContentType);
                  _tmpPhoto.setDimension(_tmpDimension);
                }
                final Video _tmpVideo;
                if (!(_cursor.isNull(_cursorIndexOfVideoUrl) )) {
                  _tmpVideo = new Video();
                  final String _tmpUrl_4;
                  if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpUrl_4 = null;
                  } else {
                    _tmpUrl_4 = _cursor.getString(_cursorIndexOfVideoUrl);
                  }
                  _tmpVideo.setUrl(_tmpUrl_4);
                } else {
                  _tmpVideo = null;
                }
                _tmpNewsEntity = new NewsEntity();
                final Long _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpNewsEntity.setId(_tmpId_1);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                  _tmpIdentifier = null;
                } else {
                  _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _tmpNewsEntity.setIdentifier(_tmpIdentifier);
                final String _tmpDateTime_1;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                  _tmpDateTime_1 = null;
                } else {
                  _tmpDateTime_1 = _cursor.getString(_cursorIndexOfDateTime);
                }
                _tmpNewsEntity.setDateTime(_tmpDateTime_1);
                final String _tmpBody_1;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                  _tmpBody_1 = null;
                } else {
                  _tmpBody_1 = _cursor.getString(_cursorIndexOfBody);
                }
                _tmpNewsEntity.setBody(_tmpBody_1);
                final String _tmpTitle_2;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle_2 = null;
                } else {
                  _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpNewsEntity.setTitle(_tmpTitle_2);
                final String _tmpDescription_1;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription_1 = null;
                } else {
                  _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpNewsEntity.setDescription(_tmpDescription_1);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                _tmpNewsEntity.setActive(_tmpIsActive);
                final boolean _tmpIsSaved;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
                _tmpIsSaved = _tmp_1 != 0;
                _tmpNewsEntity.setSaved(_tmpIsSaved);
                final int _tmpAppWidgetId;
                _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
                _tmpNewsEntity.setAppWidgetId(_tmpAppWidgetId);
                final String _tmpUrl_5;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl_5 = null;
                } else {
                  _tmpUrl_5 = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpNewsEntity.setUrl(_tmpUrl_5);
                final String _tmpLead_1;
                if (_cursor.isNull(_cursorIndexOfLead)) {
                  _tmpLead_1 = null;
                } else {
                  _tmpLead_1 = _cursor.getString(_cursorIndexOfLead);
                }
                _tmpNewsEntity.setLead(_tmpLead_1);
                final String _tmpNamedRequest;
                if (_cursor.isNull(_cursorIndexOfNamedRequest)) {
                  _tmpNamedRequest = null;
                } else {
                  _tmpNamedRequest = _cursor.getString(_cursorIndexOfNamedRequest);
                }
                _tmpNewsEntity.setNamedRequest(_tmpNamedRequest);
                final String _tmpScope;
                if (_cursor.isNull(_cursorIndexOfScope)) {
                  _tmpScope = null;
                } else {
                  _tmpScope = _cursor.getString(_cursorIndexOfScope);
                }
                _tmpNewsEntity.setScope(_tmpScope);
                _tmpNewsEntity.setProducer(_tmpProducer);
                _tmpNewsEntity.setContent(_tmpContent);
                _tmpNewsEntity.setPhoto(_tmpPhoto);
                _tmpNewsEntity.setVideo(_tmpVideo);
              }
              final ArrayList<PhotoEntity> _tmpGalleryCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              // The photo list is looked up by the same id key used in the first pass, so the
              // entity and its photos always share that id. A row with a NULL id gets a new empty
              // list.
              if (_tmpKey_1 != null) {
                _tmpGalleryCollection = _collectionGallery.get(_tmpKey_1);
              } else {
                _tmpGalleryCollection = new ArrayList<PhotoEntity>();
              }
              // NewsWithGallery's two fields are set directly. Rows sharing an id would receive
              // the very same list instance from the map.
              _item = new NewsWithGallery();
              _item.newsEntity = _tmpNewsEntity;
              _item.photos = _tmpGalleryCollection;
              _result.add(_item);
            }
            // The transaction is marked successful only once the list is complete. An exception
            // before this point leaves it unmarked, and endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs after the inner finally has closed the cursor, so the cursor never outlives the
          // transaction.
          __db.endTransaction();
        }
      }

      // Returns the statement to Room's pool once this callable is collected. Until then, every
      // subscription re-runs the query with the same bound flag.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns only the identifier of each row whose saved flag matches, as a Single list of strings.
   */
  @Override
  public Single<List<String>> selectAllSavedToOfflineIds(final boolean isSaved) {
    final String _sql = "Select News.identifier from News where News.isSaved = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSaved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so index 0 is read directly instead of by name. A
            // NULL identifier is added as null, so the list may hold nulls and its size always
            // equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  /**
   * Looks up the id of a row by identifier on the calling thread and returns it directly.
   */
  @Override
  public long selectNewsId(final String identifier) {
    final String _sql = "Select id from News where News.identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // The guard runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first matching row is used. With no match the result is 0, so callers cannot tell
      // a missing row from a row whose id is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Unlike the Rx methods, the statement is released right after the cursor closes, because
      // the query has already run and will not be repeated.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup restricted to saved rows. An unsaved row with that identifier gives 0.
   */
  @Override
  public long selectSavedNewsId(final String identifier) {
    final String _sql = "Select id from News where News.identifier = ? and News.isSaved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of selectAppWidgetNewsAsync, with the same SQL and mapping run on the
   * calling thread. It returns every row for one widget id, saved or unsaved.
   */
  @Override
  public List<NewsEntity> selectAppWidgetNews(final int appWidgetId) {
    final String _sql = "Select * from News where News.appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appWidgetId);
    __db.assertNotSuspendingTransaction();
    // A widget id with no rows yields an empty list, not an exception.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
      final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
      final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
      final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
      final int _cursorIndexOfContentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "content_dateTime");
      final int _cursorIndexOfContentLead = CursorUtil.getColumnIndexOrThrow(_cursor, "content_lead");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
      final int _cursorIndexOfContentProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_url");
      final int _cursorIndexOfContentProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_name");
      final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_title");
      final int _cursorIndexOfPhotoCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_credits");
      final int _cursorIndexOfPhotoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_description");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
      final int _cursorIndexOfPhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_contentType");
      final int _cursorIndexOfPhotoDimensionsHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_height");
      final int _cursorIndexOfPhotoDimensionsWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_width");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsEntity _item;
        final Producer _tmpProducer;
        if (_cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName)) {
          _tmpProducer = null;
        } else {
          _tmpProducer = new Producer();
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfProducerUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfProducerUrl);
          }
          _tmpProducer.setUrl(_tmpUrl);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfProducerName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfProducerName);
          }
          _tmpProducer.setName(_tmpName);
        }
        final Content _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
          _tmpContent = null;
        } else {
          final Producer _tmpContentProducer;
          if (_cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
            _tmpContentProducer = null;
          } else {
            _tmpContentProducer = new Producer();
            final String _tmpUrl_1;
            if (_cursor.isNull(_cursorIndexOfContentProducerUrl)) {
              _tmpUrl_1 = null;
            } else {
              _tmpUrl_1 = _cursor.getString(_cursorIndexOfContentProducerUrl);
            }
            _tmpContentProducer.setUrl(_tmpUrl_1);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfContentProducerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfContentProducerName);
            }
            _tmpContentProducer.setName(_tmpName_1);
          }
          _tmpContent = new Content();
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfContentId);
          }
          _tmpContent.setId(_tmpId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfContentTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfContentTitle);
          }
          _tmpContent.setTitle(_tmpTitle);
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfContentBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfContentBody);
          }
          _tmpContent.setBody(_tmpBody);
          final String _tmpDateTime;
          if (_cursor.isNull(_cursorIndexOfContentDateTime)) {
            _tmpDateTime = null;
          } else {
            _tmpDateTime = _cursor.getString(_cursorIndexOfContentDateTime);
          }
          _tmpContent.setDateTime(_tmpDateTime);
          final String _tmpLead;
          if (_cursor.isNull(_cursorIndexOfContentLead)) {
            _tmpLead = null;
          } else {
            _tmpLead = _cursor.getString(_cursorIndexOfContentLead);
          }
          _tmpContent.setLead(_tmpLead);
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfContentUrl)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl);
          }
          _tmpContent.setUrl(_tmpUrl_2);
          _tmpContent.setProducer(_tmpContentProducer);
        }
        final Photo _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
          _tmpPhoto = null;
        } else {
          final Dimensions _tmpDimension;
          if (_cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
            _tmpDimension = null;
          } else {
            _tmpDimension = new Dimensions();
            _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfPhotoDimensionsHeight));
            _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfPhotoDimensionsWidth));
          }
          _tmpPhoto = new Photo();
          final String _tmpTitle_1;
          if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
          }
          _tmpPhoto.setTitle(_tmpTitle_1);
          final String _tmpCredits;
          if (_cursor.isNull(_cursorIndexOfPhotoCredits)) {
            _tmpCredits = null;
          } else {
            _tmpCredits = _cursor.getString(_cursorIndexOfPhotoCredits);
          }
          _tmpPhoto.setCredits(_tmpCredits);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfPhotoDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfPhotoDescription);
          }
          _tmpPhoto.setDescription(_tmpDescription);
          final String _tmpUrl_3;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpUrl_3 = null;
          } else {
            _tmpUrl_3 = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          _tmpPhoto.setUrl(_tmpUrl_3);
          final String _tmpContentType;
          if (_cursor.isNull(_cursorIndexOfPhotoContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _cursor.getString(_cursorIndexOfPhotoContentType);
          }
          _tmpPhoto.setContentType(_tmpContentType);
          _tmpPhoto.setDimension(_tmpDimension);
        }
        final Video _tmpVideo;
        if (!(_cursor.isNull(_cursorIndexOfVideoUrl) )) {
          _tmpVideo = new Video();
          final String _tmpUrl_4;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpUrl_4 = null;
          } else {
            _tmpUrl_4 = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          _tmpVideo.setUrl(_tmpUrl_4);
        } else {
          _tmpVideo = null;
        }
        _item = new NewsEntity();
        final Long _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId_1);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        _item.setIdentifier(_tmpIdentifier);
        final String _tmpDateTime_1;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime_1 = null;
        } else {
          _tmpDateTime_1 = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime_1);
        final String _tmpBody_1;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody_1 = null;
        } else {
          _tmpBody_1 = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody_1);
        final String _tmpTitle_2;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle_2 = null;
        } else {
          _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle_2);
        final String _tmpDescription_1;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription_1 = null;
        } else {
          _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription_1);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item.setActive(_tmpIsActive);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final int _tmpAppWidgetId;
        _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        _item.setAppWidgetId(_tmpAppWidgetId);
        final String _tmpUrl_5;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl_5 = null;
        } else {
          _tmpUrl_5 = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl_5);
        final String _tmpLead_1;
        if (_cursor.isNull(_cursorIndexOfLead)) {
          _tmpLead_1 = null;
        } else {
          _tmpLead_1 = _cursor.getString(_cursorIndexOfLead);
        }
        _item.setLead(_tmpLead_1);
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
        _item.setProducer(_tmpProducer);
        _item.setContent(_tmpContent);
        _item.setPhoto(_tmpPhoto);
        _item.setVideo(_tmpVideo);
        _result.add(_item);
      }
      // Both the cursor and the statement are released in finally, so an exception while mapping a
      // row still frees them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as selectAppWidgetNews, run at subscription time and delivered through a Single.
   * The widget id is bound now, so every subscription reads rows for this same id.
   */
  @Override
  public Single<List<NewsEntity>> selectAppWidgetNewsAsync(final int appWidgetId) {
    final String _sql = "Select * from News where News.appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appWidgetId);
    return RxRoom.createSingle(new Callable<List<NewsEntity>>() {
      @Override
      public List<NewsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfNamedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "namedRequest");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_url");
          final int _cursorIndexOfProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "producer_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title");
          final int _cursorIndexOfContentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "content_body");
          final int _cursorIndexOfContentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "content_dateTime");
          final int _cursorIndexOfContentLead = CursorUtil.getColumnIndexOrThrow(_cursor, "content_lead");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
          final int _cursorIndexOfContentProducerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_url");
          final int _cursorIndexOfContentProducerName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_producer_name");
          final int _cursorIndexOfPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_title");
          final int _cursorIndexOfPhotoCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_credits");
          final int _cursorIndexOfPhotoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_description");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOfPhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_contentType");
          final int _cursorIndexOfPhotoDimensionsHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_height");
          final int _cursorIndexOfPhotoDimensionsWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_photo_dimensions_width");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          // The list reflects the table at subscription time. Later writes are not seen unless the
          // caller subscribes again, unlike the Flowable in selectAll.
          final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsEntity _item;
            final Producer _tmpProducer;
            if (_cursor.isNull(_cursorIndexOfProducerUrl) && _cursor.isNull(_cursorIndexOfProducerName)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = new Producer();
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfProducerUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfProducerUrl);
              }
              _tmpProducer.setUrl(_tmpUrl);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfProducerName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfProducerName);
              }
              _tmpProducer.setName(_tmpName);
            }
            final Content _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentTitle) && _cursor.isNull(_cursorIndexOfContentBody) && _cursor.isNull(_cursorIndexOfContentDateTime) && _cursor.isNull(_cursorIndexOfContentLead) && _cursor.isNull(_cursorIndexOfContentUrl) && _cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
              _tmpContent = null;
            } else {
              final Producer _tmpContentProducer;
              if (_cursor.isNull(_cursorIndexOfContentProducerUrl) && _cursor.isNull(_cursorIndexOfContentProducerName)) {
                _tmpContentProducer = null;
              } else {
                _tmpContentProducer = new Producer();
                final String _tmpUrl_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerUrl)) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfContentProducerUrl);
                }
                _tmpContentProducer.setUrl(_tmpUrl_1);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfContentProducerName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfContentProducerName);
                }
                _tmpContentProducer.setName(_tmpName_1);
              }
              _tmpContent = new Content();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfContentId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfContentId);
              }
              _tmpContent.setId(_tmpId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfContentTitle);
              }
              _tmpContent.setTitle(_tmpTitle);
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfContentBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfContentBody);
              }
              _tmpContent.setBody(_tmpBody);
              final String _tmpDateTime;
              if (_cursor.isNull(_cursorIndexOfContentDateTime)) {
                _tmpDateTime = null;
              } else {
                _tmpDateTime = _cursor.getString(_cursorIndexOfContentDateTime);
              }
              _tmpContent.setDateTime(_tmpDateTime);
              final String _tmpLead;
              if (_cursor.isNull(_cursorIndexOfContentLead)) {
                _tmpLead = null;
              } else {
                _tmpLead = _cursor.getString(_cursorIndexOfContentLead);
              }
              _tmpContent.setLead(_tmpLead);
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfContentUrl);
              }
              _tmpContent.setUrl(_tmpUrl_2);
              _tmpContent.setProducer(_tmpContentProducer);
            }
            final Photo _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhotoTitle) && _cursor.isNull(_cursorIndexOfPhotoCredits) && _cursor.isNull(_cursorIndexOfPhotoDescription) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfPhotoContentType) && _cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
              _tmpPhoto = null;
            } else {
              final Dimensions _tmpDimension;
              if (_cursor.isNull(_cursorIndexOfPhotoDimensionsHeight) && _cursor.isNull(_cursorIndexOfPhotoDimensionsWidth)) {
                _tmpDimension = null;
              } else {
                _tmpDimension = new Dimensions();
                _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfPhotoDimensionsHeight));
                _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfPhotoDimensionsWidth));
              }
              _tmpPhoto = new Photo();
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPhotoTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPhotoTitle);
              }
              _tmpPhoto.setTitle(_tmpTitle_1);
              final String _tmpCredits;
              if (_cursor.isNull(_cursorIndexOfPhotoCredits)) {
                _tmpCredits = null;
              } else {
                _tmpCredits = _cursor.getString(_cursorIndexOfPhotoCredits);
              }
              _tmpPhoto.setCredits(_tmpCredits);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfPhotoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfPhotoDescription);
              }
              _tmpPhoto.setDescription(_tmpDescription);
              final String _tmpUrl_3;
              if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                _tmpUrl_3 = null;
              } else {
                _tmpUrl_3 = _cursor.getString(_cursorIndexOfPhotoUrl);
              }
              _tmpPhoto.setUrl(_tmpUrl_3);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfPhotoContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfPhotoContentType);
              }
              _tmpPhoto.setContentType(_tmpContentType);
              _tmpPhoto.setDimension(_tmpDimension);
            }
            final Video _tmpVideo;
            if (!(_cursor.isNull(_cursorIndexOfVideoUrl) )) {
              _tmpVideo = new Video();
              final String _tmpUrl_4;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpUrl_4 = null;
              } else {
                _tmpUrl_4 = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              _tmpVideo.setUrl(_tmpUrl_4);
            } else {
              _tmpVideo = null;
            }
            _item = new NewsEntity();
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId_1);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpDateTime_1;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime_1 = null;
            } else {
              _tmpDateTime_1 = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime_1);
            final String _tmpBody_1;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody_1 = null;
            } else {
              _tmpBody_1 = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody_1);
            final String _tmpTitle_2;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle_2 = null;
            } else {
              _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle_2);
            final String _tmpDescription_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription_1 = null;
            } else {
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription_1);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsSaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
            _tmpIsSaved = _tmp_1 != 0;
            _item.setSaved(_tmpIsSaved);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            final String _tmpUrl_5;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl_5 = null;
            } else {
              _tmpUrl_5 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl_5);
            final String _tmpLead_1;
            if (_cursor.isNull(_cursorIndexOfLead)) {
              _tmpLead_1 = null;
            } else {
              _tmpLead_1 = _cursor.getString(_cursorIndexOfLead);
            }
            _item.setLead(_tmpLead_1);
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
            _item.setProducer(_tmpProducer);
            _item.setContent(_tmpContent);
            _item.setPhoto(_tmpPhoto);
            _item.setVideo(_tmpVideo);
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

  /**
   * Returns an empty list because every column in this DAO maps to a String, a boxed or primitive
   * number, or a boolean. No TypeConverter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads the Gallery rows for every news id key in the map and appends each one to the list
   * stored under its news_id. The lists must already exist, and only keys present in the map are
   * filled.
   */
  private void __fetchRelationshipGalleryAsptSapoMobileAndroidNewsstandDataLocalDatabaseEntitiesPhotoEntity(
      final LongSparseArray<ArrayList<PhotoEntity>> _map) {
    // With no keys there is nothing to query, and this return avoids building an empty IN () list.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps how many parameters one statement can bind. A map larger than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT is split by RelationUtil into chunks of keys, each
    // passed back into this method, and the photos end up in the lists of the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipGalleryAsptSapoMobileAndroidNewsstandDataLocalDatabaseEntitiesPhotoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the IN list with one placeholder per key: for three keys the SQL ends in `news_id` IN
    // (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`news_id`,`title`,`credits`,`description`,`url`,`contentType`,`photo_dimensions_height`,`photo_dimensions_width` FROM `Gallery` WHERE `news_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the keys are bound, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the array's ascending key order, one per placeholder starting at 1. Their
    // order does not affect which rows match.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query opens no transaction of its own. Called from selectAllSavedToOffline, it runs
    // inside that method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the cursor lacks a news_id column, no row can be matched to a list. The method then
      // returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "news_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes work because the SELECT names its nine columns explicitly in this order.
      // Reordering that column list requires changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNewsId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCredits = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfUrl = 5;
      final int _cursorIndexOfContentType = 6;
      final int _cursorIndexOfDimensionHeight = 7;
      final int _cursorIndexOfDimensionWidth = 8;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // Rows with a NULL news_id, or whose news_id has no list in the map, are skipped.
        if (_tmpKey != null) {
          final ArrayList<PhotoEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PhotoEntity _item_1;
            final Dimensions _tmpDimension;
            // A photo's Dimensions follows the same rule as the one embedded in News rows: it is
            // null only when both height and width are NULL.
            if (_cursor.isNull(_cursorIndexOfDimensionHeight) && _cursor.isNull(_cursorIndexOfDimensionWidth)) {
              _tmpDimension = null;
            } else {
              _tmpDimension = new Dimensions();
              _tmpDimension.setHeight(_cursor.getInt(_cursorIndexOfDimensionHeight));
              _tmpDimension.setWidth(_cursor.getInt(_cursorIndexOfDimensionWidth));
            }
            _item_1 = new PhotoEntity();
            // The Gallery id is read as an int with no null branch, while news_id is kept as a
            // nullable Long.
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            final Long _tmpNewsId;
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
            }
            _item_1.setNewsId(_tmpNewsId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item_1.setTitle(_tmpTitle);
            final String _tmpCredits;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmpCredits = null;
            } else {
              _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            }
            _item_1.setCredits(_tmpCredits);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item_1.setUrl(_tmpUrl);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item_1.setContentType(_tmpContentType);
            _item_1.setDimension(_tmpDimension);
            // Photos are appended in cursor order. The SQL has no ORDER BY, so the order within
            // one news item's gallery is whatever order SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when news_id is missing.
      _cursor.close();
    }
  }
}
