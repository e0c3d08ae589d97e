/*
 * Tracks retries with exponential backoff: each backoff call counts an attempt and doubles the
 * delay.
 */
package app.network8

import kotlin.time.Duration

class BackoffRetryManager(private val options: RetryManagerOptions) : RetryManager {

    override var attempts: Int = 0
        private set

    override var currentDelay: Duration = options.initialDuration
        private set

    override fun backoff() {
        attempts++
        currentDelay = currentDelay * 2
    }

    override fun hasRetriesLeft(): Boolean {
        return attempts <= options.maxRetries
    }
}
