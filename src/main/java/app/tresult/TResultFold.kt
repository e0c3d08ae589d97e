package app.tresult

/** Like kotlin.Result.fold: one of the two branches gives the value. */
inline fun <T, R> TResult<T>.fold(onSuccess: (value: T) -> R, onFailure: (exception: Throwable) -> R): R = when (this) {
    is TResult.Success -> onSuccess(value)
    is TResult.Failure -> onFailure(exception)
}
