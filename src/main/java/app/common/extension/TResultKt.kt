/*
 * Chainable hooks on a TResult, where each runs its action only for the matching outcome (or for
 * both) and then returns the same result so that calls can be chained.
 */
package app.common.extension

import app.tresult.TResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun <T> TResult<T>.exceptionOrNull(): Throwable? =
    when (this) {
        is TResult.Success -> null
        is TResult.Failure -> exception
    }

suspend inline fun <T> TResult<T>.onFailureAsync(action: suspend (exception: Throwable) -> Unit): TResult<T> {
    if (this is TResult.Failure) action(exception)
    return this
}

/**
 * Runs the action for both success and failure, so it fits cleanup steps.
 */
inline fun <T> TResult<T>.onFinished(action: () -> Unit): TResult<T> {
    action()
    return this
}

suspend inline fun <T> TResult<T>.onFinishedAsync(action: suspend () -> Unit): TResult<T> {
    action()
    return this
}

/**
 * Returns at once, while the action runs later in GlobalScope, detached from the caller, and is
 * never awaited.
 */
inline fun <T> TResult<T>.onFinishedConcurrently(crossinline action: suspend () -> Unit): TResult<T> {
    GlobalScope.launch { action() }
    return this
}

suspend inline fun <T> TResult<T>.onSuccessAsync(action: suspend (value: T) -> Unit): TResult<T> {
    if (this is TResult.Success) action(value)
    return this
}

inline fun <T> TResult<T>.onSuccessConcurrently(crossinline action: suspend (value: T) -> Unit): TResult<T> {
    if (this is TResult.Success) GlobalScope.launch { action(value) }
    return this
}
