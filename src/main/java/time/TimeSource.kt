/*
 * Abstracts a current time that callers read asynchronously and can set directly.
 */
package time

import java.time.ZonedDateTime

interface TimeSource {
    suspend fun getTime(): ZonedDateTime
    fun setTime(time: ZonedDateTime)
}
