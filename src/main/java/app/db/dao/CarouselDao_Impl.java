/*
 * Implements the carousel DAO on Room for the DatabaseCarousel table, whose only column in these
 * statements is parentEntryId. The constructor builds insert, delete and update adapters over the
 * shared RoomDatabase. insert, insertAll and update each run their adapter inside a Room coroutine
 * transaction, which commits only when the statement returns normally.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.CarouselEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CarouselDao_Impl extends CarouselDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CarouselEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CarouselEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CarouselEntity> updateAdapter;

  public CarouselDao_Impl(RoomDatabase db) {
    this.db = db;
    // OR IGNORE skips an insert that would break a table constraint, leaving the table unchanged
    // and reporting row id -1.
    this.insertionAdapter = new EntityInsertionAdapter<CarouselEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarouselEntity value) {
        // A null parentEntryId binds SQL NULL, since bindString does not accept null.
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CarouselEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarouselEntity value) {
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
      }
    };
    // Both placeholders take the entity's parentEntryId, so the matched row is set to the value it
    // already holds. The count then only tells whether such a row exists: 1 for a stored "a" when
    // updating "a", 0 otherwise. A null value matches no row, because = NULL is never true in SQL.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CarouselEntity>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarouselEntity value) {
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentEntryId());
        }
      }
    };
  }

  /**
   * Empty because a single string column needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends CarouselEntity> entities,
      Continuation<? super List<Long>> arg1) {
    // The list is inserted in one transaction, all or nothing, and the result has one row id per
    // entity in input order.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final CarouselEntity entry, Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(entry);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final CarouselEntity entry, Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Count of rows changed, 0 when no row matched; if OR ABORT throws,
          // setTransactionSuccessful is skipped and the transaction rolls back.
          int _total = updateAdapter.handle(entry);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }
}
