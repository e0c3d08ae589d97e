/*
 * Implements the attachment DAO on Room for the DatabaseAttachment table. The constructor builds
 * three statement adapters once over the shared RoomDatabase, and each adapter turns an
 * AttachmentEntity into SQL. Each public method runs its adapter call in a Room coroutine task
 * that begins a transaction. It marks the transaction successful only after the statement returns
 * and ends it in finally, so a thrown exception rolls the work back. Update and delete match rows
 * by the pair of id and parentEntryId.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AttachmentEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AttachmentDao_Impl extends AttachmentDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AttachmentEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> updateAdapter;

  public AttachmentDao_Impl(RoomDatabase db) {
    this.db = db;
    // INSERT OR IGNORE skips an entity that would break a table constraint instead of throwing,
    // and the row id reported for it is then -1.
    this.insertionAdapter = new EntityInsertionAdapter<AttachmentEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        // bindString does not accept null, so each nullable column binds SQL NULL explicitly;
        // placeholders 1 to 5 follow the INSERT's column order.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMimeType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentEntryId());
        }
      }
    };
    // Matches a row by both id and parentEntryId, the same pair the update's WHERE clause uses.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseAttachment` WHERE `id` = ? AND `parentEntryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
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
    // UPDATE OR ABORT throws on a constraint violation. Placeholders 1 to 5 carry the new values
    // and 6 and 7 carry the WHERE key, all taken from the same entity. The matched row is
    // therefore the one whose id and parentEntryId equal the entity's, and its key columns are
    // rewritten to those same values.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ? WHERE `id` = ? AND `parentEntryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMimeType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentEntryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getParentEntryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentEntryId());
        }
      }
    };
  }

  /**
   * Empty because every bound column is a plain string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends AttachmentEntity> entities,
      Continuation<? super List<Long>> arg1) {
    // The true flag makes Room run the callable as a transaction on its coroutine executor. The
    // whole list goes in one transaction, so an exception part way stores none of the rows. The
    // result holds one row id per entity in list order, with -1 for each ignored entity, and an
    // empty list yields an empty result.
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
  public Object insert(final AttachmentEntity entry, Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The new row id, or -1 when OR IGNORE skipped the entity.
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
  public Object update(final AttachmentEntity entry, Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the count of rows the UPDATE changed: 1 when a row with this id and
          // parentEntryId exists, 0 when none does.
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
