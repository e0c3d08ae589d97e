package app.factories

import java.time.ZonedDateTime
import time.TimeSource

/**
 * The current time as the app's time source keeps it (synced with the server where it could be).
 */
class GetTime internal constructor(private val timeSource: TimeSource) {
    suspend operator fun invoke(): ZonedDateTime = timeSource.getTime()
}
