/*
 * Maps DatabaseOptionItemCrossRef entities, each a pair of a string entryId and a string optionId,
 * onto their table through Room. Three adapters, built once in the constructor over a single
 * RoomDatabase, supply the SQL and bind both columns, turning null into SQL NULL. insert,
 * insertAll and update hand a Callable to CoroutinesRoom.execute and resume the caller's
 * Continuation with its value. Inside, each Callable opens a transaction, runs one adapter call,
 * marks success and always ends the transaction, so it commits only when no exception was thrown.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.crossref.DatabaseOptionItemCrossRef;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class OptionItemCrossRefDaoImpl extends OptionItemCrossRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseOptionItemCrossRef> __insertionAdapterOfOptionItemCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef> __deletionAdapterOfOptionItemCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef> __updateAdapterOfOptionItemCrossRef;

  public OptionItemCrossRefDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptionItemCrossRef = new EntityInsertionAdapter<DatabaseOptionItemCrossRef>(__db) {
      @Override
      public String createQuery() {
        // A pair that clashes with a key or unique constraint is skipped, and its returned id is
        // -1.
        return "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseOptionItemCrossRef value) {
        // Both columns are strings and either may be null, so each gets its own null check before
        // binding.
        if (value.getEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryId());
        }
        if (value.getOptionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionId());
        }
      }
    };
    this.__deletionAdapterOfOptionItemCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef>(__db) {
      @Override
      public String createQuery() {
        // If either value is null, its = ? compares against NULL, which is never true, so nothing
        // is deleted. For example, ("e1", null) removes no row even when such a row is stored.
        return "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseOptionItemCrossRef value) {
        if (value.getEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryId());
        }
        if (value.getOptionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionId());
        }
      }
    };
    this.__updateAdapterOfOptionItemCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseOptionItemCrossRef>(__db) {
      @Override
      public String createQuery() {
        // The keys bind twice from the same getters, so the update leaves values unchanged. It
        // reports 1 for an existing non-null pair and 0 otherwise. A constraint failure aborts the
        // statement and throws.
        return "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseOptionItemCrossRef value) {
        if (value.getEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEntryId());
        }
        if (value.getOptionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionId());
        }
        // Positions 3 and 4 bind the WHERE key, mirroring positions 1 and 2.
        if (value.getEntryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEntryId());
        }
        if (value.getOptionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOptionId());
        }
      }
    };
  }

  /**
   * No converters are needed, because both columns bind as plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends DatabaseOptionItemCrossRef> entries,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element's id is added in list order, with -1 for every ignored pair. For example,
          // if the pair is constrained unique, inserting ("e1","o1") twice into an empty table
          // gives a real id and then -1.
          List<Long> result = __insertionAdapterOfOptionItemCrossRef.insertAndReturnIdsList(entries);
          // Marking success only after the whole list means a failure on any entry rolls back the
          // entire list in endTransaction.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DatabaseOptionItemCrossRef entry, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // -1 means the insert was ignored.
          long _result = __insertionAdapterOfOptionItemCrossRef.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseOptionItemCrossRef entry, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entry, runs the UPDATE and returns the changed-row count.
          int _total = __updateAdapterOfOptionItemCrossRef.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
