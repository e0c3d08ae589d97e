package app.tresult

/**
 * The success value, or else onFailure with the failure. onFailure must leave (for example return it
 * from the caller), so the chain goes on with the plain value.
 */
inline fun <T> TResult<T>.doOnFailure(onFailure: (TResult.Failure) -> Nothing): T = when (this) {
    is TResult.Success -> value
    is TResult.Failure -> onFailure(this)
}
