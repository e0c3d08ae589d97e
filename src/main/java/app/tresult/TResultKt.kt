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
