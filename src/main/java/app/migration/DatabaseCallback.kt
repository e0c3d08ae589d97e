/*
 * Database hook whose onPrepare does nothing by default, so implementers override only when
 * needed.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {
    fun onPrepare(db: SupportSQLiteDatabase) {}
}
