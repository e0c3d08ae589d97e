package app.factories

import time.TimeSource
import java.time.ZonedDateTime

/**
 * The current time as the app's time source gives it. Callers read it as getTime(), getTime.getTime()
 * or getTime.now(); all three give the same value.
 */
class GetTime internal constructor(private val timeSource: TimeSource) {
    suspend operator fun invoke(): ZonedDateTime = timeSource.getTime()

    suspend fun getTime(): ZonedDateTime = invoke()

    suspend fun now(): ZonedDateTime = invoke()
}
