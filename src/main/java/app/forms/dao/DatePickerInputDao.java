/*
 * Stores form date-picker input entries in the DatabaseDatePickerInput table through Room, from
 * suspending Kotlin calls. The constructor builds three statement adapters on one RoomDatabase.
 * Insert, insertAll and update each hand a Callable to CoroutinesRoom.execute, which runs it off
 * the caller's coroutine and resumes the Continuation with the result. Each Callable wraps its
 * adapter call in an explicit transaction, and rows are keyed by the pair of id and
 * parentSectionId. A private helper, shared by the insert and update bindings, writes the
 * inputType enum as text.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.forms.model.InputEntry;
import kotlin.coroutines.Continuation;

public final class DatePickerInputDao extends BadgeOption {
  /**
   * Shared by every adapter and by each transaction the suspend methods open, so all statements
   * run against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR IGNORE, so a row that breaks a uniqueness or key constraint is skipped
   * rather than raising an error.
   */
  private final EntityInsertionAdapter<InputEntry.DatePickerInputEntry> __insertionAdapterOfDatePickerInputEntry;

  /**
   * Deletes by the same id and parentSectionId pair that update uses as its key.
   */
  private final EntityDeletionOrUpdateAdapter<InputEntry.DatePickerInputEntry> __deletionAdapterOfDatePickerInputEntry;

  /**
   * Uses UPDATE OR ABORT, so a constraint violation stops the statement and surfaces as an
   * exception inside the transaction.
   */
  private final EntityDeletionOrUpdateAdapter<InputEntry.DatePickerInputEntry> __updateAdapterOfDatePickerInputEntry;

  public DatePickerInputDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatePickerInputEntry = new EntityInsertionAdapter<InputEntry.DatePickerInputEntry>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 10 follow this column list, and bind below must fill them in
        // the same order.
        return "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InputEntry.DatePickerInputEntry entity) {
        statement.bindLong(1, entity.getParentSectionId());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHintText());
        }
        // required is a nullable Boolean stored as an integer: true binds 1, false binds 0 and
        // null binds SQL NULL, so all three states survive the round trip.
        final Integer _tmp;
        if (entity.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getDateFormat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateFormat());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStartDate());
        }
        if (entity.getMinimumDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMinimumDate());
        }
        if (entity.getMaximumDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMaximumDate());
        }
        if (entity.getInputType() == null) {
          statement.bindNull(10);
        } else {
          // Stores the enum as its constant name; for example, DatePickerInput becomes the text
          // DatePickerInput.
          statement.bindString(10, __Input_InputType_toParcelString(entity.getInputType()));
        }
      }
    };
    this.__deletionAdapterOfDatePickerInputEntry = new EntityDeletionOrUpdateAdapter<InputEntry.DatePickerInputEntry>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match, so an entry with the same id under another parentSectionId
        // is left alone.
        return "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InputEntry.DatePickerInputEntry entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getParentSectionId());
      }
    };
    this.__updateAdapterOfDatePickerInputEntry = new EntityDeletionOrUpdateAdapter<InputEntry.DatePickerInputEntry>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: ten new column values in SET, then the id and parentSectionId that
        // pick the row in WHERE.
        return "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InputEntry.DatePickerInputEntry entity) {
        statement.bindLong(1, entity.getParentSectionId());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHintText());
        }
        final Integer _tmp;
        if (entity.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getDateFormat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateFormat());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStartDate());
        }
        if (entity.getMinimumDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMinimumDate());
        }
        if (entity.getMaximumDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMaximumDate());
        }
        if (entity.getInputType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, __Input_InputType_toParcelString(entity.getInputType()));
        }
        // Positions 11 and 12 repeat the entity's own key for WHERE, so the row whose key equals
        // the entity's is rewritten. A null id binds NULL, and because id = NULL is never true in
        // SQL, no row matches and the count is 0.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
        statement.bindLong(12, entity.getParentSectionId());
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns the new row ids in list order. Passing
   * true to CoroutinesRoom.execute marks the work as transactional, so Room runs it on its
   * transaction executor.
   */
  @Override
  public Object insertAll(final List<? extends InputEntry.DatePickerInputEntry> entries,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back, so no part of the list is kept.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDatePickerInputEntry.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final InputEntry.DatePickerInputEntry entry,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the id SQLite reports for this single insert; a row skipped by OR IGNORE gets
          // no new id.
          final Long _result = __insertionAdapterOfDatePickerInputEntry.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows the update changed, which is 0 when no row has the entity's id and
   * parentSectionId.
   */
  @Override
  public Object update(final InputEntry.DatePickerInputEntry entry,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfDatePickerInputEntry.handle(entry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Maps each of the four InputType constants to its own name. Any other constant throws
   * IllegalArgumentException, which fails the bind and with it the whole transaction.
   */
  private String __Input_InputType_toParcelString(final Input.InputType inputType) {
    if (inputType == null) {
      return null;
    }
    switch (inputType) {
      case SelectInput: return "SelectInput";
      case OptionPickerInput: return "OptionPickerInput";
      case DatePickerInput: return "DatePickerInput";
      case TextInput: return "TextInput";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + inputType);
    }
  }

  /**
   * Reports no dependency classes for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
