/*
 * Persists selected or typed form input values in the DatabaseInputValue table through Room, keyed
 * by a numeric id. The constructor builds insert, delete and update adapters on one RoomDatabase.
 * Insert, insertAll and update each run their adapter call in an explicit transaction through
 * CoroutinesRoom.execute and resume the Kotlin Continuation with the result. Two private helpers
 * write the inputValueType and valueType enums as their constant names, so both columns hold text.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.forms.model.InputValueEntry;
import kotlin.coroutines.Continuation;

public final class InputValueDao extends DialogOption {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a conflicting row is skipped instead of raising an error.
   */
  private final EntityInsertionAdapter<InputValueEntry> __insertionAdapterOfInputValueEntry;

  private final EntityDeletionOrUpdateAdapter<InputValueEntry> __deletionAdapterOfInputValueEntry;

  private final EntityDeletionOrUpdateAdapter<InputValueEntry> __updateAdapterOfInputValueEntry;

  public InputValueDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInputValueEntry = new EntityInsertionAdapter<InputValueEntry>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0): an entity id of 0 is inserted as NULL, while any other
        // id, say 7, is inserted as 7. The other six columns bind in the order listed.
        return "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InputValueEntry entity) {
        if (entity.getParentEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentEntryId());
        }
        if (entity.getInputValueType() == null) {
          statement.bindNull(2);
        } else {
          // Enum columns are written as text; for example, SelectedOptionsInputValue or DateValue.
          statement.bindString(2, __InputValue_InputValueType_toParcelString(entity.getInputValueType()));
        }
        if (entity.getInputValueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInputValueId());
        }
        if (entity.getInputValueLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInputValueLabel());
        }
        if (entity.getValueType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, __Value_ValueType_toParcelString(entity.getValueType()));
        }
        if (entity.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getValue());
        }
        // id is bound as a long with no null branch, unlike the text columns above.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__deletionAdapterOfInputValueEntry = new EntityDeletionOrUpdateAdapter<InputValueEntry>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; parentEntryId plays no part here.
        return "DELETE FROM `DatabaseInputValue` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InputValueEntry entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfInputValueEntry = new EntityDeletionOrUpdateAdapter<InputValueEntry>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: seven SET values including id itself, then the id used by WHERE.
        return "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InputValueEntry entity) {
        if (entity.getParentEntryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getParentEntryId());
        }
        if (entity.getInputValueType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __InputValue_InputValueType_toParcelString(entity.getInputValueType()));
        }
        if (entity.getInputValueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInputValueId());
        }
        if (entity.getInputValueLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInputValueLabel());
        }
        if (entity.getValueType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, __Value_ValueType_toParcelString(entity.getValueType()));
        }
        if (entity.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getValue());
        }
        statement.bindLong(7, entity.getId());
        // Position 8 repeats the entity id for WHERE, so the row with that id is rewritten and
        // keeps the same id. An id with no matching row updates nothing.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  /**
   * Inserts the list in one transaction and returns the row ids in list order. If any bind throws,
   * for example on an unknown enum constant, nothing from the list is kept.
   */
  @Override
  public Object insertAll(final List<? extends InputValueEntry> inputValueEntries,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfInputValueEntry.insertAndReturnIdsList(inputValueEntries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final InputValueEntry inputValueEntry, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for this single insert, made in its own transaction.
          final Long _result = __insertionAdapterOfInputValueEntry.insertAndReturnId(inputValueEntry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows changed, which is 0 when no row has the entry's id. UPDATE OR ABORT
   * turns a constraint violation into an exception that rolls the transaction back.
   */
  @Override
  public Object update(final InputValueEntry inputValueEntry, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfInputValueEntry.handle(inputValueEntry);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Covers the two InputValueType constants; any other throws IllegalArgumentException from inside
   * bind.
   */
  private String __InputValue_InputValueType_toParcelString(final InputValue.InputValueType inputValueType) {
    if (inputValueType == null) {
      return null;
    }
    switch (inputValueType) {
      case SingleInputValue: return "SingleInputValue";
      case SelectedOptionsInputValue: return "SelectedOptionsInputValue";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + inputValueType);
    }
  }

  /**
   * Covers the six ValueType constants by name. A constant outside these throws, which fails the
   * insert or update that is binding it.
   */
  private String __Value_ValueType_toParcelString(final Value.ValueType valueType) {
    if (valueType == null) {
      return null;
    }
    switch (valueType) {
      case TextValue: return "TextValue";
      case IntegerValue: return "IntegerValue";
      case DoubleValue: return "DoubleValue";
      case UrlValue: return "UrlValue";
      case DateValue: return "DateValue";
      case DateTimeValue: return "DateTimeValue";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + valueType);
    }
  }

  /**
   * Reports no dependency classes for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
