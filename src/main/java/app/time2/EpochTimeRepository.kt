/*
 * Reads the current time from TrueTimeService in milliseconds and returns it as whole seconds
 * inside a TResult. A failure from the service is passed through unchanged.
 */
package app.time2

import app.tresult.TResult
import app.tresult.of
import java.util.concurrent.TimeUnit
import truetime.TrueTimeService

class EpochTimeRepository(
    private val trueTimeService: TrueTimeService,
) {
    suspend fun fetchTimeInSeconds(): TResult<Long> = getTimeInSeconds()

    private suspend fun getTimeInSeconds(): TResult<Long> =
        when (val result = trueTimeService.nowInMilliseconds()) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.of {
                val milliseconds = result.value
                // The conversion truncates, so 1999 milliseconds becomes 1 second.
                TimeUnit.MILLISECONDS.toSeconds(milliseconds)
            }
        }
}
