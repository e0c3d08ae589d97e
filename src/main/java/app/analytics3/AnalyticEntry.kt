/*
 * Holds one stored analytics row and builds it from a database cursor by column position.
 */
package app.analytics3

import android.database.Cursor

data class AnalyticEntry(
    val id: Long,
    val type: String?,
    val content: String,
    val state: Int,
    val metaData: String?,
    val processId: String?,
    val version: String?,
) {
    companion object {
        /**
         * Reads columns by index 0 to 6, so the query behind the cursor must select id, type,
         * content, state, metadata, process id and version in exactly this order.
         */
        fun fromCursor(cursor: Cursor): AnalyticEntry {
            return AnalyticEntry(
                id = cursor.getLong(0),
                type = cursor.getString(1),
                content = cursor.getString(2),
                state = cursor.getInt(3),
                metaData = cursor.getString(4),
                processId = cursor.getString(5),
                version = cursor.getString(6),
            )
        }
    }
}
