/*
 * Persists notification token records, made of device id, token, connection status and
 * capabilities version, in SQLite through Room. The constructor builds one insert and one update
 * adapter over the shared database; insert, insertAll and update run through them inside
 * CoroutinesRoom.execute, getCapabilities reads the first row, and the two single-field setters
 * share executeUpdate. Each Continuation-taking method returns the coroutine's suspension result
 * as Object, so Kotlin callers see suspend functions.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import connection.ConnectionStatus;
import kotlin.coroutines.Continuation;
import messaging.database.NotificationTokenEntity;

/**
 * Room DAO for `DatabaseNotificationToken` rows, addressed by `deviceId`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class CapabilitiesDaoImpl extends CapabilitiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationTokenEntity> __insertionAdapterOfNotificationTokenEntity;

  private final EntityDeletionOrUpdateAdapter<NotificationTokenEntity> __updateAdapterOfNotificationTokenEntity;

  public CapabilitiesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationTokenEntity = new EntityInsertionAdapter<NotificationTokenEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseNotificationToken` (`deviceId`,`token`,`status`,`capabilitiesVersion`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationTokenEntity value) {
        // A null field binds SQL NULL instead of reaching bindString; status is stored as the enum
        // constant's name(), which getCapabilities reads back with valueOf.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus().name());
        }
        if (value.getCapabilitiesVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCapabilitiesVersion());
        }
      }
    };
    this.__updateAdapterOfNotificationTokenEntity = new EntityDeletionOrUpdateAdapter<NotificationTokenEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, which skips
        // setTransactionSuccessful so the update is rolled back.
        return "UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`token` = ?,`status` = ?,`capabilitiesVersion` = ? WHERE `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationTokenEntity value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus().name());
        }
        if (value.getCapabilitiesVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCapabilitiesVersion());
        }
        // The WHERE parameter reuses the entity's own deviceId, so the row is matched by its
        // current key and an update cannot move it to a new key; when no row has that id, handle()
        // reports 0.
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
      }
    };
  }

  @Override
  public Object insert(final NotificationTokenEntity obj, final Continuation<? super Long> continuation) {
    // The true argument marks the call as transactional, so Room runs the block on its transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNotificationTokenEntity.insertAndReturnId(obj);
          // Success is marked only after the insert returns; an exception skips this line and
          // endTransaction() rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends NotificationTokenEntity> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction: the ids come back in input order, one per
          // entity, and a failure on any entity rolls back those before it.
          final List<Long> _result = __insertionAdapterOfNotificationTokenEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final NotificationTokenEntity obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle() returns the number of rows the UPDATE changed, which becomes the method's
          // result.
          _total += __updateAdapterOfNotificationTokenEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCapabilities(final Continuation<? super NotificationTokenEntity> continuation) {
    // LIMIT 1 without ORDER BY returns whichever row SQLite reads first; the query has no
    // parameters, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DatabaseNotificationToken` LIMIT 1", 0);
    // Reads run outside a transaction and carry a cancellation signal, so cancelling the calling
    // coroutine can cancel the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<NotificationTokenEntity>() {
      @Override
      public NotificationTokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved before the cursor moves, so a missing column throws even
          // on an empty table.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCapabilitiesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilitiesVersion");
          // An empty table yields null rather than an exception.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // ConnectionStatus.valueOf inverts the name() the adapters write; stored text that
          // matches no constant throws IllegalArgumentException.
          return new NotificationTokenEntity(_cursor.getString(_cursorIndexOfDeviceId), _cursor.getString(_cursorIndexOfToken),
              ConnectionStatus.valueOf(_cursor.getString(_cursorIndexOfStatus)), _cursor.getString(_cursorIndexOfCapabilitiesVersion));
        } finally {
          // The cursor is closed and the pooled query released even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateConnectionStatus(final ConnectionStatus status, final Continuation<? super Integer> continuation) {
    // The SQL has no WHERE clause, so every stored token row takes the new status, written by name
    // as the adapters do.
    return executeUpdate("UPDATE `DatabaseNotificationToken` SET `status` = ?", status.name(), continuation);
  }

  @Override
  public Object updateCapabilitiesVersion(final String capabilitiesVersion, final Continuation<? super Integer> continuation) {
    return executeUpdate("UPDATE `DatabaseNotificationToken` SET `capabilitiesVersion` = ?", capabilitiesVersion, continuation);
  }

  /**
   * Runs an UPDATE of every stored token with [value] bound to its only parameter, in its own
   * transaction, and returns the number of rows changed.
   */
  private Object executeUpdate(final String sql, final String value, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is compiled on each call because the SQL text comes from the caller.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        __db.beginTransaction();
        try {
          _stmt.bindString(1, value);
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction() gets its own try so the statement is still closed when ending the
          // transaction throws.
          try {
            __db.endTransaction();
          } finally {
            _stmt.close();
          }
        }
      }
    }, continuation);
  }
  /**
   * Room supplies converter instances listed here; this DAO maps every column itself, so the list
   * is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
