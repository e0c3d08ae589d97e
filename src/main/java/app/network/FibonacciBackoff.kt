/*
 * Holds the retry state for a backoff whose delay comes from fibonacci of the attempt count in
 * seconds. The attempt value is capped at ceiling when computing the delay, and a maxRetry of -1
 * allows retries without limit.
 */
package app.network

import app.network.util.fibonacci

data class FibonacciBackoff(private val maxRetry: Int = 5, private val ceiling: Int = 5) {

    companion object

    private var attempt = 0

    private val cappedAttempt: Int
        get() = if (attempt < ceiling) attempt else ceiling

    fun delayMillis(): Long = fibonacci(cappedAttempt) * 1_000L

    /**
     * Returns the attempt value from before the increment.
     */
    fun incrementAttempt(): Int = attempt++

    fun reset(): FibonacciBackoff = apply { attempt = 0 }

    fun canRetry(): Boolean = maxRetry == -1 || attempt < maxRetry
}
