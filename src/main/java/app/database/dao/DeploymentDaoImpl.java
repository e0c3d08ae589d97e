/*
 * Stores deployment records in the DatabaseDeployment table through Room statement adapters
 * created in the constructor and shared by all calls. Insert, batch insert and update each run
 * their adapter inside a transaction passed to CoroutinesRoom.execute, suspending on the given
 * continuation until the work finishes. Both the delete and the update statement match rows by
 * developerName.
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
import messaging.database.DeploymentRecord;

public final class DeploymentDaoImpl extends ParticipantDao {
    /**
     * Database on which every transaction below begins and ends.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DeploymentRecord> __insertionAdapterOfDeploymentRecord;
    private final EntityDeletionOrUpdateAdapter<DeploymentRecord> __deletionAdapterOfDeploymentRecord;
    /**
     * Rewrites organizationId of the rows with the record's developerName; used by update.
     */
    private final EntityDeletionOrUpdateAdapter<DeploymentRecord> __updateAdapterOfDeploymentRecord;

    public DeploymentDaoImpl(RoomDatabase database) {
        this.__db = database;
        // INSERT OR IGNORE: a record that conflicts with one already stored is skipped and
        // reported as id -1 rather than raising an error.
        this.__insertionAdapterOfDeploymentRecord = new EntityInsertionAdapter<DeploymentRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeploymentRecord deploymentRecord) {
                // Null strings are bound as SQL NULL because bindString does not take null;
                // parameters 1 and 2 follow the column list.
                if (deploymentRecord.getDeveloperName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deploymentRecord.getDeveloperName());
                }
                if (deploymentRecord.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, deploymentRecord.getOrganizationId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)";
            }
        };
        this.__deletionAdapterOfDeploymentRecord = new EntityDeletionOrUpdateAdapter<DeploymentRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeploymentRecord deploymentRecord) {
                if (deploymentRecord.getDeveloperName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deploymentRecord.getDeveloperName());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Rows are matched by developerName alone, so organizationId plays no part in
                // deciding what is deleted.
                return "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?";
            }
        };
        this.__updateAdapterOfDeploymentRecord = new EntityDeletionOrUpdateAdapter<DeploymentRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeploymentRecord deploymentRecord) {
                if (deploymentRecord.getDeveloperName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deploymentRecord.getDeveloperName());
                }
                if (deploymentRecord.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, deploymentRecord.getOrganizationId());
                }
                // Parameter 3 is the WHERE value and repeats developerName, so the SET of
                // developerName writes back the same value. In effect only organizationId changes:
                // a record named A with org Y rewrites the row named A to org Y. A null name
                // matches no row, because = NULL is never true in SQL.
                if (deploymentRecord.getDeveloperName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, deploymentRecord.getDeveloperName());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?";
            }
        };
    }

    /**
     * No type converters are needed since both columns are plain text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.database.dao.ParticipantDao
    public Object insertAll(final List<? extends DeploymentRecord> list, Continuation<? super List<Long>> continuation) {
        // Ids come back one per list element, in order. If any insert throws, the missing
        // setTransactionSuccessful call makes endTransaction roll back the whole batch.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() throws Exception {
                DeploymentDaoImpl.this.__db.beginTransaction();
                try {
                    List<Long> insertAndReturnIdsList = DeploymentDaoImpl.this.__insertionAdapterOfDeploymentRecord.insertAndReturnIdsList(list);
                    DeploymentDaoImpl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    DeploymentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ParticipantDao
    public Object insert(final DeploymentRecord deploymentRecord, Continuation<? super Long> continuation) {
        // Returns Object as the Kotlin suspend form: the new id, or the suspension marker while
        // Room runs the callable in a transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                DeploymentDaoImpl.this.__db.beginTransaction();
                try {
                    // Either the new rowid, or -1 when the record was ignored as a conflict.
                    long insertAndReturnId = DeploymentDaoImpl.this.__insertionAdapterOfDeploymentRecord.insertAndReturnId(deploymentRecord);
                    DeploymentDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    DeploymentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ParticipantDao
    public Object update(final DeploymentRecord deploymentRecord, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                DeploymentDaoImpl.this.__db.beginTransaction();
                try {
                    // The number of rows whose developerName matched, so 0 means no stored record
                    // has that name. A constraint failure aborts, throws and rolls back.
                    int handle = DeploymentDaoImpl.this.__updateAdapterOfDeploymentRecord.handle(deploymentRecord);
                    DeploymentDaoImpl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    DeploymentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
