/*
 * Returns network-synced time in milliseconds: each call switches to the IO dispatcher,
 * initializes TrueTime against an NTP host if needed, then reads its time, with the outcome
 * wrapped in a TResult.
 */
package truetime

import app.tresult.TResult
import app.tresult.runCatching
import com.instacart.library.truetime.TrueTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrueTimeService {

    /**
     * Kept for the life of the instance and never reset, so with a limit of 2, the fourth call
     * that finds TrueTime still uninitialized throws.
     */
    private var retryCount = 0

    private fun initializeWithRetry() {
        if (!isInitialized()) {
            if (retryCount > MAX_RETRY_COUNT) {
                throw IllegalStateException("Failed to initialize TrueTime after $MAX_RETRY_COUNT tries")
            }

            retryCount++

            syncWithNtp()
        }
    }

    private fun syncWithNtp() {
        TrueTime.build()
            .withNtpHost("time.google.com")
            .withConnectionTimeout(5 * 1000)
            .initialize()
    }

    private fun isInitialized(): Boolean = TrueTime.isInitialized()

    suspend fun nowInMilliseconds(): TResult<Long> =
        withContext(Dispatchers.IO) {
            TResult.runCatching {
                initializeWithRetry()
                TrueTime.now().time
            }
        }

    private companion object {
        const val MAX_RETRY_COUNT = 2
    }
}
