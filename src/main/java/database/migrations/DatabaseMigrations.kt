/*
 * Holds two Room schema migrations and exposes them together through ALL_MIGRATIONS. The 7 to 8
 * step rebuilds the token table keyed by isAuthenticated and keeps one row at most: the parsed
 * token with the latest issuedAt. The 12 to 13 step re-keys option items by (optionId, parentId),
 * copying rows in from three join tables, and rebuilds the form cross-ref table with a derived
 * parentId string. Both create `_new_` tables, copy the data, drop the old table and rename the
 * new one, inside a transaction they open and close themselves.
 */
package database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger

object DatabaseMigrations {
    private val MIGRATION_7_8 = object : Migration(7, 8) {
        private val tag = "Migration7to8"
        private val logger = Logger.getLogger(tag)

        // Folds one row into the running result: it returns current unless both strings are
        // non-null, and otherwise parses them and keeps whichever token has the later issuedAt.
        private fun parseAuth(current: Auth?, tmpJwt: String?, tmpRefresh: String?): Auth? {
            return if (tmpJwt != null && tmpRefresh != null) {
                val auth = Auth.parseJwt(tmpJwt, tmpRefresh, isAuthenticated = false)
                // Ties keep current, so with current issuedAt 100 a new token issued at 100 is
                // dropped and one issued at 200 replaces it.
                when {
                    (current != null && auth.claims.issuedAt.compareTo(current.claims.issuedAt) <= 0) -> current
                    else -> auth
                }
            } else {
                // A row with a null jwt or refreshToken is skipped, and the earlier result carries
                // forward.
                current
            }
        }

        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()

            // Because isAuthenticated is the primary key, the table holds at most one row per flag
            // value, and this migration writes only the false row.
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` 
                (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', 
                `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))
                """.trimIndent())

            try {
                var auth: Auth? = null

                // use closes the cursor once the loop ends, even if parsing throws.
                database.query("SELECT jwt, refreshToken FROM DatabaseAuthorizationToken").use { cursor ->

                val jwtIndex = cursor.getColumnIndex("jwt")
                val refreshIndex = cursor.getColumnIndex("refreshToken")

                while (cursor.moveToNext()) {
                    // SQL NULL is read as a Kotlin null here so that parseAuth can skip the row
                    // instead of parsing a missing value.
                    val tmpJwt = if (cursor.isNull(jwtIndex))
                        null
                    else cursor.getString(jwtIndex)

                    val tmpRefresh = if (cursor.isNull(refreshIndex))
                        null
                    else cursor.getString(refreshIndex)

                    auth = parseAuth(auth, tmpJwt, tmpRefresh)
                }
                }

                //If a token was found, then insert the row
                if (auth != null) {
                    val cv = ContentValues().apply {
                        put("jwt", auth.rawJwt)
                        put("refreshToken", auth.refreshToken)
                        // The event cursor is reset to "0" for the carried-over token, the same
                        // value as the column default.
                        put("lastEventId", "0")
                        // Matches the isAuthenticated = false passed to parseJwt, so the stored
                        // row agrees with the parsed Auth.
                        put("isAuthenticated", false)
                    }
                    database.insert("_new_DatabaseAuthorizationToken", SQLiteDatabase.CONFLICT_ROLLBACK, cv)
                } else {
                    logger.log(Level.INFO, "No existing authorization tokens found")
                }
            } catch (e: Exception) {
                // The exception is logged and not rethrown, so control still reaches the table
                // swap and the commit below.
                logger.log(Level.WARNING, "Migration failure: ${e.message}")
            } finally {
                // This block runs after success and after a caught failure alike, so the old table
                // is replaced even when no token row was inserted.
                database.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                database.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }
    }

    private val MIGRATION_12_13 = object : Migration(12, 13) {
        private val tag = "Migration12to13"
        private val logger = Logger.getLogger(tag)
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")
            // The composite key lets the same optionId appear once under each parent, where before
            // it had one row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseOptionItem` (\n`optionId` TEXT NOT NULL, \n`title` TEXT, \n`type` TEXT NOT NULL, \n`sortId` INTEGER NOT NULL, \n`optionValue` TEXT DEFAULT NULL, \n`parentId` TEXT NOT NULL, \nPRIMARY KEY(`optionId`,`parentId`)\n)")
            // Cascading on parentSectionId removes or updates these links when their
            // DatabaseSelectInput row changes.
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseFormOptionItemCrossRef` (\n`parentSectionId` INTEGER NOT NULL, \n`parentId` TEXT NOT NULL, \nPRIMARY KEY(`parentSectionId`,`parentId`),\nFOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE \n)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (\n`itemId` INTEGER NOT NULL, \n`parentId` TEXT NOT NULL, \nPRIMARY KEY(`itemId`,`parentId`),\nFOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE \n)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` \nON `DatabaseItemWithInteractionsCrossRef` (`parentId`)")
            // Three copies fill the new option table, each with its own parentId: the entryId, the
            // form selection id, or 'FormOptionItemCrossRef' plus parentSectionId (section 5 gives
            // 'FormOptionItemCrossRef5'); INSERT OR REPLACE lets a later copy overwrite a row with
            // the same (optionId, parentId).
            try {
                //Regular Messaging
                database.execSQL("""
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseOptionItemCrossRef.entryId as parentId 
                    FROM DatabaseOptionItem
                    JOIN DatabaseOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseOptionItemCrossRef.optionId
                """.trimIndent())

                //Form
                database.execSQL("""
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseFormOptionItemSelectionCrossRef.id as parentId 
                    FROM DatabaseOptionItem
                    JOIN DatabaseFormOptionItemSelectionCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemSelectionCrossRef.optionId
                """.trimIndent())

                //Form Select Input
                database.execSQL("""
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, 
                        'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseFormOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemCrossRef.optionId
                """.trimIndent())

                //Form Select Markers
                database.execSQL("""
                    INSERT OR REPLACE INTO _new_DatabaseFormOptionItemCrossRef (parentSectionId, parentId)
                    SELECT DatabaseFormOptionItemCrossRef.parentSectionId, 
                        'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    FROM DatabaseFormOptionItemCrossRef
                """.trimIndent())

                database.execSQL("DROP TABLE `DatabaseOptionItem`")
                database.execSQL("ALTER TABLE `_new_DatabaseOptionItem` RENAME TO `DatabaseOptionItem`")
                // The old cross-ref rows were copied above with the same derived parentId string,
                // so this table and the option table join on parentId.
                database.execSQL("DROP TABLE `DatabaseFormOptionItemCrossRef`")
                database.execSQL("ALTER TABLE `_new_DatabaseFormOptionItemCrossRef` RENAME TO `DatabaseFormOptionItemCrossRef`")
                // The index is created after the rename so that it is attached to the table's
                // final name.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` \nON `DatabaseFormOptionItemCrossRef` (`parentId`)")

                logger.log(Level.INFO, "Migration end successful")
                // This is reached only when every statement above succeeded; otherwise the
                // transaction is not marked successful.
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                logger.log(Level.WARNING, "Migration failure: ${e.message}")
                // Rethrowing after logging passes the failure on to Room instead of hiding it.
                throw e
            } finally {
                logger.log(Level.INFO, "Migration transaction end")
                // Without setTransactionSuccessful, ending the transaction rolls back every
                // create, copy, drop and rename above.
                database.endTransaction()
            }
        }
    }

    /**
     * Exposes the two private migration objects as one array.
     */
    val ALL_MIGRATIONS: Array<Migration> = arrayOf(
        MIGRATION_7_8,
        MIGRATION_12_13,
    )
}
