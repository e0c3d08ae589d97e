/*
 * Writes links between a numeric id and a string optionId into the
 * DatabaseFormOptionItemSelectionCrossRef table through Room. The constructor prepares statement
 * adapters over one shared RoomDatabase. insert, insertAll and update each wrap one adapter call
 * in a Callable that CoroutinesRoom.execute runs for the caller's coroutine, and the given
 * Continuation is resumed with the result. Each Callable opens a transaction and marks it
 * successful only after the adapter returns, so an exception leaves nothing written.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.crossref.DatabaseFormOptionItemSelectionCrossRef;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FormOptionItemSelectionCrossRefDaoImpl extends FormOptionItemSelectionCrossRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseFormOptionItemSelectionCrossRef> __insertionAdapterOfFormOptionItemSelectionCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> __deletionAdapterOfFormOptionItemSelectionCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> __updateAdapterOfFormOptionItemSelectionCrossRef;

  public FormOptionItemSelectionCrossRefDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormOptionItemSelectionCrossRef = new EntityInsertionAdapter<DatabaseFormOptionItemSelectionCrossRef>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a key or unique constraint instead of
        // failing. Such a row is reported with -1 in place of a row id.
        return "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseFormOptionItemSelectionCrossRef value) {
        statement.bindLong(1, value.getId());
        // id always binds as a long, but optionId may be null and is then stored as SQL NULL.
        if (value.getOptionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionId());
        }
      }
    };
    this.__deletionAdapterOfFormOptionItemSelectionCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>(__db) {
      @Override
      public String createQuery() {
        // With a null optionId the bound NULL equals nothing in SQL, so no row matches and none is
        // removed.
        return "DELETE FROM `DatabaseFormOptionItemSelectionCrossRef` WHERE `id` = ? AND `optionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseFormOptionItemSelectionCrossRef value) {
        statement.bindLong(1, value.getId());
        if (value.getOptionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionId());
        }
      }
    };
    this.__updateAdapterOfFormOptionItemSelectionCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE take the same two values, so stored columns keep their values. The count
        // only tells whether a row with this id and optionId exists: 1 if so, 0 if not or if
        // optionId is null.
        return "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseFormOptionItemSelectionCrossRef value) {
        statement.bindLong(1, value.getId());
        if (value.getOptionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOptionId());
        }
        // Positions 3 and 4 repeat the key for the WHERE clause.
        statement.bindLong(3, value.getId());
        if (value.getOptionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOptionId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends DatabaseFormOptionItemSelectionCrossRef> entries,
      Continuation<? super List<Long>> continuation) {
    // The true flag marks the work as transactional, so Room runs the Callable on its transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Holds one id per entry in list order, with -1 for each ignored row; an empty list
          // returns an empty list.
          List<Long> result = __insertionAdapterOfFormOptionItemSelectionCrossRef.insertAndReturnIdsList(entries);
          // This is committed only after every entry was inserted. If the third of three entries
          // throws, endTransaction rolls back the first two as well.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DatabaseFormOptionItemSelectionCrossRef entry,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFormOptionItemSelectionCrossRef.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseFormOptionItemSelectionCrossRef entry,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed.
          int _total = __updateAdapterOfFormOptionItemSelectionCrossRef.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
