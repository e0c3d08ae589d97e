/*
 * String helpers for an empty value and for initials, plus a bridge that feeds a Flow into a
 * writable StateFlow from a coroutine.
 */
package app.conversation.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

val String.Companion.EMPTY_STRING: String
    get() = ""

val String.initials: String
    get() {
        // Splitting on single spaces can yield empty middle parts, but after trim the first and
        // last parts hold text unless the whole string is blank. "ada  king" gives "AK", "ada"
        // gives "A", and "" gives "".
        val parts = trim().split(" ")
        val firstInitial = parts.firstOrNull()?.firstOrNull()?.toString()?.uppercase() ?: ""
        val secondInitial = if (parts.size > 1) parts.last().first().toString().uppercase() else ""
        return firstInitial + secondInitial
    }

/**
 * The state starts at initialValue, and each upstream value overwrites it, including values set
 * directly. Collection lasts as long as the scope.
 */
internal fun <T> Flow<T>.mutableStateIn(
    scope: CoroutineScope,
    initialValue: T,
): MutableStateFlow<T> =
    MutableStateFlow(initialValue).also { downstream ->
        scope.launch {
            this@mutableStateIn.collect(downstream)
        }
    }
