/*
 * Writes RoutingWorkResult values to the `DatabaseRoutingWorkResult` table through two statement
 * adapters built once in the constructor, one for INSERT and one for UPDATE by `id`. insert,
 * insertAll and update each hand a Callable to CoroutinesRoom.execute, which suspends the caller
 * until the Callable has run on the database's transaction executor. Each Callable opens a
 * transaction, calls one adapter and commits only if that call returns without throwing.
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
import entities.RoutingWorkResult;

/**
 * Room DAO for `DatabaseRoutingWorkResult` rows, addressed by `id`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class TermsDaoImpl extends TermsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoutingWorkResult> __insertionAdapterOfRoutingWorkResult;

  private final EntityDeletionOrUpdateAdapter<RoutingWorkResult> __updateAdapterOfRoutingWorkResult;

  public TermsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutingWorkResult = new EntityInsertionAdapter<RoutingWorkResult>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a UNIQUE or PRIMARY KEY conflict skips the row without an error, so the
        // transaction still commits and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingWorkResult value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWorkType() == null) {
          stmt.bindNull(2);
        } else {
          // workType is stored as the enum constant's name(), so renaming a constant changes the
          // text written for later rows.
          stmt.bindString(2, value.getWorkType().name());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentEntryId());
        }
      }
    };
    this.__updateAdapterOfRoutingWorkResult = new EntityDeletionOrUpdateAdapter<RoutingWorkResult>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingWorkResult value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWorkType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkType().name());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentEntryId());
        }
        // The fourth parameter repeats the id for WHERE `id` = ?, so the row is found by the
        // value's own id and SET writes that same id back. A null id compares with NULL, matches
        // nothing, and the update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final RoutingWorkResult obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoutingWorkResult.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and failure alike. Without setTransactionSuccessful, as when the
          // adapter throws, the transaction rolls back and the exception reaches the caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends RoutingWorkResult> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, with one id per element in list order; an
          // exception on any element rolls back the rows written before it.
          final List<Long> _result = __insertionAdapterOfRoutingWorkResult.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final RoutingWorkResult obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed.
          _total += __updateAdapterOfRoutingWorkResult.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
