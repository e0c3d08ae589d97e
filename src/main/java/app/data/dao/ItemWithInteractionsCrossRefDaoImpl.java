/*
 * Keeps the DatabaseItemWithInteractionsCrossRef table, whose rows pair a numeric itemId with a
 * string parentId, in step with entity objects through Room. The constructor builds three adapters
 * that turn an entity into bound SQL for insert, delete and update, all against one RoomDatabase.
 * insert, insertAll and update are suspend-style. Each returns what CoroutinesRoom.execute returns
 * and gets its result through the Continuation once the Callable has run inside its own
 * transaction.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.crossref.DatabaseItemWithInteractionsCrossRef;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ItemWithInteractionsCrossRefDaoImpl extends ItemWithInteractionsCrossRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseItemWithInteractionsCrossRef> __insertionAdapterOfItemWithInteractionsCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> __deletionAdapterOfItemWithInteractionsCrossRef;

  private final EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> __updateAdapterOfItemWithInteractionsCrossRef;

  public ItemWithInteractionsCrossRefDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemWithInteractionsCrossRef = new EntityInsertionAdapter<DatabaseItemWithInteractionsCrossRef>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing key or unique constraint is dropped without an
        // error, and insertAndReturnId then yields -1 for it rather than throwing.
        return "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseItemWithInteractionsCrossRef value) {
        statement.bindLong(1, value.getItemId());
        // parentId is the only nullable binding; a null value becomes SQL NULL at position 2.
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParentId());
        }
      }
    };
    this.__deletionAdapterOfItemWithInteractionsCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Deletion needs both itemId and parentId to match. A null parentId matches no row, since
        // NULL = NULL is not true in SQL.
        return "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseItemWithInteractionsCrossRef value) {
        statement.bindLong(1, value.getItemId());
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParentId());
        }
      }
    };
    this.__updateAdapterOfItemWithInteractionsCrossRef = new EntityDeletionOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Both halves bind from the same entity, so itemId 7 with parentId "a" sets the row (7,
        // "a") to (7, "a"). The result is 1 when that row exists and 0 otherwise. OR ABORT turns a
        // constraint error into an exception.
        return "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseItemWithInteractionsCrossRef value) {
        statement.bindLong(1, value.getItemId());
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParentId());
        }
        // Positions 1 and 2 feed SET; 3 and 4 feed WHERE with the same getters.
        statement.bindLong(3, value.getItemId());
        if (value.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getParentId());
        }
      }
    };
  }

  /**
   * Empty, since no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends DatabaseItemWithInteractionsCrossRef> entries,
      Continuation<? super List<Long>> continuation) {
    // Passing true has Room run the Callable in its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> result = __insertionAdapterOfItemWithInteractionsCrossRef.insertAndReturnIdsList(entries);
          // The success mark comes after the batch insert, so any exception skips it and
          // endTransaction undoes every row of the batch.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DatabaseItemWithInteractionsCrossRef entry, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Holds -1 when OR IGNORE dropped the row.
          long _result = __insertionAdapterOfItemWithInteractionsCrossRef.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseItemWithInteractionsCrossRef entry, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of rows the update matched, which is 0 when no row has this itemId and
          // parentId.
          int _total = __updateAdapterOfItemWithInteractionsCrossRef.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
