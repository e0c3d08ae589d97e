package app.network.util

/**
 * The n-th Fibonacci number, counting fibonacci(0) = 0 and fibonacci(1) = 1.
 */
fun fibonacci(n: Int): Long {
    var previous = 0L
    var current = 1L
    repeat(n) {
        val next = previous + current
        previous = current
        current = next
    }
    return previous
}
