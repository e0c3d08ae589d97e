package app.database

import android.database.sqlite.SQLiteDatabase

fun SQLiteDatabase.queryLinkedChildren(
    field: String,
    id: String,
    locale: String
): String {
    // The locale is part of the table name, so it cannot be bound; quotes in it are escaped instead
    val cursor = rawQuery(
        "SELECT * FROM 'links$${locale.replace("'", "''")}' where field = ? AND child = ?",
        arrayOf(field, id)
    )

    val children = mutableListOf<String>()
    while (cursor.moveToNext()) {
        children.add(cursor.getString(0))
    }

    cursor.close()

    // Each child is single-quoted and joined with commas, so rows a and b give 'a','b'. No rows
    // give an empty string.
    return children.joinToString(",") { "'$it'" }
}

/**
 * The transaction is committed only when block returns normally. endTransaction always runs, so a
 * thrown block rolls back.
 */
suspend fun <T> SQLiteDatabase.withTransaction(block: suspend SQLiteDatabase.() -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
