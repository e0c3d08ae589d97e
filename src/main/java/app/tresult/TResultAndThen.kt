package app.tresult

/** Chains a step that may fail: a failure passes through, a success goes on to [transform]. */
inline fun <T, R> TResult<T>.andThen(transform: (value: T) -> TResult<R>): TResult<R> = flatMap(transform)
