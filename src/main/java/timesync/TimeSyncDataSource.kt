package timesync

import app.clock.WallClock
import app.time2.EpochTimeRepository
import app.tresult.TResult
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import time.TimeSource

/**
 * The app's time: the device clock corrected by the offset to network (NTP) time, taken on the
 * first read that reaches the time server. Until one does, the device clock is used as it is.
 * setTime moves the app's time to the given moment from now on.
 */
class TimeSyncDataSource(
    private val epochTimeRepository: EpochTimeRepository,
    private val clock: WallClock,
) : TimeSource {

    @Volatile
    private var offsetMillis: Long? = null

    override suspend fun getTime(): ZonedDateTime {
        val offset = offsetMillis ?: when (val server = epochTimeRepository.fetchTimeInSeconds()) {
            is TResult.Success -> (server.value * 1000 - clock.now()).also { offsetMillis = it }
            is TResult.Failure -> 0L
        }
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(clock.now() + offset), ZoneOffset.UTC)
    }

    override fun setTime(time: ZonedDateTime) {
        offsetMillis = time.toInstant().toEpochMilli() - clock.now()
    }
}
