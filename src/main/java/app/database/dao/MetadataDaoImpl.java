/*
 * Stores entries made of an id and a parentEntryId in SQLite through Room. The constructor builds
 * an insert and an update adapter over the shared database; insert, insertAll and update each wrap
 * one adapter call in a transaction inside CoroutinesRoom.execute and return the suspension result
 * as Object. No read queries are defined here.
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
import entities.UnknownEntity;

/**
 * Room DAO for `DatabaseUnknownEntry` rows, addressed by `id`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class MetadataDaoImpl extends MetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnknownEntity> __insertionAdapterOfUnknownEntity;

  private final EntityDeletionOrUpdateAdapter<UnknownEntity> __updateAdapterOfUnknownEntity;

  public MetadataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnknownEntity = new EntityInsertionAdapter<UnknownEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseUnknownEntry` (`id`,`parentEntryId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnknownEntity value) {
        // Both columns are nullable strings, so a null field binds SQL NULL instead of reaching
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentEntryId());
        }
      }
    };
    this.__updateAdapterOfUnknownEntity = new EntityDeletionOrUpdateAdapter<UnknownEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception that skips
        // setTransactionSuccessful, so the update is rolled back.
        return "UPDATE OR ABORT `DatabaseUnknownEntry` SET `id` = ?,`parentEntryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnknownEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentEntryId());
        }
        // Position 3 repeats the entity's id for the WHERE clause, so a row is matched by its
        // current id; an update never renames a row, and an id with no row changes nothing and
        // yields 0.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final UnknownEntity obj, final Continuation<? super Long> continuation) {
    // The true argument makes Room run the block on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUnknownEntity.insertAndReturnId(obj);
          // Reached only when the insert returns normally; otherwise endTransaction() rolls it
          // back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends UnknownEntity> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, and the returned ids follow the input order one
          // to one.
          final List<Long> _result = __insertionAdapterOfUnknownEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UnknownEntity obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count of changed rows from handle() is the method's result.
          _total += __updateAdapterOfUnknownEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  /**
   * Both columns are plain strings, so no converter instances are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
