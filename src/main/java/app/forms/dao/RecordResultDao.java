/*
 * Saves the outcome of a record operation per parent entry in the DatabaseRecordResult table: a
 * record reference id, a created flag and a result message. The constructor builds insert, delete
 * and update adapters that share one RoomDatabase. Text fields bind as strings or SQL NULL, and
 * the created flag is written as integer 1 or 0. Each public method runs one adapter call in a
 * Room transaction through CoroutinesRoom, committing only when the call returns normally.
 */
package app.forms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.forms.record.RecordResultEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class RecordResultDao extends SheetOption {
    /**
     * Database handle shared by the three adapters and by every transaction opened below.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RecordResultEntity> __insertionAdapterOfRecordResultEntityData;
    private final EntityDeletionOrUpdateAdapter<RecordResultEntity> __deletionAdapterOfRecordResultEntityData;
    private final EntityDeletionOrUpdateAdapter<RecordResultEntity> __updateAdapterOfRecordResultEntityData;

    public RecordResultDao(final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. OR IGNORE makes a row that breaks a table constraint be skipped with id
        // -1 instead of an exception.
        this.__insertionAdapterOfRecordResultEntityData = new EntityInsertionAdapter<RecordResultEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordResultEntity value) {
                // Null strings become SQL NULL; positions 1 to 4 must match the column list in
                // createQuery.
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
                if (value.getRecordReferenceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRecordReferenceId());
                }
                // SQLite has no boolean column type, so the flag is stored as an integer, with
                // true as 1 and false as 0. There is no null branch, so this column always
                // receives 0 or 1.
                final int _tmp = value.isCreated() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (value.getResultMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getResultMessage());
                }
            }
        };
        // Delete adapter: matches rows by parentEntryId only.
        this.__deletionAdapterOfRecordResultEntityData = new EntityDeletionOrUpdateAdapter<RecordResultEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordResultEntity value) {
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
            }
        };
        // Update adapter: it binds the entity's parentEntryId both in SET and in WHERE, so it
        // rewrites the other three columns of the row with that key and never changes the key.
        this.__updateAdapterOfRecordResultEntityData = new EntityDeletionOrUpdateAdapter<RecordResultEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordResultEntity value) {
                if (value.getParentEntryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParentEntryId());
                }
                if (value.getRecordReferenceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRecordReferenceId());
                }
                // Same 1/0 encoding as the insert path, so both paths store the flag identically.
                final int _tmp = value.isCreated() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (value.getResultMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getResultMessage());
                }
                // Parameter 5 is the WHERE value. A null parentEntryId binds NULL, and no row
                // compares equal to NULL in SQL, so nothing is updated.
                if (value.getParentEntryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getParentEntryId());
                }
            }
        };
    }

    /**
     * Returns an empty list because no column needs a converter class; the boolean is encoded
     * inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<? extends RecordResultEntity> entries,
            Continuation<? super List<Long>> $completion) {
        // The true flag makes CoroutinesRoom run the Callable in Room's transaction context. The
        // Object return carries either the result or a suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The batch is atomic: an exception on any row skips setTransactionSuccessful, so
                // endTransaction rolls back every row written in this call.
                __db.beginTransaction();
                try {
                    // Returns ids in the same order as the entries, -1 for skipped rows, and an
                    // empty list for empty input.
                    List<Long> _result = __insertionAdapterOfRecordResultEntityData.insertAndReturnIdsList(entries);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on every path and commits only after setTransactionSuccessful.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final RecordResultEntity entry,
            Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The inserted rowid, or -1 when the IGNORE clause skipped the row.
                    long _result = __insertionAdapterOfRecordResultEntityData.insertAndReturnId(entry);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final RecordResultEntity entry,
            Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // Number of rows changed, 1 when the key exists and 0 when it does not. An OR
                    // ABORT constraint failure throws and rolls the transaction back.
                    int _total = __updateAdapterOfRecordResultEntityData.handle(entry);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
