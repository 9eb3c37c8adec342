/*
 * Implements CountryContentProvidersDao against a RoomDatabase for the Content_providers table,
 * whose id, producer and country_id columns are all strings. Adapters for insert, delete and
 * update are built once in the constructor. Each write method runs its adapter inside a
 * transaction, and selectAll returns a Flowable that maps every row to a
 * CountryContentProvidersEntity and runs again when the table changes.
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

import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryContentProvidersEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryContentProvidersDao_Impl implements CountryContentProvidersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryContentProvidersEntity> __insertionAdapterOfCountryContentProvidersEntity;

  private final EntityDeletionOrUpdateAdapter<CountryContentProvidersEntity> __deletionAdapterOfCountryContentProvidersEntity;

  private final EntityDeletionOrUpdateAdapter<CountryContentProvidersEntity> __updateAdapterOfCountryContentProvidersEntity;

  public CountryContentProvidersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes a row with the same key before writing, so repeated inserts of one
    // id keep a single row.
    this.__insertionAdapterOfCountryContentProvidersEntity = new EntityInsertionAdapter<CountryContentProvidersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Content_providers` (`id`,`producer`,`country_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryContentProvidersEntity value) {
        // Placeholders are filled in column order, id then producer then country_id; null values
        // bind as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProducer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProducer());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryId());
        }
      }
    };
    // Deletes match on id only; the other fields are not compared.
    this.__deletionAdapterOfCountryContentProvidersEntity = new EntityDeletionOrUpdateAdapter<CountryContentProvidersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Content_providers` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryContentProvidersEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCountryContentProvidersEntity = new EntityDeletionOrUpdateAdapter<CountryContentProvidersEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict; the fourth placeholder
        // binds the same id as the first, so an update cannot change a row's id.
        return "UPDATE OR ABORT `Content_providers` SET `id` = ?,`producer` = ?,`country_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CountryContentProvidersEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProducer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProducer());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CountryContentProvidersEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryContentProvidersEntity.insert(_data);
      // The change is committed only when insert returns normally; an exception skips this line
      // and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<CountryContentProvidersEntity> _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element rolls back every
      // row; an empty list writes nothing.
      __insertionAdapterOfCountryContentProvidersEntity.insert(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CountryContentProvidersEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows removed is discarded, so an unknown id is not reported.
      __deletionAdapterOfCountryContentProvidersEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CountryContentProvidersEntity _data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id updates no row and raises no error.
      __updateAdapterOfCountryContentProvidersEntity.handle(_data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CountryContentProvidersEntity>> selectAll() {
    final String _sql = "Select * from Content_providers";
    // There are no bind arguments, so the pooled statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes Content_providers, so any write to that table makes the query run again and emit a
    // fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"Content_providers"}, new Callable<List<CountryContentProvidersEntity>>() {
      @Override
      public List<CountryContentProvidersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on each run; a renamed column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProducer = CursorUtil.getColumnIndexOrThrow(_cursor, "producer");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          // Capacity matches the row count; an empty table gives an empty list.
          final List<CountryContentProvidersEntity> _result = new ArrayList<CountryContentProvidersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryContentProvidersEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProducer;
            if (_cursor.isNull(_cursorIndexOfProducer)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = _cursor.getString(_cursorIndexOfProducer);
            }
            // The constructor takes producer before id; both are strings, so swapping them would
            // still compile, and the order has to be kept.
            _item = new CountryContentProvidersEntity(_tmpProducer,_tmpId);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            // country_id is not a constructor argument, so it is set afterwards.
            _item.setCountryId(_tmpCountryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a mapping failure does not leak the cursor across reruns.
          _cursor.close();
        }
      }

      // Releases the statement back to the pool only when the reused Callable is collected, since
      // every emission needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps straight to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
