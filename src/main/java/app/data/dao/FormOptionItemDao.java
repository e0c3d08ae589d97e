/*
 * Keeps links between a parent section id and a parent id string in a Room cross-reference table.
 * The constructor creates insert, delete and update adapters that carry the SQL and bind both
 * fields. Each suspending DAO method passes CoroutinesRoom.execute a Callable that performs one
 * adapter call between beginTransaction and endTransaction. Delete and update find rows by both
 * columns at once.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.crossref.DatabaseFormOptionItemCrossRef;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FormOptionItemDao extends FormOptionDao {
    /**
     * Every adapter and transaction in this class goes through this database.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseFormOptionItemCrossRef> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef> updateAdapter;

    public FormOptionItemDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseFormOptionItemCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseFormOptionItemCrossRef value) {
                // parentSectionId goes through bindLong with no null check, while a null parentId
                // becomes SQL NULL.
                stmt.bindLong(1, value.getParentSectionId());
                if (value.getParentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParentId());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE drops rows that break a constraint instead of raising an error.
                return "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseFormOptionItemCrossRef value) {
                stmt.bindLong(1, value.getParentSectionId());
                if (value.getParentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParentId());
                }
            }

            @Override
            public String createQuery() {
                // A null parentId binds NULL, and NULL = NULL is not true in SQL, so such an
                // entity removes no row.
                return "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormOptionItemCrossRef>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseFormOptionItemCrossRef value) {
                stmt.bindLong(1, value.getParentSectionId());
                if (value.getParentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParentId());
                }
                // Positions 3 and 4 receive the same values as 1 and 2, so the WHERE clause finds
                // the row by the very pair being set.
                stmt.bindLong(3, value.getParentSectionId());
                if (value.getParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT reverts only this statement when a conflict occurs, then throws.
                return "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?";
            }
        };
    }

    /**
     * No converters are listed since the long and text columns bind directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Seen from Java, a Kotlin suspend function returns Object: either the result itself or a
     * suspension marker. The value also reaches the caller through $completion.
     */
    @Override
    public Object insertAll(final List<? extends DatabaseFormOptionItemCrossRef> entries, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Yields one id per entity in list order, -1 for each ignored conflict, and an
                    // empty list for empty input.
                    List<Long> list = insertionAdapter.insertAndReturnIdsList(entries);
                    // Success is marked last, so any exception from the adapter leaves the
                    // transaction unmarked and endTransaction discards every row of the batch.
                    database.setTransactionSuccessful();
                    return list;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseFormOptionItemCrossRef entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // The single-entity variant follows the same begin, mark, end order.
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
    public Object delete(final DatabaseFormOptionItemCrossRef entry, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Number of rows the DELETE removed. Zero means no matching pair existed.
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
