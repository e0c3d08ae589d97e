package app.dining

import java.util.Date

/**
 * Callback receiving a date together with the time of the request.
 */
interface TimeSyncListener {
    /**
     * @param date The received date.
     * @param requestTimeMs The request time in milliseconds.
     */
    fun onTimeSynced(date: Date, requestTimeMs: Long)
}
