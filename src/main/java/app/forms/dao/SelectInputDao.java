/*
 * Stores option-style form inputs in the DatabaseSelectInput table, where delete and update find a
 * row by the pair of id and parentSectionId. Insert and update bind eight columns. Nullable
 * booleans are turned into NULL, 1 or 0, the selection index into an integer, and the InputType
 * enum into its constant name through a private mapper. The constructor builds all three adapters
 * on one RoomDatabase. Each public method runs its adapter call in a single Room transaction
 * through CoroutinesRoom.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.forms.model.InputEntry;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SelectInputDao extends ChipOption {
    /**
     * Shared database handle: every adapter compiles its statements against it, and each method's
     * transaction is opened and ended on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<InputEntry.OptionInputEntry> __insertionAdapterOfOptionInputEntry;
    private final EntityDeletionOrUpdateAdapter<InputEntry.OptionInputEntry> __deletionAdapterOfOptionInputEntry;
    private final EntityDeletionOrUpdateAdapter<InputEntry.OptionInputEntry> __updateAdapterOfOptionInputEntry;

    public SelectInputDao(final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. OR IGNORE makes a row that breaks a table constraint be skipped with id
        // -1 rather than raising an error.
        this.__insertionAdapterOfOptionInputEntry = new EntityInsertionAdapter<InputEntry.OptionInputEntry>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseSelectInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InputEntry.OptionInputEntry value) {
                // parentSectionId is bound as a number with no null branch, unlike the text
                // columns that follow.
                statement.bindLong(1, value.getParentSectionId());
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                if (value.getHintText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getHintText());
                }
                final Integer _tmp;
                // required has three states: null becomes NULL, true becomes 1 and false becomes
                // 0, so an absent value stays distinct from false.
                _tmp = value.getRequired() == null ? null : (value.getRequired() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final int _tmp_1;
                // multipleSelection has no null branch and is always written as 0 or 1.
                _tmp_1 = value.getMultipleSelection() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                // A null index stays NULL rather than becoming 0, so index 0 remains a real value
                // distinct from an absent one.
                if (value.getSelectedOptionIndex() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getSelectedOptionIndex());
                }
                final String _tmp_2;
                // InputType is converted to its constant name before binding; a null type is
                // stored as SQL NULL.
                _tmp_2 = __InputType_inputTypeToString(value.getInputType());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
            }
        };
        // Delete adapter: both key columns must match, so the same id under another
        // parentSectionId is left alone.
        this.__deletionAdapterOfOptionInputEntry = new EntityDeletionOrUpdateAdapter<InputEntry.OptionInputEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InputEntry.OptionInputEntry value) {
                // The bind order, id first and then parentSectionId, follows this WHERE clause,
                // not the insert column list, where parentSectionId comes first. Swapping the two
                // would compare id against the section number.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getParentSectionId());
            }
        };
        // Update adapter: it rewrites all eight columns of the row found by id and
        // parentSectionId.
        this.__updateAdapterOfOptionInputEntry = new EntityDeletionOrUpdateAdapter<InputEntry.OptionInputEntry>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseSelectInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`multipleSelection` = ?,`selectedOptionIndex` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InputEntry.OptionInputEntry value) {
                statement.bindLong(1, value.getParentSectionId());
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                if (value.getHintText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getHintText());
                }
                final Integer _tmp;
                // Same three-state encoding as insert, so both paths store required identically.
                _tmp = value.getRequired() == null ? null : (value.getRequired() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = value.getMultipleSelection() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                if (value.getSelectedOptionIndex() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getSelectedOptionIndex());
                }
                final String _tmp_2;
                // Uses the same mapper as insert, so a given input type always reaches the table
                // as the same text.
                _tmp_2 = __InputType_inputTypeToString(value.getInputType());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                // Parameters 9 and 10 form the WHERE clause and come from the same entity as the
                // SET values, so an update cannot change a row's key. For id "a" in section 2,
                // only row ("a", 2) changes and ("a", 3) is untouched. A null id matches nothing,
                // because NULL never equals a value in SQL.
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getId());
                }
                statement.bindLong(10, value.getParentSectionId());
            }
        };
    }

    /**
     * Maps each InputType to its constant name, for example DatePickerInput to "DatePickerInput",
     * and maps null to null.
     */
    private String __InputType_inputTypeToString(Input.InputType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case SelectInput:
                return "SelectInput";
                case OptionPickerInput:
                return "OptionPickerInput";
                case DatePickerInput:
                return "DatePickerInput";
                case TextInput:
                return "TextInput";
                default:
                // Reached only by a constant not listed above. It throws IllegalArgumentException
                // inside bind, which aborts the surrounding transaction.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Returns an empty list because enum mapping is handled by the private method above and
     * booleans are encoded inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<? extends InputEntry.OptionInputEntry> entries,
            Continuation<? super List<Long>> $completion) {
        // The true flag runs the Callable in Room's transaction context. The Object return is
        // either the id list or a suspension marker, per the Kotlin suspend convention.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction covers the whole list, so if any row throws,
                // setTransactionSuccessful is skipped and earlier rows from this call are rolled
                // back.
                __db.beginTransaction();
                try {
                    // One id per entry in list order, with -1 for rows the IGNORE clause skipped;
                    // an empty input gives an empty list.
                    List<Long> _result = __insertionAdapterOfOptionInputEntry.insertAndReturnIdsList(entries);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Always ends the transaction, committing only if setTransactionSuccessful was
                    // reached.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final InputEntry.OptionInputEntry entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The new rowid, or -1 if the IGNORE clause skipped the row.
                    long _result = __insertionAdapterOfOptionInputEntry.insertAndReturnId(entry);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final InputEntry.OptionInputEntry entry, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // Number of rows changed: 1 when a row with this id and parentSectionId
                    // exists, else 0. An OR ABORT constraint failure throws and the transaction
                    // rolls back.
                    int _total = __updateAdapterOfOptionInputEntry.handle(entry);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
