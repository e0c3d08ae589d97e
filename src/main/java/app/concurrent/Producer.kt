package app.concurrent

/**
 * Produces a value each time it is invoked.
 */
fun interface Producer<out T> {
    operator fun invoke(): T
}
