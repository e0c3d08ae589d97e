/*
 * Builds a version-7 chat database in memory that holds only the token table, fills it with three
 * tokens, and runs the one migration that starts at version 7. Afterwards a single row must
 * remain: the latest-issued token that has a refresh token. Its new lastEventId and
 * isAuthenticated columns must both read 0.
 */
package database.migrations

import android.util.Base64
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The 7 to 8 upgrade of the chat database keeps one messaging token: the one issued last among the
 * stored rows that have both a token and a refresh token.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationsTest {

    /**
     * Makes an unsigned token whose payload carries the given issued-at time and an expiry 3600
     * seconds later. Each part is base64url-encoded with no padding and no line wrapping.
     */
    private fun jwt(issuedAt: Long): String {
        fun part(json: String) =
            Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"none"}""") + "." + part("""{"iat":$issuedAt,"exp":${issuedAt + 3600}}""") + ".sig"
    }

    /**
     * name(null) opens an in-memory database, and onCreate lays out the version-7 table. onUpgrade
     * is a no-op because the database is always created fresh at version 7.
     */
    private fun openVersion7(): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(7) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE `DatabaseAuthorizationToken` (`jwt` TEXT, `refreshToken` TEXT)")
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun upgradeKeepsTheLatestCompleteTokenAsUnauthenticated() {
        val db = openVersion7()
        val older = jwt(100)
        val latest = jwt(200)
        db.execSQL("INSERT INTO DatabaseAuthorizationToken VALUES (?, ?)", arrayOf<Any?>(latest, "refresh-200"))
        // Newer, but without a refresh token: it can't be renewed, so it is not kept.
        db.execSQL("INSERT INTO DatabaseAuthorizationToken VALUES (?, ?)", arrayOf<Any?>(jwt(300), null))
        // The older token is inserted last, so the kept row must be chosen by issued-at time, not
        // by insertion order.
        db.execSQL("INSERT INTO DatabaseAuthorizationToken VALUES (?, ?)", arrayOf<Any?>(older, "refresh-100"))

        DatabaseMigrations.ALL_MIGRATIONS.single { it.startVersion == 7 }.migrate(db)

        db.query("SELECT jwt, refreshToken, lastEventId, isAuthenticated FROM DatabaseAuthorizationToken").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(latest, it.getString(0))
            assertEquals("refresh-200", it.getString(1))
            assertEquals("0", it.getString(2))
            assertEquals(0, it.getInt(3))
        }
    }
}
