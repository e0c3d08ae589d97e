package app.concurrent

/**
 * A deferred value: invoke() computes it.
 */
fun interface Thunk<out T> {
    operator fun invoke(): T
}
