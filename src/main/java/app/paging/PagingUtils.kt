/*
 * Provides helpers for a Room-backed paging source keyed by row offset. computeInitialKey picks
 * the refresh key. clampKey and computeOffset turn load parameters into a LIMIT and OFFSET.
 * queryPage wraps the source SQL with these values, runs it and builds a Page. It needs the total
 * from countRows as itemCount to bound its keys.
 */
package app.paging

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.paging.PagingSource
import androidx.paging.PagingState

// Centers the refresh key on the anchor position, never going below 0.
fun <Value : Any> PagingState<Int, Value>.computeInitialKey(): Int? {
    // For example, anchor 10 with initialLoadSize 30 gives max(0, 10 - 15) = 0.
    return anchorPosition?.let { maxOf(0, it - config.initialLoadSize / 2) }
}

/**
 * One shared Invalid result is returned by every getEmptyPage call.
 */
private val emptyPage = PagingSource.LoadResult.Invalid<Any, Any>()

fun getEmptyPage(): PagingSource.LoadResult.Invalid<Any, Any> = emptyPage

// A prepend never reads past the start, so its limit is capped at the key.
fun clampKey(params: PagingSource.LoadParams<Int>, key: Int): Int {
    return when (params) {
        is PagingSource.LoadParams.Prepend -> if (key >= params.loadSize) params.loadSize else key
        else -> params.loadSize
    }
}

/**
 * A prepend reads the rows that end just before key: key 10 with loadSize 20 gives offset 0 and
 * limit 10. A refresh past the end falls back to the last page: key 100, itemCount 50, loadSize 20
 * gives offset 30.
 */
fun computeOffset(params: PagingSource.LoadParams<Int>, key: Int, itemCount: Int): Int {
    return when (params) {
        is PagingSource.LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
        is PagingSource.LoadParams.Append -> key
        is PagingSource.LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
    }
}

fun <Value : Any> queryPage(
    params: PagingSource.LoadParams<Int>,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    itemCount: Int,
    cancellationSignal: CancellationSignal? = null,
    convertRows: (Cursor) -> List<Value>,
): PagingSource.LoadResult<Int, Value> {
    // A null key, as on a first refresh, starts at row 0.
    val key = params.key ?: 0
    val limit = clampKey(params, key)
    val offset = computeOffset(params, key, itemCount)

    val sql = "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset"
    // Copying the bindings lets the wrapped SQL keep the source query's parameters.
    val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount)
    query.copyArgumentsFrom(sourceQuery)

    val cursor = db.query(query, cancellationSignal)
    val data = try {
        convertRows(cursor)
    } finally {
        cursor.close()
        query.release()
    }

    val nextCursor = offset + data.size
    // A next page is offered only if this page was full and rows remain: offset 40, limit 20, 20
    // rows, itemCount 60 gives nextCursor 60, which is not below 60, so nextKey is null.
    val nextKey = if (data.isNotEmpty() && data.size >= limit && nextCursor < itemCount) nextCursor else null
    // Prepends end just before their key, so using offset as prevKey continues directly before
    // this page.
    val prevKey = if (offset > 0 && data.isNotEmpty()) offset else null

    return PagingSource.LoadResult.Page(
        data = data,
        prevKey = prevKey,
        nextKey = nextKey,
        itemsBefore = offset,
        itemsAfter = maxOf(0, itemCount - nextCursor)
    )
}

fun countRows(
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
): Int {
    val sql = "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )"
    val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount)
    query.copyArgumentsFrom(sourceQuery)
    val cursor = db.query(query)
    return try {
        // A cursor with no rows counts as 0.
        if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        query.release()
    }
}
