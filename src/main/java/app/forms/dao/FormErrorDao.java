/*
 * Persists form error records in the DatabaseFormError table through Room, with parentEntryId as
 * the only key column used for delete and update. Three adapters are built once on the shared
 * RoomDatabase. The suspend-style insert, insertAll and update methods each run one adapter call
 * inside an explicit transaction via CoroutinesRoom.execute and resume the Continuation with the
 * result. A private helper, used by both the insert and update bindings, writes the errorType enum
 * as its constant name.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.forms.record.FormErrorEntry;
import kotlin.coroutines.Continuation;

public final class FormErrorDao extends ListOption {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so an error row whose key conflicts with an existing one is dropped
   * silently instead of failing.
   */
  private final EntityInsertionAdapter<FormErrorEntry> __insertionAdapterOfFormErrorEntry;

  /**
   * Deletes by parentEntryId alone, so every row sharing that value matches the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<FormErrorEntry> __deletionAdapterOfFormErrorEntry;

  private final EntityDeletionOrUpdateAdapter<FormErrorEntry> __updateAdapterOfFormErrorEntry;

  public FormErrorDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormErrorEntry = new EntityInsertionAdapter<FormErrorEntry>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, filled in this column order by bind; each nullable value becomes SQL
        // NULL when absent.
        return "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FormErrorEntry entity) {
        if (entity.getParentEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentEntryId());
        }
        if (entity.getErrorType() == null) {
          statement.bindNull(2);
        } else {
          // errorType is stored as text; for example, FormRequestExpired becomes the string
          // FormRequestExpired.
          statement.bindString(2, __FormError_ErrorType_toParcelString(entity.getErrorType()));
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getErrorMessage());
        }
        if (entity.getErrorCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getErrorCode());
        }
      }
    };
    this.__deletionAdapterOfFormErrorEntry = new EntityDeletionOrUpdateAdapter<FormErrorEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FormErrorEntry entity) {
        if (entity.getParentEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentEntryId());
        }
      }
    };
    this.__updateAdapterOfFormErrorEntry = new EntityDeletionOrUpdateAdapter<FormErrorEntry>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: four SET values, then parentEntryId again for WHERE.
        return "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FormErrorEntry entity) {
        if (entity.getParentEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentEntryId());
        }
        if (entity.getErrorType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __FormError_ErrorType_toParcelString(entity.getErrorType()));
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getErrorMessage());
        }
        if (entity.getErrorCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getErrorCode());
        }
        // The WHERE key comes from the same entity, so the parentEntryId written in SET always
        // equals the one matched. A null parentEntryId binds NULL, which matches no row and yields
        // 0.
        if (entity.getParentEntryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getParentEntryId());
        }
      }
    };
  }

  /**
   * Adds every entry in one transaction and returns their row ids in list order; an exception
   * rolls back the whole batch.
   */
  @Override
  public Object insertAll(final List<? extends FormErrorEntry> formErrorEntries,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFormErrorEntry.insertAndReturnIdsList(formErrorEntries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final FormErrorEntry formErrorEntry, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-row version of insertAll, returning the one id SQLite reports.
          final Long _result = __insertionAdapterOfFormErrorEntry.insertAndReturnId(formErrorEntry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the count of rows changed, which is 0 when no row carries the entry's parentEntryId. A
   * constraint violation throws and rolls the transaction back.
   */
  @Override
  public Object update(final FormErrorEntry formErrorEntry, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfFormErrorEntry.handle(formErrorEntry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Translates the four ErrorType constants to their names. Any other constant throws
   * IllegalArgumentException during bind, aborting the surrounding transaction.
   */
  private String __FormError_ErrorType_toParcelString(final FormError.ErrorType errorType) {
    if (errorType == null) {
      return null;
    }
    switch (errorType) {
      case InvalidFormResponse: return "InvalidFormResponse";
      case FormRequestExpired: return "FormRequestExpired";
      case ApiResultErrorCode: return "ApiResultErrorCode";
      case InternalServerError: return "InternalServerError";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + errorType);
    }
  }

  /**
   * Reports no dependency classes for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
