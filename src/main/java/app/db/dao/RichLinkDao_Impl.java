/*
 * Writes RichLink values to the `DatabaseRichLink` table, one row per `imageId`. The constructor
 * builds an INSERT and an UPDATE adapter that copy eight properties into columns, several under
 * other names: getId to `imageId`, getImageUrl to `assetUrl`, getEntryId to `parentEntryId`.
 * insert, insertAll and update each run one adapter call in its own transaction through
 * CoroutinesRoom.execute and resume the suspended caller with the row id, the ids, or the
 * changed-row count.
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
import entity.RichLink;

/**
 * Room DAO for `DatabaseRichLink` rows, addressed by `imageId`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class RichLinkDao_Impl extends RichLinkDao {
  /**
   * Both adapters compile their statements against this database, and the three write methods open
   * their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RichLink> __insertionAdapterOfRichLink;

  private final EntityDeletionOrUpdateAdapter<RichLink> __updateAdapterOfRichLink;

  public RichLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRichLink = new EntityInsertionAdapter<RichLink>(__db) {
      @Override
      public String createQuery() {
        // Eight columns and eight placeholders, bound in this order by bind below. Adding a column
        // means changing the query, both bind methods, and the WHERE parameter index in the
        // update.
        return "INSERT OR IGNORE INTO `DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RichLink value) {
        // Every property may be null and then becomes SQL NULL; strings are bound as given.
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
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getEntryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntryId());
        }
      }
    };
    this.__updateAdapterOfRichLink = new EntityDeletionOrUpdateAdapter<RichLink>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception that undoes this statement;
        // update's Callable then skips setTransactionSuccessful, so the transaction rolls back
        // too.
        return "UPDATE OR ABORT `DatabaseRichLink` SET `imageId` = ?,`title` = ?,`url` = ?,`assetUrl` = ?,`mimeType` = ?,`description` = ?,`name` = ?,`parentEntryId` = ? WHERE `imageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RichLink value) {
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
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getEntryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntryId());
        }
        // The ninth parameter is the id again, for WHERE `imageId` = ?, so the row is found by,
        // and rewritten with, the same id. update cannot move a link to another imageId, and a
        // null id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final RichLink obj, final Continuation<? super Long> continuation) {
    // The true flag runs the Callable on the transaction executor; the caller suspends until it
    // returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRichLink.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Reached on success and failure alike; the transaction commits only if
          // setTransactionSuccessful ran before it.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends RichLink> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, so an exception partway through also rolls back
          // the earlier inserts; rows skipped by OR IGNORE do not throw.
          final List<Long> _result = __insertionAdapterOfRichLink.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final RichLink obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle counts the rows the UPDATE changed, so a link whose imageId is not stored gives
          // 0 and adds no row.
          _total += __updateAdapterOfRichLink.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  /**
   * Lists no converters; every column here is bound as a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
