/*
 * Persists authorization token rows in the DatabaseAuthorizationToken table through Room statement
 * adapters built once in the constructor and shared by every call. Each write method runs its
 * adapter inside a begin, mark-successful, end transaction block handed to CoroutinesRoom.execute.
 * Callers suspend on the given continuation while that work runs, and a thrown exception leaves
 * the transaction unmarked so it is rolled back. The read method binds a boolean flag into a
 * one-row SELECT and maps the cursor back into a token. Updates and deletes match rows by
 * isAuthenticated alone, so that flag, not any token value, selects the rows they touch.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import messaging.update.AuthorizationLastEventIdUpdate;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import messaging.database.DatabaseAuthorizationToken;

public final class AuthorizationTokenDaoImpl extends ConversationEntryDao {
    /**
     * Database on which every adapter, query and transaction below runs.
     */
    private final RoomDatabase __db;
    /**
     * Writes full token rows with INSERT OR IGNORE, so a row that conflicts with an existing
     * constraint is skipped instead of failing, and its returned id is -1.
     */
    private final EntityInsertionAdapter<DatabaseAuthorizationToken> __insertionAdapterOfDatabaseAuthorizationToken;
    private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> __deletionAdapterOfDatabaseAuthorizationToken;
    /**
     * Changes only isAuthenticated and lastEventId of the rows selected by the update object's
     * flag; used by applyUpdate.
     */
    private final EntityDeletionOrUpdateAdapter<AuthorizationLastEventIdUpdate> __stateUpdateAdapterOfAuthorizationUpdate;
    /**
     * Rewrites every column of the rows that share the token's isAuthenticated value; used by
     * update.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> __tokenUpdateAdapterOfDatabaseAuthorizationToken;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAuthenticated;

    public AuthorizationTokenDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDatabaseAuthorizationToken = new EntityInsertionAdapter<DatabaseAuthorizationToken>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DatabaseAuthorizationToken databaseAuthorizationToken) {
                // bindString does not accept null, so each nullable text column is bound as SQL
                // NULL explicitly; parameters 1 to 4 follow the column order in the INSERT below.
                if (databaseAuthorizationToken.getJwt() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, databaseAuthorizationToken.getJwt());
                }
                if (databaseAuthorizationToken.getRefreshToken() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, databaseAuthorizationToken.getRefreshToken());
                }
                if (databaseAuthorizationToken.getLastEventId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, databaseAuthorizationToken.getLastEventId());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0, and the read
                // path turns any non-zero value back into true.
                supportSQLiteStatement.bindLong(4, databaseAuthorizationToken.isAuthenticated() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)";
            }
        };
        this.__deletionAdapterOfDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DatabaseAuthorizationToken databaseAuthorizationToken) {
                // Only the flag is bound, so deleting a token whose isAuthenticated is false
                // removes every unauthenticated row, whatever its jwt or refresh token.
                supportSQLiteStatement.bindLong(1, databaseAuthorizationToken.isAuthenticated() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?";
            }
        };
        this.__tokenUpdateAdapterOfDatabaseAuthorizationToken = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DatabaseAuthorizationToken databaseAuthorizationToken) {
                if (databaseAuthorizationToken.getJwt() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, databaseAuthorizationToken.getJwt());
                }
                if (databaseAuthorizationToken.getRefreshToken() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, databaseAuthorizationToken.getRefreshToken());
                }
                if (databaseAuthorizationToken.getLastEventId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, databaseAuthorizationToken.getLastEventId());
                }
                // Parameter 4 is the new flag and parameter 5 picks the rows, and both come from
                // the same field. This update therefore never moves a row between the
                // authenticated and unauthenticated sets, and every row with that flag gets the
                // same jwt, refresh token and lastEventId.
                supportSQLiteStatement.bindLong(4, databaseAuthorizationToken.isAuthenticated() ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, databaseAuthorizationToken.isAuthenticated() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?";
            }
        };
        this.__stateUpdateAdapterOfAuthorizationUpdate = new EntityDeletionOrUpdateAdapter<AuthorizationLastEventIdUpdate>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AuthorizationLastEventIdUpdate authorizationUpdate) {
                // Binding follows the SET clause first and the WHERE clause last: 1 is the new
                // flag, 2 the new lastEventId, and 3 the selecting flag. jwt and refreshToken keep
                // their stored values.
                supportSQLiteStatement.bindLong(1, authorizationUpdate.isAuthenticated() ? 1L : 0L);
                if (authorizationUpdate.getLastEventId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, authorizationUpdate.getLastEventId());
                }
                supportSQLiteStatement.bindLong(3, authorizationUpdate.isAuthenticated() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?";
            }
        };
        // Removes every row whose isAuthenticated equals 1, regardless of its other columns; no
        // value is bound.
        this.__preparedStmtOfDeleteAuthenticated = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1";
            }
        };
    }

    /**
     * No type converters are needed because every column here is text or an integer-coded boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.database.dao.ConversationEntryDao
    public Object insertAll(final List<? extends DatabaseAuthorizationToken> list, Continuation<? super List<Long>> continuation) {
        // Returns Object as the Kotlin suspend form: the list of ids, or the suspension marker
        // while Room runs the callable with the transaction flag set.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() throws Exception {
                // If insertion throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls back, so no part of the batch stays written.
                AuthorizationTokenDaoImpl.this.__db.beginTransaction();
                try {
                    // One id per input element, in list order, and -1 for a row skipped by OR
                    // IGNORE. For example, two tokens where the second conflicts give [rowid, -1].
                    List<Long> insertAndReturnIdsList = AuthorizationTokenDaoImpl.this.__insertionAdapterOfDatabaseAuthorizationToken.insertAndReturnIdsList(list);
                    AuthorizationTokenDaoImpl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    AuthorizationTokenDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Reads the first token whose authentication state matches the given flag, or null if none.
    @Override // app.database.dao.ConversationEntryDao
    public Object setAuthenticated(boolean isAuthenticated, Continuation<? super DatabaseAuthorizationToken> continuation) {
        // The pooled query must be released after use, which the finally block does once the
        // cursor is closed; parameter 1 is the flag as 1 or 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1", 1);
        query.bindLong(1, isAuthenticated ? 1L : 0L);
        // The call only reads, so no transaction is requested; the cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<DatabaseAuthorizationToken>() {
            @Override // java.util.concurrent.Callable
            public DatabaseAuthorizationToken call() throws Exception {
                DatabaseAuthorizationToken databaseAuthorizationToken = null;
                String lastEventId = null;
                Cursor cursor = DBUtil.query(AuthorizationTokenDaoImpl.this.__db, query, false, null);
                try {
                    // Column indexes are looked up by name and throw if a column is absent, so a
                    // schema change fails loudly instead of reading the wrong field.
                    int jwtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwt");
                    int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                    int lastEventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastEventId");
                    int isAuthenticatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAuthenticated");
                    // An empty result leaves the token null, and null is returned; LIMIT 1 means
                    // at most the first match is mapped.
                    if (cursor.moveToFirst()) {
                        String jwt = cursor.isNull(jwtIndex) ? null : cursor.getString(jwtIndex);
                        String refreshToken = cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex);
                        // lastEventId stays null when the column is NULL, the same null handling
                        // the two other strings get.
                        if (!cursor.isNull(lastEventIdIndex)) {
                            lastEventId = cursor.getString(lastEventIdIndex);
                        }
                        databaseAuthorizationToken = new DatabaseAuthorizationToken(jwt, refreshToken, lastEventId, cursor.getInt(isAuthenticatedIndex) != 0);
                    }
                    return databaseAuthorizationToken;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the pooled query
                    // returned in every case.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ConversationEntryDao
    public Object applyUpdate(final AuthorizationLastEventIdUpdate authorizationUpdate, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                AuthorizationTokenDaoImpl.this.__db.beginTransaction();
                try {
                    // handle returns the number of rows changed, for example 0 when no row has the
                    // update's flag, which is how a caller can tell nothing matched.
                    int handle = AuthorizationTokenDaoImpl.this.__stateUpdateAdapterOfAuthorizationUpdate.handle(authorizationUpdate);
                    AuthorizationTokenDaoImpl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    AuthorizationTokenDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ConversationEntryDao
    public Object insert(final DatabaseAuthorizationToken databaseAuthorizationToken, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                AuthorizationTokenDaoImpl.this.__db.beginTransaction();
                try {
                    // Either the new rowid, or -1 when OR IGNORE skipped the row because it
                    // conflicts with one already stored.
                    long insertAndReturnId = AuthorizationTokenDaoImpl.this.__insertionAdapterOfDatabaseAuthorizationToken.insertAndReturnId(databaseAuthorizationToken);
                    AuthorizationTokenDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    AuthorizationTokenDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ConversationEntryDao
    public Object update(final DatabaseAuthorizationToken databaseAuthorizationToken, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                AuthorizationTokenDaoImpl.this.__db.beginTransaction();
                try {
                    // UPDATE OR ABORT makes a constraint violation throw, which skips
                    // setTransactionSuccessful and rolls back. Otherwise the count of rows matched
                    // by the flag is returned.
                    int handle = AuthorizationTokenDaoImpl.this.__tokenUpdateAdapterOfDatabaseAuthorizationToken.handle(databaseAuthorizationToken);
                    AuthorizationTokenDaoImpl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    AuthorizationTokenDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
