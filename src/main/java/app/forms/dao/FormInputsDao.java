/*
 * Stores form entries (parent entry id, form title and message) in the DatabaseFormInputs table
 * through Room, as suspending calls. The constructor builds three statement adapters on one shared
 * RoomDatabase: an insert that skips conflicting rows, a delete keyed on parentEntryId and an
 * update keyed on the same column. Each public method runs one adapter call inside a Room
 * transaction through CoroutinesRoom. The transaction commits only when that call returns
 * normally.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.forms.model.FormEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FormInputsDao extends MenuOption {
    /**
     * Shared database handle: all three adapters compile their statements against it, and every
     * method opens and closes its transactions on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FormEntry> __insertionAdapterOfFormInputsEntry;
    private final EntityDeletionOrUpdateAdapter<FormEntry> __deletionAdapterOfFormInputsEntry;
    private final EntityDeletionOrUpdateAdapter<FormEntry> __updateAdapterOfFormInputsEntry;

    public FormInputsDao(final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. The OR IGNORE clause makes a row that breaks a table constraint be
        // skipped without an exception, so that row reports an id of -1 instead of failing the
        // call.
        this.__insertionAdapterOfFormInputsEntry = new EntityInsertionAdapter<FormEntry>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseFormInputs` (`parentEntryId`,`formTitle`,`message`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FormEntry value) {
                // Each null getter is bound as SQL NULL rather than as a string; positions 1 to 3
                // must follow the column order in createQuery.
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
                if (value.getFormTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFormTitle());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessage());
                }
            }
        };
        // Delete adapter: it binds only parentEntryId, so the row is matched by that key alone and
        // title and message play no part.
        this.__deletionAdapterOfFormInputsEntry = new EntityDeletionOrUpdateAdapter<FormEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DatabaseFormInputs` WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FormEntry value) {
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
            }
        };
        // Update adapter: the WHERE clause reuses the entity's own parentEntryId, so an update
        // rewrites title and message of the matching row but cannot move it to a different key.
        this.__updateAdapterOfFormInputsEntry = new EntityDeletionOrUpdateAdapter<FormEntry>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseFormInputs` SET `parentEntryId` = ?,`formTitle` = ?,`message` = ? WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FormEntry value) {
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
                if (value.getFormTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFormTitle());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessage());
                }
                // Parameter 4 feeds the WHERE clause. A null parentEntryId binds NULL, and
                // `parentEntryId` = NULL is never true in SQL, so such an update changes 0 rows.
                if (value.getParentEntryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getParentEntryId());
                }
            }
        };
    }

    /**
     * Returns an empty list because every column here is bound as plain text or NULL, with no
     * converter class involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<? extends FormEntry> entries,
            Continuation<? super List<Long>> $completion) {
        // The true flag asks CoroutinesRoom to run the Callable in Room's transaction context. The
        // Object return follows the Kotlin suspend convention: it is either the result or a
        // suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole batch shares one transaction: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back rows already
                // written in this call, so for three entries where the third throws, none persist.
                __db.beginTransaction();
                try {
                    // One id per entry, in list order, with -1 for rows the IGNORE clause skipped;
                    // an empty list yields an empty id list.
                    List<Long> _result = __insertionAdapterOfFormInputsEntry.insertAndReturnIdsList(entries);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on success and on failure alike, and commits only if
                    // setTransactionSuccessful was reached first.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final FormEntry entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The new rowid, or -1 when OR IGNORE skipped the row.
                    long _result = __insertionAdapterOfFormInputsEntry.insertAndReturnId(entry);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final FormEntry entry, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the count of rows changed: 1 when a row has this
                    // parentEntryId, and 0 when none does. A constraint failure under OR ABORT
                    // throws, which rolls the transaction back.
                    int _total = __updateAdapterOfFormInputsEntry.handle(entry);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
