/*
 * Stores participant records in SQLite through Room: subject, a local flag, app, role, context and
 * display name. The constructor builds insert and update adapters that bind a ParticipantDto to
 * those six columns; insert, insertAll and update each run one adapter call in a transaction
 * through CoroutinesRoom.execute and return the suspension result as Object. No read queries are
 * defined here.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import messaging.database.ParticipantDto;

/**
 * Room DAO for `DatabaseParticipant` rows, addressed by `subject`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class SettingsDaoImpl extends SettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParticipantDto> __insertionAdapterOfParticipantDto;

  private final EntityDeletionOrUpdateAdapter<ParticipantDto> __updateAdapterOfParticipantDto;

  public SettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParticipantDto = new EntityInsertionAdapter<ParticipantDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParticipantDto value) {
        // A null subject binds SQL NULL; the same value is bound again as the update's WHERE key.
        if (value.getSubject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubject());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        stmt.bindLong(2, value.isLocal() ? 1 : 0);
        if (value.getApp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApp());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getContext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContext());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
      }
    };
    this.__updateAdapterOfParticipantDto = new EntityDeletionOrUpdateAdapter<ParticipantDto>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, so the transaction is rolled
        // back instead of committed.
        return "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParticipantDto value) {
        if (value.getSubject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubject());
        }
        stmt.bindLong(2, value.isLocal() ? 1 : 0);
        if (value.getApp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApp());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getContext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContext());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        // Position 7 repeats the subject for the WHERE clause, so the row is matched by the
        // entity's current subject, an update cannot change it, and a subject with no row yields
        // 0.
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
      }
    };
  }

  @Override
  public Object insert(final ParticipantDto obj, final Continuation<? super Long> continuation) {
    // The true argument makes Room run the block on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfParticipantDto.insertAndReturnId(obj);
          // Reached only when the insert returns normally; an exception skips it and
          // endTransaction() rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends ParticipantDto> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, with ids returned in input order.
          final List<Long> _result = __insertionAdapterOfParticipantDto.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ParticipantDto obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle() returns the number of rows changed, which becomes the result.
          _total += __updateAdapterOfParticipantDto.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  /**
   * Every column is a string or the 0/1 flag bound by hand, so no converter instances are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
