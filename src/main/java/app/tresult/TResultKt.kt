package app.tresult

suspend fun <SUCCESS> TResult.Companion.safeRunAsync(block: suspend () -> SUCCESS): TResult<SUCCESS> {
    return try {
        // Every Throwable thrown by the block, including Errors, becomes a Failure instead of
        // propagating.
        success(block())
    } catch (e: Throwable) {
        failure(e)
    }
}

fun <SUCCESS> TResult.Companion.runCatching(block: () -> SUCCESS): TResult<SUCCESS> {
    return try {
        success(block())
    } catch (e: Throwable) {
        failure(e)
    }
}

/** Runs block on the success value; a throw becomes a Failure, a Failure passes through. */
inline fun <T, R> TResult<T>.runCatching(block: T.() -> R): TResult<R> = when (this) {
    is TResult.Success -> try {
        TResult.success(value.block())
    } catch (e: Throwable) {
        TResult.failure(e)
    }
    is TResult.Failure -> TResult.failure(exception)
}

inline fun <T> TResult<T>.onSuccess(action: (value: T) -> Unit): TResult<T> {
    // Both callbacks return the receiver, so onSuccess and onFailure can be chained.
    if (this is TResult.Success) action(value)
    return this
}

inline fun <T> TResult<T>.onFailure(action: (exception: Throwable) -> Unit): TResult<T> {
    if (this is TResult.Failure) action(exception)
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T> TResult<T>.getOrNull(): T? = (this as? TResult.Success<T>)?.value

@Suppress("UNCHECKED_CAST")
fun <T> TResult<T>.getOrThrow(): T = when (this) {
    is TResult.Success -> value
    is TResult.Failure -> throw exception
}

fun <T> TResult<T>.exceptionOrNull(): Throwable? {
    return (this as? TResult.Failure)?.exception
}

/** Same as [runCatching], for blocks that call suspending code. */
inline fun <SUCCESS> TResult.Companion.safeRun(block: () -> SUCCESS): TResult<SUCCESS> = try {
    success(block())
} catch (e: Throwable) {
    failure(e)
}

inline fun <SUCCESS> TResult.Companion.of(block: () -> SUCCESS): TResult<SUCCESS> = safeRun(block)

inline fun <SUCCESS> TResult.Companion.catching(block: () -> SUCCESS): TResult<SUCCESS> = safeRun(block)

/** A failure passes through unchanged; an exception thrown by [transform] propagates. */
inline fun <T, R> TResult<T>.map(transform: (value: T) -> R): TResult<R> = when (this) {
    is TResult.Success -> TResult.success(transform(value))
    is TResult.Failure -> this
}

suspend fun <T, R> TResult<T>.mapAsync(transform: suspend (value: T) -> R): TResult<R> = when (this) {
    is TResult.Success -> TResult.success(transform(value))
    is TResult.Failure -> this
}

/** Like [map], but an exception thrown by [transform] becomes a failure. */
inline fun <T, R> TResult<T>.mapCatching(transform: (value: T) -> R): TResult<R> = when (this) {
    is TResult.Success -> TResult.safeRun { transform(value) }
    is TResult.Failure -> this
}

inline fun <T, R> TResult<T>.flatMap(transform: (value: T) -> TResult<R>): TResult<R> = when (this) {
    is TResult.Success -> transform(value)
    is TResult.Failure -> this
}

inline fun <T> TResult<T>.getOrElse(onFailure: (exception: Throwable) -> T): T = when (this) {
    is TResult.Success -> value
    is TResult.Failure -> onFailure(exception)
}

fun <T> TResult<T>.getOrDefault(defaultValue: T): T = getOrElse { defaultValue }

/** Instance form of [TResult.Companion.safeRun]: runs block on the success value, a throw becomes a Failure. */
inline fun <T, R> TResult<T>.safeRun(block: (value: T) -> R): TResult<R> = mapCatching(block)

/**
 * Runs block on the success value and keeps that value; a throw becomes a Failure, a Failure
 * passes through.
 */
suspend inline fun <T> TResult<T>.safeRunAsync(crossinline block: suspend (value: T) -> Unit): TResult<T> =
    flatMap { value -> TResult.safeRunAsync { block(value); value } }
