package app.network8

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Under BackoffRetryManager the delay starts at 1.5s and doubles: 3s, 6s, 12s.
 */
class RetryManagerOptions(
    /** The number of retries before giving up. */
    val maxRetries: Int = 4,
    /** The initial duration to wait between retries. */
    val initialDuration: Duration = 1.5.seconds
)
