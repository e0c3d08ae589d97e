package app.expiry

import app.tresult.TResult
import time2.ServerTimeSource
import java.time.ZonedDateTime

/**
 * Fetches the current time from the given repository.
 */
class ExpiryFetcher(private val repository: ServerTimeSource) {

    /**
     * Passes the repository's result through unchanged, with no caching or retry.
     */
    suspend fun load(): TResult<ZonedDateTime> {
        return repository.fetchCurrentTime()
    }


}
