/*
 * Implements the item DAO on Room for the DatabaseItemWithInteractions table, where update and
 * delete match rows on itemId. Adapters built in the constructor bind an ItemEntity's four
 * nullable strings and its long itemId. insert, insertAll and update each run their adapter in a
 * Room coroutine transaction, which commits only when the statement returns normally.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ItemEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ItemDao_Impl extends ItemDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ItemEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ItemEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ItemEntity> updateAdapter;

  public ItemDao_Impl(RoomDatabase db) {
    this.db = db;
    // nullif(?, 0) stores NULL for an itemId of 0, so SQLite picks the value when itemId is an
    // integer primary key. For example, itemId 0 gets a fresh rowid, while itemId 7 is stored as
    // 7, or skipped by OR IGNORE if that breaks a constraint.
    this.insertionAdapter = new EntityInsertionAdapter<ItemEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageId());
        }
        // No null check here: itemId goes through bindLong, and the INSERT treats 0 as unassigned.
        stmt.bindLong(5, value.getItemId());
      }
    };
    // Deletes by itemId alone; the other columns are not compared.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ItemEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        stmt.bindLong(1, value.getItemId());
      }
    };
    // Unlike the insert, itemId is bound as is, both as the new value and as the WHERE key. An
    // entity whose itemId is still 0 therefore matches only a row stored with 0.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemEntity>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubTitle());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageId());
        }
        stmt.bindLong(5, value.getItemId());
        stmt.bindLong(6, value.getItemId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends ItemEntity> entities,
      Continuation<? super List<Long>> arg1) {
    // The list goes in as one transaction; the result gives each row id in input order, with -1
    // for any row OR IGNORE skipped.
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
  public Object insert(final ItemEntity entry, Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // For an itemId of 0, this is the rowid SQLite assigned.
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
  public Object update(final ItemEntity entry, Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Count of rows changed, 0 if no row has this itemId; OR ABORT throws on a constraint
          // failure, and the transaction then rolls back.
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
