/*
 * Persists entry records in the DatabaseEntries table, converting the participant-change operation
 * to its constant name on the way in. Room adapters built in the constructor hold the SQL and the
 * binding logic. Insert, batch insert and update run those adapters inside a transaction through
 * CoroutinesRoom.execute, suspending on the caller's continuation. unitId picks the rows for
 * update and delete, and the insert SQL turns a unitId of 0 into NULL.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import entities.EntryRecord;

public final class EntryDaoImpl extends ActivityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EntryRecord> __insertionAdapterOfEntryRecord;
    private final EntityDeletionOrUpdateAdapter<EntryRecord> __deletionAdapterOfEntryRecord;
    private final EntityDeletionOrUpdateAdapter<EntryRecord> __updateAdapterOfEntryRecord;

    public EntryDaoImpl(RoomDatabase database) {
        this.__db = database;
        // OR IGNORE means a conflicting entry is skipped and reported as -1 rather than throwing.
        this.__insertionAdapterOfEntryRecord = new EntityInsertionAdapter<EntryRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EntryRecord entryRecord) {
                if (entryRecord.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entryRecord.getEntryId());
                }
                if (entryRecord.getOperation() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // The enum is written as text through the helper below, which throws for any
                    // constant it does not list.
                    supportSQLiteStatement.bindString(2, EntryDaoImpl.this.__ParticipantChangedOperation_enumToString(entryRecord.getOperation()));
                }
                if (entryRecord.getDisplayName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entryRecord.getDisplayName());
                }
                // unitId is a primitive long, so a value is always bound; the SQL below decides
                // what 0 means.
                supportSQLiteStatement.bindLong(4, entryRecord.getUnitId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) stores NULL when unitId is 0 and the number otherwise, so 0 becomes
                // NULL while 12 stays 12; a unitId of 0 thus stands for no id given.
                return "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))";
            }
        };
        this.__deletionAdapterOfEntryRecord = new EntityDeletionOrUpdateAdapter<EntryRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EntryRecord entryRecord) {
                // Deletion matches unitId only; no other field of the record is compared.
                supportSQLiteStatement.bindLong(1, entryRecord.getUnitId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?";
            }
        };
        this.__updateAdapterOfEntryRecord = new EntityDeletionOrUpdateAdapter<EntryRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EntryRecord entryRecord) {
                if (entryRecord.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entryRecord.getEntryId());
                }
                if (entryRecord.getOperation() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, EntryDaoImpl.this.__ParticipantChangedOperation_enumToString(entryRecord.getOperation()));
                }
                if (entryRecord.getDisplayName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entryRecord.getDisplayName());
                }
                // Parameter 4 sets unitId and parameter 5 selects by it, both from the same
                // getter, so the row keeps its unitId and only entryId, operation and displayName
                // change. A record with unitId 0 updates nothing unless a row actually stores 0,
                // since insertion turned 0 into NULL.
                supportSQLiteStatement.bindLong(4, entryRecord.getUnitId());
                supportSQLiteStatement.bindLong(5, entryRecord.getUnitId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?";
            }
        };
    }

    // Stores the operation under the name of its enum constant.
    private String __ParticipantChangedOperation_enumToString(ParticipantChangedOperation participantChangedOperation) {
        // A null operation maps to null, though both callers bind NULL themselves before reaching
        // this helper.
        if (participantChangedOperation == null) {
            return null;
        }
        // Each listed constant maps to its own name, so Remove is stored as the text Remove.
        switch (participantChangedOperation) {
            case Add:
                return "Add";
            case Remove:
                return "Remove";
            case Unknown:
                return "Unknown";
            default:
                // Reached only by a constant other than Add, Remove and Unknown. The exception
                // propagates out of the insert or update and rolls its transaction back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + participantChangedOperation);
        }
    }

    /**
     * No type converters are registered; the private helper handles the enum instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.database.dao.ActivityDao
    public Object insertAll(final List<? extends EntryRecord> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() throws Exception {
                EntryDaoImpl.this.__db.beginTransaction();
                try {
                    // One id per element in list order, and -1 for each ignored row. Any exception
                    // leaves the transaction unmarked, so the whole batch is rolled back.
                    List<Long> insertAndReturnIdsList = EntryDaoImpl.this.__insertionAdapterOfEntryRecord.insertAndReturnIdsList(list);
                    EntryDaoImpl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    EntryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ActivityDao
    public Object insert(final EntryRecord entryRecord, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                EntryDaoImpl.this.__db.beginTransaction();
                try {
                    // Either the inserted rowid, or -1 when the entry was ignored.
                    long insertAndReturnId = EntryDaoImpl.this.__insertionAdapterOfEntryRecord.insertAndReturnId(entryRecord);
                    EntryDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    EntryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ActivityDao
    public Object update(final EntryRecord entryRecord, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                EntryDaoImpl.this.__db.beginTransaction();
                try {
                    // Returns how many rows had the record's unitId. UPDATE OR ABORT throws on a
                    // constraint violation, and the transaction then rolls back.
                    int handle = EntryDaoImpl.this.__updateAdapterOfEntryRecord.handle(entryRecord);
                    EntryDaoImpl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    EntryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
