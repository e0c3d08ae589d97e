/*
 * Stores participant menu items, each holding only an entryId, in the DatabaseParticipantMenu
 * table. Two insertion adapters differ only in how they handle a conflict. insertEntry uses INSERT
 * OR REPLACE, so a conflicting row is swapped for the new one, while insert and insertAll use
 * INSERT OR IGNORE and leave the stored row as it is. Every write runs inside a transaction handed
 * to CoroutinesRoom.execute and suspends on the caller's continuation. Update and delete match
 * rows by entryId.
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
import entities.ParticipantMenuItem;

public final class ParticipantMenuDaoImpl extends EntryInsertDao {
    private final RoomDatabase __db;
    /**
     * Skips conflicting items; used by insert and insertAll.
     */
    private final EntityInsertionAdapter<ParticipantMenuItem> __insertionAdapterOfParticipantMenuItem;
    /**
     * Replaces conflicting items; used only by insertEntry.
     */
    private final EntityInsertionAdapter<ParticipantMenuItem> __replaceInsertionAdapterOfParticipantMenuItem;
    private final EntityDeletionOrUpdateAdapter<ParticipantMenuItem> __deletionAdapterOfParticipantMenuItem;
    private final EntityDeletionOrUpdateAdapter<ParticipantMenuItem> __updateAdapterOfParticipantMenuItem;

    public ParticipantMenuDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfParticipantMenuItem = new EntityInsertionAdapter<ParticipantMenuItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ParticipantMenuItem participantMenuItem) {
                // bindString does not accept null, so a missing entryId is bound as SQL NULL.
                if (participantMenuItem.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, participantMenuItem.getEntryId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)";
            }
        };
        this.__replaceInsertionAdapterOfParticipantMenuItem = new EntityInsertionAdapter<ParticipantMenuItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ParticipantMenuItem participantMenuItem) {
                if (participantMenuItem.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, participantMenuItem.getEntryId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE removes any row that conflicts with the new entryId before inserting,
                // so this write goes through where the IGNORE variant would return -1.
                return "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)";
            }
        };
        this.__deletionAdapterOfParticipantMenuItem = new EntityDeletionOrUpdateAdapter<ParticipantMenuItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ParticipantMenuItem participantMenuItem) {
                if (participantMenuItem.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, participantMenuItem.getEntryId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches on entryId; a null entryId deletes nothing because = NULL is never true.
                return "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?";
            }
        };
        this.__updateAdapterOfParticipantMenuItem = new EntityDeletionOrUpdateAdapter<ParticipantMenuItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ParticipantMenuItem participantMenuItem) {
                if (participantMenuItem.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, participantMenuItem.getEntryId());
                }
                // Parameter 2 is the WHERE value and repeats parameter 1, so the SET writes back
                // the same entryId. The returned count only tells whether matching rows exist, for
                // example 0 when no stored item has that entryId.
                if (participantMenuItem.getEntryId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, participantMenuItem.getEntryId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?";
            }
        };
    }

    /**
     * No type converters are needed for a single text column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.database.dao.EntryInsertDao
    public Object insertEntry(final ParticipantMenuItem participantMenuItem, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                ParticipantMenuDaoImpl.this.__db.beginTransaction();
                try {
                    // Uses the REPLACE adapter, so a conflict replaces the old row instead of
                    // skipping the insert, and the returned id belongs to the newly written row.
                    long insertAndReturnId = ParticipantMenuDaoImpl.this.__replaceInsertionAdapterOfParticipantMenuItem.insertAndReturnId(participantMenuItem);
                    ParticipantMenuDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ParticipantMenuDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.UpsertOperations
    public Object insert(final ParticipantMenuItem participantMenuItem, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                ParticipantMenuDaoImpl.this.__db.beginTransaction();
                try {
                    // With OR IGNORE, an item that conflicts with a stored one is left out and -1
                    // is returned, the opposite choice from insertEntry.
                    long insertAndReturnId = ParticipantMenuDaoImpl.this.__insertionAdapterOfParticipantMenuItem.insertAndReturnId(participantMenuItem);
                    ParticipantMenuDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ParticipantMenuDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.UpsertOperations
    public Object insertAll(final List<? extends ParticipantMenuItem> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() throws Exception {
                ParticipantMenuDaoImpl.this.__db.beginTransaction();
                try {
                    // Ids come back in list order, with -1 for each ignored item. An exception
                    // skips setTransactionSuccessful, so endTransaction rolls back the batch.
                    List<Long> insertAndReturnIdsList = ParticipantMenuDaoImpl.this.__insertionAdapterOfParticipantMenuItem.insertAndReturnIdsList(list);
                    ParticipantMenuDaoImpl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    ParticipantMenuDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.UpsertOperations
    public Object update(final ParticipantMenuItem participantMenuItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                ParticipantMenuDaoImpl.this.__db.beginTransaction();
                try {
                    // UPDATE OR ABORT throws on a constraint violation and the transaction rolls
                    // back; otherwise the number of matching rows is returned.
                    int handle = ParticipantMenuDaoImpl.this.__updateAdapterOfParticipantMenuItem.handle(participantMenuItem);
                    ParticipantMenuDaoImpl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    ParticipantMenuDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
