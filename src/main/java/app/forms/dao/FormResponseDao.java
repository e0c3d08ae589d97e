/*
 * Persists form results in the DatabaseFormResponse table: a parent entry id, a result type stored
 * as text, and a form title. The constructor creates insert, delete and update adapters on one
 * RoomDatabase. Insert and update both pass the FormResultType enum through a private mapper that
 * writes its constant name. Each public method runs its adapter call inside a Room transaction via
 * CoroutinesRoom and commits only if that call returns normally.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.forms.record.FormResponseEntity;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FormResponseDao extends TabOption {
    /**
     * Shared database handle used by every adapter and by each transaction the methods open.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FormResponseEntity> __insertionAdapterOfDatabaseFormResponseEntity;
    private final EntityDeletionOrUpdateAdapter<FormResponseEntity> __deletionAdapterOfDatabaseFormResponseEntity;
    private final EntityDeletionOrUpdateAdapter<FormResponseEntity> __updateAdapterOfDatabaseFormResponseEntity;

    public FormResponseDao(final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. Under OR IGNORE, a row that breaks a table constraint is skipped
        // silently and reports id -1 instead of throwing.
        this.__insertionAdapterOfDatabaseFormResponseEntity = new EntityInsertionAdapter<FormResponseEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FormResponseEntity value) {
                // Null text fields are bound as SQL NULL; bind positions must follow the column
                // list order in createQuery.
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
                final String _tmp;
                // The enum is turned into text before binding. A null type stays null and is
                // stored as SQL NULL, while an unlisted constant throws from inside bind and so
                // aborts the surrounding transaction.
                _tmp = __FormResultType_resultTypeToString(value.getResultType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (value.getFormTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFormTitle());
                }
            }
        };
        // Delete adapter keyed on parentEntryId alone; resultType and formTitle do not take part
        // in matching.
        this.__deletionAdapterOfDatabaseFormResponseEntity = new EntityDeletionOrUpdateAdapter<FormResponseEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FormResponseEntity value) {
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
            }
        };
        // Update adapter: the WHERE clause takes the entity's own parentEntryId, so the key column
        // is rewritten with its current value and the row never moves to another key.
        this.__updateAdapterOfDatabaseFormResponseEntity = new EntityDeletionOrUpdateAdapter<FormResponseEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseFormResponse` SET `parentEntryId` = ?,`resultType` = ?,`formTitle` = ? WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FormResponseEntity value) {
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
                final String _tmp;
                // Uses the same mapper as insert, so both paths store identical text for a given
                // result type.
                _tmp = __FormResultType_resultTypeToString(value.getResultType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (value.getFormTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFormTitle());
                }
                // Parameter 4 is the WHERE value. With a null parentEntryId it binds NULL, which
                // no row equals in SQL, so the update changes 0 rows.
                if (value.getParentEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getParentEntryId());
                }
            }
        };
    }

    /**
     * Maps each FormResultType to its constant name, for example FormErrorResult to
     * "FormErrorResult", and maps null to null. Rows written through this class hold exactly this
     * text.
     */
    private String __FormResultType_resultTypeToString(FormResult.FormResultType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case FormRecordsResult:
                return "FormRecordsResult";
                case FormErrorResult:
                return "FormErrorResult";
                case FormInputsResponse:
                return "FormInputsResponse";
                // Reached only by a constant not listed above. It throws IllegalArgumentException
                // naming the value rather than writing text that no case produces.
                default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Returns an empty list because the only enum column is mapped by the private method above,
     * not by a converter class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<? extends FormResponseEntity> entries,
            Continuation<? super List<Long>> $completion) {
        // The true flag runs the Callable in Room's transaction context. The Object result is
        // either the list or a suspension marker, per the Kotlin suspend convention.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // All rows in the batch share one transaction, so an exception on any row skips
                // setTransactionSuccessful and endTransaction discards the earlier rows too.
                __db.beginTransaction();
                try {
                    // One id per entry, in list order, with -1 for rows the IGNORE clause skipped;
                    // an empty input gives an empty list.
                    List<Long> _result = __insertionAdapterOfDatabaseFormResponseEntity.insertAndReturnIdsList(entries);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Always ends the transaction; it commits only when setTransactionSuccessful
                    // ran first.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final FormResponseEntity entry,
            Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The new rowid, or -1 if OR IGNORE skipped the row.
                    long _result = __insertionAdapterOfDatabaseFormResponseEntity.insertAndReturnId(entry);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final FormResponseEntity entry,
            Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // Number of rows changed, either 1 or 0 depending on whether a row has this
                    // parentEntryId. A constraint failure under OR ABORT throws and the
                    // transaction rolls back.
                    int _total = __updateAdapterOfDatabaseFormResponseEntity.handle(entry);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
