package app.tresult

/**
 * Pairs this value with other's. The first failure wins: this one's, then other's.
 */
fun <A, B> TResult<A>.zip(other: TResult<B>): TResult<Pair<A, B>> = when (this) {
    is TResult.Failure -> this
    is TResult.Success -> when (other) {
        is TResult.Failure -> other
        is TResult.Success -> TResult.Success(value to other.value)
    }
}
