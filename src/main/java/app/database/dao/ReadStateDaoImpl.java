/*
 * Stores messages in SQLite through Room, each with an entry id, message type, format type, text,
 * reply target and reason. The constructor builds an insert and an update adapter that map a
 * MessageBase onto those six columns; insert, insertAll and update each run one adapter call
 * inside a transaction through CoroutinesRoom.execute and return the suspension result as Object.
 * Enums are written by name(), while the format type goes through FormatTypeConverter.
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
import app.messaging.MessageBase;
import converter.FormatTypeConverter;

/**
 * Room DAO for `DatabaseMessage` rows, addressed by `entryId`. Room's annotation processor would
 * generate this class; the build runs none, so it is written here in the form of the other DAO
 * implementations. Every write runs in its own transaction; insert ignores a row whose key is
 * already stored and reports -1 for it, which UpsertBaseDao turns into an update.
 */
public final class ReadStateDaoImpl extends ReadStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageBase> __insertionAdapterOfMessageBase;

  private final EntityDeletionOrUpdateAdapter<MessageBase> __updateAdapterOfMessageBase;

  public ReadStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageBase = new EntityInsertionAdapter<MessageBase>(__db) {
      @Override
      public String createQuery() {
        // bind() fills the six placeholders by position in this column order, so a column added
        // here needs a matching position in both adapters.
        return "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBase value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          // The message type is stored by its enum name, so renaming a constant leaves rows
          // written earlier with a name that no longer matches.
          stmt.bindString(2, value.getMessageType().name());
        }
        if (value.getFormatType() == null) {
          stmt.bindNull(3);
        } else {
          // The format type is turned into text by FormatTypeConverter rather than by name().
          stmt.bindString(3, FormatTypeConverter.fromFormatType(value.getFormatType()));
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getInReplyToMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInReplyToMessageId());
        }
        if (value.getMessageReason() == null) {
          stmt.bindNull(6);
        } else {
          // The reason is stored by enum name, like the message type.
          stmt.bindString(6, value.getMessageReason().name());
        }
      }
    };
    this.__updateAdapterOfMessageBase = new EntityDeletionOrUpdateAdapter<MessageBase>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, so the enclosing transaction is
        // rolled back rather than committed.
        return "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ? WHERE `entryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBase value) {
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageType().name());
        }
        if (value.getFormatType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, FormatTypeConverter.fromFormatType(value.getFormatType()));
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getInReplyToMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInReplyToMessageId());
        }
        if (value.getMessageReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageReason().name());
        }
        // Position 7 repeats entryId for the WHERE clause, so the row is found by the entity's
        // current id, an update cannot change a message's id, and an id with no row yields 0.
        if (value.getEntryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntryId());
        }
      }
    };
  }

  @Override
  public Object insert(final MessageBase obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMessageBase.insertAndReturnId(obj);
          // Success is marked only after the insert returns, so an exception leaves
          // endTransaction() to roll it back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends MessageBase> obj, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction and the ids come back in input order.
          final List<Long> _result = __insertionAdapterOfMessageBase.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final MessageBase obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The number of rows handle() changed becomes the method's result.
          _total += __updateAdapterOfMessageBase.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  /**
   * FormatTypeConverter is called through its class name, so Room need supply no converter
   * instance and the list stays empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
