package app.network8

import kotlin.time.Duration

/** Tracks retry attempts and the delay before the next one. */
interface RetryManager {
    val attempts: Int
    val currentDelay: Duration
    /**
     * Records an attempt and moves currentDelay to the next wait.
     */
    fun backoff()
    fun hasRetriesLeft(): Boolean
}
