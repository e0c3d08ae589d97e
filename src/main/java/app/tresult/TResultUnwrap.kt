package app.tresult

/** The success value; on failure, [onFailure] gets the failure and must leave (return or throw). */
inline fun <T> TResult<T>.getOrProcess(onFailure: (failure: TResult.Failure) -> Nothing): T = when (this) {
    is TResult.Success -> value
    is TResult.Failure -> onFailure(this)
}

/** Either side as a plain value: the success value, or what [left] makes of the exception. */
inline fun <T : Any> TResult<T>.getOrLeft(left: (exception: Throwable) -> Any): Any = when (this) {
    is TResult.Success -> value
    is TResult.Failure -> left(exception)
}
