package chat.feed

import app.network7.SingletonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchHistory private constructor() {

    private val mutableQueries = MutableStateFlow<List<String>>(emptyList())

    val queries: StateFlow<List<String>> = mutableQueries.asStateFlow()

    /**
     * Adds a non-blank query to the current list of search queries.
     * @return `Unit` if the query was added, or `null` if it was blank.
     */
    fun addQuery(query: String): Unit? =
        query.takeIf { it.isNotBlank() }?.let {
            // += assigns a new list, so collectors of queries see the change. Duplicate queries
            // are kept.
            mutableQueries.value += it
        }

    /**
     * Removes the query at the given index, if that index exists.
     */
    fun removeQuery(index: Int) {
        // Edits a copy and then assigns it, because changing the current list in place would not
        // emit a new value.
        val list = mutableQueries.value.toMutableList()
        // An out-of-range index leaves the list alone and emits nothing.
        if (index in list.indices) {
            list.removeAt(index)
            mutableQueries.value = list
        }
    }

    companion object : SingletonHolder<SearchHistory, Unit>({ SearchHistory() })
}
