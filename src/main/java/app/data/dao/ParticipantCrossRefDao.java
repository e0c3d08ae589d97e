/*
 * Maintains links between a UUID identifier and a subject string in a Room table, storing the UUID
 * as a blob. The constructor prepares insert, delete and update adapters on one RoomDatabase.
 * insert, insertAll and delete each submit a Callable through CoroutinesRoom.execute that opens a
 * transaction, runs a single adapter call and commits only on success. Both columns together
 * select a row for deletion or update.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.UUIDUtil;
import app.database.crossref.DatabaseConversationParticipantCrossRef;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ParticipantCrossRefDao extends ParticipantDao {
    /**
     * Single database shared by the three adapters and by each transaction below.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseConversationParticipantCrossRef> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef> updateAdapter;

    public ParticipantCrossRefDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseConversationParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseConversationParticipantCrossRef value) {
                // A null identifier binds SQL NULL. Otherwise UUIDUtil turns the UUID into a byte
                // array, which is bound as a blob.
                if (value.getIdentifier() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a pair that breaks a constraint is skipped without error and
                // Room reports -1 for it.
                return "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseConversationParticipantCrossRef value) {
                if (value.getIdentifier() == null) {
                    stmt.bindNull(1);
                } else {
                    // The same conversion as on insert is used, so a stored blob compares equal
                    // byte for byte with the one bound here.
                    stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // Equality against NULL is never true in SQL, so an entity with a null identifier
                // or subject deletes nothing.
                return "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseConversationParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseConversationParticipantCrossRef value) {
                if (value.getIdentifier() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
                // Positions 3 and 4 are bound from the same identifier and subject as 1 and 2, so
                // the update targets the row that already holds the new values.
                if (value.getIdentifier() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, UUIDUtil.convertUUIDToByte(value.getIdentifier()));
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting update fail with an error, undoing only this
                // statement.
                return "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?";
            }
        };
    }

    /**
     * No converters are declared because UUID conversion happens through UUIDUtil inside the
     * adapters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returning Object is how a Kotlin suspend function appears in Java: either the result or a
     * suspension marker, with the value completed via $completion.
     */
    @Override
    public Object insertAll(final List<? extends DatabaseConversationParticipantCrossRef> entries, Continuation<? super List<Long>> $completion) {
        // The true flag tells Room the callable runs as a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the new row ids in input order. Ignored pairs show up as -1, and
                    // empty input gives an empty list.
                    List<Long> list = insertionAdapter.insertAndReturnIdsList(entries);
                    // Skipped when the adapter throws, so the finally block rolls back the entire
                    // batch rather than keeping a partial insert.
                    database.setTransactionSuccessful();
                    return list;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseConversationParticipantCrossRef entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Same begin, mark, end sequence for one entity. The id is boxed to fit
                    // Callable<Long>.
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
    public Object delete(final DatabaseConversationParticipantCrossRef entry, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Number of rows deleted, which is 0 when no row held this pair.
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
