/*
 * Keeps the last sync as two stored longs: the estimated server time and the device time when it
 * was saved. It estimates the current server time by adding the device time that has passed since
 * then. Until onTimeSynced has stored a pair, or when the pair is over a week old, getServerTime
 * uses TimeSource instead.
 */
package app.base.peltator

import app.dining.TimeSyncListener
import app.logger.Logger as Logger2
import app.clock.WallClock
import storage.KeyValueStore
import time.TimeSource
import java.time.Instant
import java.util.Date

/**
 * Stores server/device time pairs in local storage when the time is synced (TimeSyncListener).
 * Uses them to calculate a server time for when it needs to make a jwt token.
 */
class TorbeRoTokenTimeDataRepository(
    private val storageRepository: KeyValueStore,
    private val timeRepository: TimeSource,
    private val getSystemTimeMillis: WallClock,
) : TimeSyncListener {
    override fun onTimeSynced(date: Date, requestTimeMs: Long) {
        val deviceTimestamp = getSystemTimeMillis.now()
        // This is the full round trip since the request began, and all of it is added to the
        // server date. For example, a server time of 1,000,000, a request at device time 500,000
        // and arrival at 500,300 store 1,000,300.
        val latency = deviceTimestamp - requestTimeMs

        Logger2.d("torbeRoTokenTime:SET server:" + date.toInstant().toEpochMilli() + " device:" + getSystemTimeMillis.now() + " latency:${latency}")
        storageRepository.putLong(
            CALLELIO_SERVER_TIME,
            date.toInstant().toEpochMilli() + latency
        )
        storageRepository.putLong(
            CALLELIO_DEVICE_TIME,
            deviceTimestamp
        )
    }

    suspend fun getServerTime(): Instant {
        val deviceNow = getSystemTimeMillis.now()
        val serverTimestamp = storageRepository.getLong(CALLELIO_SERVER_TIME, 0)
        val deviceTimestamp = storageRepository.getLong(CALLELIO_DEVICE_TIME, 0)
        // For example, with a stored server time of 1,000,300 and a device time of 500,300, a
        // device reading of 560,300 gives an estimate of 1,060,300.
        val millisPassedSinceDeviceTimestamp = deviceNow - deviceTimestamp
        val calculatedServerTime = serverTimestamp + millisPassedSinceDeviceTimestamp

        Logger2.d(
            "torbeRoTokenTime:GET devicenow:$deviceNow" +
                    " servertimestamp:$serverTimestamp" +
                    " deviceTimeStamp:$deviceTimestamp" +
                    " calculatedServerTime:$calculatedServerTime"
        )

        // stored pair is missing or older than 7 days
        val shouldUseLocalTime = serverTimestamp == 0L ||
                deviceTimestamp == 0L ||
                deviceTimestamp + 604_800_000L < deviceNow

        // Zero is the default returned when a key was never written, so zero means no pair has
        // been stored yet. 604,800,000 ms is seven days.
        if (shouldUseLocalTime) {
            return timeRepository.getTime().toInstant()
        }

        return Instant.ofEpochMilli(calculatedServerTime)
    }

    /**
     * Both methods share these storage keys. Renaming either key stops saved pairs from being
     * found.
     */
    companion object {
        private const val CALLELIO_SERVER_TIME = "CALLELIO_SERVER_TIME"
        private const val CALLELIO_DEVICE_TIME = "CALLELIO_DEVICE_TIME"
    }
}
