/*
 * Persists pre-chat form fields, one row per field per conversation, and reads nothing back. The
 * constructor builds three statement adapters and a shared delete statement over one database. The
 * suspend methods hand a callable to Room's coroutine executor, and each callable wraps one
 * adapter or statement in begin/commit/end. Inserts skip rows whose key already exists instead of
 * failing. Updates match a row by its current name and conversation id, and countEntries removes
 * every field of one conversation. Enums are stored by constant name, booleans as 1/0, and the
 * conversation UUID as a byte blob.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.UUIDUtil;
import messaging.database.DorveNoFieldDto;

/**
 * Room DAO over `DatabaseDorveNoField`, where a row is identified by `name` together with
 * `conversationId`. Each write runs on Room's coroutine executor inside its own transaction.
 */
public final class DorveNoFieldDaoImpl extends ConversationCountDao {
  /**
   * Every callable below brackets its work with this database's beginTransaction/endTransaction,
   * and the adapters and shared statement are all built on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row whose key already exists is left untouched and reported with
   * id -1 instead of throwing.
   */
  private final EntityInsertionAdapter<DorveNoFieldDto> __insertionAdapterOfDorveNoFieldDto;

  private final EntityDeletionOrUpdateAdapter<DorveNoFieldDto> __deletionAdapterOfDorveNoFieldDto;

  private final EntityDeletionOrUpdateAdapter<DorveNoFieldDto> __updateAdapterOfDorveNoFieldDto;

  /**
   * Deletes all rows of one conversation. countEntries acquires it and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConversation;

  public DorveNoFieldDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDorveNoFieldDto = new EntityInsertionAdapter<DorveNoFieldDto>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 10 used in bind below. The `display`
        // column is filled from the field's labels rather than from a field of its own.
        return "INSERT OR IGNORE INTO `DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DorveNoFieldDto value) {
        // bindString does not accept null, so each nullable value is checked and bound with
        // bindNull instead.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getOrder());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // The type is stored as its constant name, for example Checkbox becomes "Checkbox", and
          // is looked up by the converter at the bottom of the class.
          stmt.bindString(3, __DorveNoFieldType_enumToString(value.getType()));
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getMaxLength());
        if (value.getUserInput() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserInput());
        }
        if (value.getErrorType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __DorveNoErrorType_enumToString(value.getErrorType()));
        }
        final int _tmp_1;
        _tmp_1 = value.getHidden() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getConversationId() == null) {
          stmt.bindNull(9);
        } else {
          // The UUID is stored as a byte blob, so any WHERE clause on conversationId must bind the
          // same blob form, as the delete and update adapters do.
          stmt.bindBlob(9, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
        // Only the labels' display text is kept. A null labels object and a null display text both
        // leave column 10 as NULL.
        final PreChatLabels _tmpC = value.getLabels();
        if (_tmpC != null) {
          if (_tmpC.getDisplay() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpC.getDisplay());
          }
        } else {
          stmt.bindNull(10);
        }
      }
    };
    // Matches on the name and conversationId key. If either is null it binds NULL, and since `=
    // NULL` is never true in SQL, nothing is deleted.
    this.__deletionAdapterOfDorveNoFieldDto = new EntityDeletionOrUpdateAdapter<DorveNoFieldDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseDorveNoField` WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DorveNoFieldDto value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
      }
    };
    this.__updateAdapterOfDorveNoFieldDto = new EntityDeletionOrUpdateAdapter<DorveNoFieldDto>(__db) {
      @Override
      public String createQuery() {
        // SET binds the full row (indexes 1 to 10), and WHERE binds the key again (11 to 12).
        return "UPDATE OR ABORT `DatabaseDorveNoField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DorveNoFieldDto value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getOrder());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __DorveNoFieldType_enumToString(value.getType()));
        }
        final int _tmp;
        _tmp = value.getRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getMaxLength());
        if (value.getUserInput() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserInput());
        }
        if (value.getErrorType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __DorveNoErrorType_enumToString(value.getErrorType()));
        }
        final int _tmp_1;
        _tmp_1 = value.getHidden() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getConversationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindBlob(9, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
        final PreChatLabels _tmpC = value.getLabels();
        if (_tmpC != null) {
          if (_tmpC.getDisplay() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpC.getDisplay());
          }
        } else {
          stmt.bindNull(10);
        }
        // The WHERE key comes from the same object as the SET values, so name and conversationId
        // are rewritten with their own values. A row is found by its current key and can't be
        // moved to another key this way.
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getConversationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, UUIDUtil.convertUUIDToByte(value.getConversationId()));
        }
      }
    };
    // Unlike the adapters, this statement takes one bound argument supplied by the caller, so it
    // is acquired and bound per call.
    this.__preparedStmtOfDeleteByConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DatabaseDorveNoField WHERE conversationId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends DorveNoFieldDto> messages,
      final Continuation<? super List<Long>> $completion) {
    // With inTransaction set to true, CoroutinesRoom.execute runs the callable on Room's
    // transaction executor and resumes $completion with its result. The Object return follows
    // Kotlin's suspend-function convention.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input element, in input order, with -1 for each one skipped by OR
          // IGNORE. An empty list gives an empty result and still commits.
          List<Long> _result = __insertionAdapterOfDorveNoFieldDto.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose conversationId matches and resolves to the number of rows removed.
   */
  @Override
  public Object countEntries(final UUID conversationId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is shared across calls, so index 1 is rebound each time after acquiring
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversation.acquire();
        if (conversationId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(conversationId));
        }
        __db.beginTransaction();
        try {
          // Resolves to the number of rows changed. For example, a conversation with three stored
          // fields gives 3, and a null id gives 0 because `conversationId = NULL` matches no row.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the transaction
          // rolls back. The statement is still released so the next caller can reuse it.
          __db.endTransaction();
          __preparedStmtOfDeleteByConversation.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DorveNoFieldDto dorvenoField,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed, which is 0 when no row has this
          // name and conversationId. Under OR ABORT, a constraint violation throws, skips the
          // commit and rolls back.
          _total +=__updateAdapterOfDorveNoFieldDto.handle(dorvenoField);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final DorveNoFieldDto dorvenoField,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or -1 when OR IGNORE skipped the row because its key already
          // exists.
          long _result = __insertionAdapterOfDorveNoFieldDto.insertAndReturnId(dorvenoField);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Maps each listed constant to its own name and null to null. Any constant not listed throws
   * IllegalArgumentException, which aborts the write in progress.
   */
  private String __DorveNoErrorType_enumToString(final PreChatErrorType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case EmailFormat: return "EmailFormat";
      case NumberFormat: return "NumberFormat";
      case PhoneFormat: return "PhoneFormat";
      case RequiredField: return "RequiredField";
      case MaxLength: return "MaxLength";
      case RequiresTermsAccepted: return "RequiresTermsAccepted";
      case None: return "None";
    }
    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
  }

  /**
   * Works like the error-type converter: the stored text is the constant name, for example
   * ChoiceList becomes "ChoiceList".
   */
  private String __DorveNoFieldType_enumToString(final PreChatFieldType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Email: return "Email";
      case Text: return "Text";
      case Number: return "Number";
      case Phone: return "Phone";
      case Checkbox: return "Checkbox";
      case ChoiceList: return "ChoiceList";
    }
    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
  }

  /**
   * Returns an empty list because enum, boolean and UUID conversions are all done inline in the
   * binders, so no converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
