/*
 * Declares a suspend call that fetches the current time as a zoned value wrapped in TResult.
 */
package time2

import app.tresult.TResult
import java.time.ZonedDateTime

interface ServerTimeSource {
    suspend fun fetchCurrentTime(): TResult<ZonedDateTime>
}
