package app.tresult

/**
 * Replaces the exception of a failure through [transform]; a success passes unchanged.
 */
inline fun <T> TResult<T>.mapFailure(transform: (exception: Throwable) -> Throwable): TResult<T> = when (this) {
    is TResult.Success -> this
    is TResult.Failure -> TResult.failure(transform(exception))
}
