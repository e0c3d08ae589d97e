/*
 * Persists links between a conversation entry id and a subject string in a Room table with two
 * text columns. The constructor builds three statement adapters over one RoomDatabase. insert,
 * insertAll and delete each hand a Callable to CoroutinesRoom.execute, which runs it as a
 * suspending call, and that callable wraps one adapter call in an explicit transaction. Delete and
 * update match both columns together, so a row is picked out by the pair.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.crossref.DatabaseConversationEntryParticipantCrossRef;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConversationEntryParticipantDao extends ConversationEntryDao {
    /**
     * Shared by all three adapters and by every transaction opened below.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseConversationEntryParticipantCrossRef> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> updateAdapter;

    public ConversationEntryParticipantDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseConversationEntryParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntryParticipantCrossRef value) {
                // A null field binds SQL NULL instead of throwing. entryId goes to placeholder 1
                // and subject to placeholder 2.
                if (value.getEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntryId());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a constraint instead of failing, so
                // inserting an existing pair is a no-op and Room reports -1 as its id.
                return "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntryParticipantCrossRef value) {
                if (value.getEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntryId());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // Matching uses =, and in SQL a comparison with NULL is never true, so an entity
                // with a null field deletes no rows.
                return "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseConversationEntryParticipantCrossRef value) {
                if (value.getEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntryId());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
                // Placeholders 3 and 4 take the same fields as 1 and 2, so the WHERE clause finds
                // the row by the very values being written.
                if (value.getEntryId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEntryId());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT cancels only this statement on a constraint conflict and raises an
                // error, leaving earlier work in the transaction in place.
                return "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?";
            }
        };
    }

    /**
     * No type converters are needed because both columns bind as plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns Object because this is a Kotlin suspend function seen from Java. The value is either
     * the id list or a suspension marker, and the result is delivered through $completion.
     */
    @Override
    public Object insertAll(final List<? extends DatabaseConversationEntryParticipantCrossRef> entries, Continuation<? super List<Long>> $completion) {
        // The true flag marks the callable as transactional work for Room's dispatcher.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Ids come back one per input row in list order, with -1 for a pair ignored as
                    // a duplicate. An empty list yields an empty result.
                    List<Long> list = insertionAdapter.insertAndReturnIdsList(entries);
                    // This line is skipped if the adapter throws, so endTransaction in finally
                    // rolls back every row of the batch, not just the failing one.
                    database.setTransactionSuccessful();
                    return list;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseConversationEntryParticipantCrossRef entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Single-row form of the same path. The id is boxed because the Callable must
                    // return an object.
                    long _result = insertionAdapter.insertAndReturnId(entry);
                    database.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final DatabaseConversationEntryParticipantCrossRef entry, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows deleted, which is 0 when no pair matched.
                    int i = deletionAdapter.handle(entry);
                    database.setTransactionSuccessful();
                    return Integer.valueOf(i);
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
