/*
 * Writes OptionEntry values to the `DatabaseOptionItem` table, where a row is matched by the pair
 * optionId and parentId. Two adapters built per instance hold the INSERT and UPDATE statements and
 * map properties onto columns under other names: getFormatType to `type`, getIndex to `sortId`,
 * getValue to `optionValue`, getParentEntryId to `parentId`. insert, insertAll and update each run
 * one adapter call in a transaction through CoroutinesRoom.execute.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import converter.FormatTypeConverter;
import entity.OptionEntry;

/**
 * Room DAO for `DatabaseOptionItem` rows, addressed by `optionId`, `parentId`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class OptionItemDao_Impl extends OptionItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OptionEntry> __insertionAdapterOfOptionEntry;

  private final EntityDeletionOrUpdateAdapter<OptionEntry> __updateAdapterOfOptionEntry;

  public OptionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptionEntry = new EntityInsertionAdapter<OptionEntry>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that meets a UNIQUE or PRIMARY KEY conflict without an error, so
        // one duplicate does not stop the rest of an insertAll.
        return "INSERT OR IGNORE INTO `DatabaseOptionItem` (`optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFormatType() == null) {
          stmt.bindNull(3);
        } else {
          // The format type is stored as the String that FormatTypeConverter.fromFormatType
          // returns; a null type bypasses the converter and stores NULL.
          stmt.bindString(3, FormatTypeConverter.fromFormatType(value.getFormatType()));
        }
        // The index has no null branch and is always bound as an integer, so `sortId` is never
        // NULL for rows written here.
        stmt.bindLong(4, value.getIndex());
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentEntryId());
        }
      }
    };
    this.__updateAdapterOfOptionEntry = new EntityDeletionOrUpdateAdapter<OptionEntry>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on both key columns, so an entry with the same optionId under
        // another parent is a different row and is left untouched.
        return "UPDATE OR ABORT `DatabaseOptionItem` SET `optionId` = ?,`title` = ?,`type` = ?,`sortId` = ?,`optionValue` = ?,`parentId` = ? WHERE `optionId` = ? AND `parentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionEntry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFormatType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, FormatTypeConverter.fromFormatType(value.getFormatType()));
        }
        stmt.bindLong(4, value.getIndex());
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentEntryId());
        }
        // Parameters 7 and 8 repeat the id and parent id for the WHERE clause, so SET writes them
        // back as they were. If either is null, the comparison with NULL is never true and nothing
        // is updated.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentEntryId());
        }
      }
    };
  }

  @Override
  public Object insert(final OptionEntry obj, final Continuation<? super Long> continuation) {
    // Passing true runs the Callable on the transaction executor. The Object return and
    // Continuation parameter are a Kotlin suspend function seen from Java, and the Long arrives
    // through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOptionEntry.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Commits only if setTransactionSuccessful was reached; an exception from the adapter
          // skips it, so the transaction rolls back and the exception goes to the caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends OptionEntry> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in list order. For [a, b] where b's key is already stored, the result is
          // [a's rowid, -1], and both outcomes share one transaction.
          final List<Long> _result = __insertionAdapterOfOptionEntry.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final OptionEntry obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed; with no matching key pair, the result
          // is 0.
          _total += __updateAdapterOfOptionEntry.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  /**
   * Lists no converter classes; FormatTypeConverter is reached through static calls in bind.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
