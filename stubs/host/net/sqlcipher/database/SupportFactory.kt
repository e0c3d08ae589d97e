/*
 * Stands in for SQLCipher's SupportFactory in the JVM run: compiled with the tests, it comes before
 * the served AAR's class. SQLCipher's native library is built for Android only, so under
 * Robolectric the chat's database opens in the host's SQLite, unencrypted; the passphrase is taken
 * and not used.
 */
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

@Suppress("UNUSED_PARAMETER")
class SupportFactory(passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()
