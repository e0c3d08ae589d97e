/*
 * Writes routing results into `DatabaseRoutingResult`, where each row is keyed by `id`. The
 * constructor builds insert, delete and update adapters over one database. Each suspend method
 * runs its adapter call inside its own transaction on Room's coroutine executor. The nested
 * estimated-wait-time object is flattened into two nullable columns, and the two enums are stored
 * by constant name.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import entities.RoutingResult;

/**
 * Each public method returns Object and finishes through the passed Continuation, so callers see
 * them as suspend functions resolving to ids or row counts.
 */
public final class RoutingResultDaoImpl extends ConsentDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so inserting an id that is already stored leaves the old row and
   * reports -1 for it.
   */
  private final EntityInsertionAdapter<RoutingResult> __insertionAdapterOfRoutingResult;

  private final EntityDeletionOrUpdateAdapter<RoutingResult> __deletionAdapterOfRoutingResult;

  private final EntityDeletionOrUpdateAdapter<RoutingResult> __updateAdapterOfRoutingResult;

  public RoutingResultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutingResult = new EntityInsertionAdapter<RoutingResult>(__db) {
      @Override
      public String createQuery() {
        // The column order sets bind indexes 1 to 8. The last two columns come from the nested
        // EstimatedWaitTime rather than from RoutingResult itself.
        return "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingResult value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecordId());
        }
        if (value.getFailureType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __RoutingFailureType_enumToString(value.getFailureType()));
        }
        if (value.getRoutingType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __RoutingType_enumToString(value.getRoutingType()));
        }
        if (value.getFailureReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFailureReason());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentEntryId());
        }
        // A null EstimatedWaitTime makes both columns 7 and 8 NULL. Otherwise each column is set
        // on its own.
        final EstimatedWaitTime _tmpA = value.getEstimatedWaitTime();
        if (_tmpA != null) {
          final Integer _tmp;
          final Boolean _tmp_1 = _tmpA.isEWTRequested();
          // The nullable Boolean maps to three states: TRUE to 1, FALSE to 0, and null to NULL, so
          // "not known" stays distinct from "not requested".
          _tmp = _tmp_1 == null ? null : (_tmp_1 ? 1 : 0);
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          if (_tmpA.getEstimatedWaitTimeInSeconds() == null) {
            stmt.bindNull(8);
          } else {
            // The seconds are stored unchanged as an integer, for example 90 stays 90.
            stmt.bindLong(8, _tmpA.getEstimatedWaitTimeInSeconds());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // Deletes by id alone. A null id binds NULL and matches no row.
    this.__deletionAdapterOfRoutingResult = new EntityDeletionOrUpdateAdapter<RoutingResult>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingResult value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRoutingResult = new EntityDeletionOrUpdateAdapter<RoutingResult>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all eight columns of the row whose id matches.
        return "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutingResult value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecordId());
        }
        if (value.getFailureType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __RoutingFailureType_enumToString(value.getFailureType()));
        }
        if (value.getRoutingType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __RoutingType_enumToString(value.getRoutingType()));
        }
        if (value.getFailureReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFailureReason());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentEntryId());
        }
        final EstimatedWaitTime _tmpA = value.getEstimatedWaitTime();
        if (_tmpA != null) {
          final Integer _tmp;
          final Boolean _tmp_1 = _tmpA.isEWTRequested();
          _tmp = _tmp_1 == null ? null : (_tmp_1 ? 1 : 0);
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          if (_tmpA.getEstimatedWaitTimeInSeconds() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpA.getEstimatedWaitTimeInSeconds());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The WHERE id comes from the same object as SET index 1, so the id column keeps its value
        // and the row can't be re-keyed through update.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends RoutingResult> messages,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per element, in input order, with -1 for each duplicate skipped. All
          // rows are inserted in one transaction, so a thrown error rolls back the whole batch.
          List<Long> _result = __insertionAdapterOfRoutingResult.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final RoutingResult consent,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 if a row with this id already exists.
          long _result = __insertionAdapterOfRoutingResult.insertAndReturnId(consent);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RoutingResult consent,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Resolves to the number of rows changed, which is 0 when no stored row has this id.
          // Under OR ABORT, a constraint failure throws and rolls the transaction back.
          _total +=__updateAdapterOfRoutingResult.handle(consent);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores each failure type as its constant name and null as null. An unlisted constant throws
   * IllegalArgumentException and aborts the write.
   */
  private String __RoutingFailureType_enumToString(final RoutingFailureType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case None: return "None";
      case Unknown: return "Unknown";
      case SubmissionError: return "SubmissionError";
      case RoutingError: return "RoutingError";
      case Cancelled: return "Cancelled";
    }
    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
  }

  /**
   * Only Initial and Transfer are mapped. Any other constant throws, for example, rather than
   * being stored as text.
   */
  private String __RoutingType_enumToString(final RoutingType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Initial: return "Initial";
      case Transfer: return "Transfer";
    }
    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
  }

  /**
   * Returns an empty list because all enum and boolean conversion is done inline in the binders
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
