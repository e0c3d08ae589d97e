/*
 * Stores pairs of a numeric unit id and a subject string in a Room cross-reference table. Three
 * adapters built in the constructor hold the SQL and bind each entity's two fields. The insert,
 * insertAll and delete overrides each run one adapter call inside an explicit transaction
 * submitted through CoroutinesRoom.execute. Rows are addressed by both columns together.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.crossref.DatabaseEntriesParticipantCrossRef;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EntriesParticipantDao extends EntryParticipantDao {
    /**
     * One database instance backs every adapter and transaction in this class.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseEntriesParticipantCrossRef> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> updateAdapter;

    public EntriesParticipantDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseEntriesParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseEntriesParticipantCrossRef value) {
                // unitId is bound with bindLong and has no null branch, unlike subject, which
                // becomes SQL NULL when absent.
                stmt.bindLong(1, value.getUnitId());
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE silently skips a conflicting pair, so re-inserting a link changes
                // nothing.
                return "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseEntriesParticipantCrossRef value) {
                stmt.bindLong(1, value.getUnitId());
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // Both columns must equal their placeholders, so a link with a null subject never
                // matches and deletes nothing.
                return "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseEntriesParticipantCrossRef value) {
                stmt.bindLong(1, value.getUnitId());
                if (value.getSubject() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSubject());
                }
                // Key placeholders 3 and 4 repeat the values bound to 1 and 2, so the row updated
                // is the one that already holds them.
                stmt.bindLong(3, value.getUnitId());
                if (value.getSubject() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubject());
                }
            }

            @Override
            public String createQuery() {
                // On a constraint conflict, OR ABORT undoes just this statement and throws.
                return "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // The list is empty because the numeric and text columns need no type converters.
        return Collections.emptyList();
    }

    /**
     * As a suspend function seen from Java, this returns either the result or a suspension marker.
     * The caller receives the id list through $completion.
     */
    @Override
    public Object insertAll(final List<? extends DatabaseEntriesParticipantCrossRef> entries, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // One row id per input, in the same order. An ignored duplicate reports -1.
                    List<Long> list = insertionAdapter.insertAndReturnIdsList(entries);
                    // Reached only when the batch succeeds. If insertion throws, finally ends the
                    // transaction unmarked and SQLite rolls back the whole batch.
                    database.setTransactionSuccessful();
                    return list;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseEntriesParticipantCrossRef entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Same transactional path for a single entity. The primitive id is boxed for
                    // the Callable.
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
    public Object delete(final DatabaseEntriesParticipantCrossRef entry, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // The count of deleted rows, which is zero when nothing matched.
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
