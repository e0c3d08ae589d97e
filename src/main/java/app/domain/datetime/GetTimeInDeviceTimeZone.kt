/*
 * Returns the current instant from GetTime shifted to the device's default zone, unchanged in
 * time.
 */
package app.domain.datetime

import app.factories.GetTime
import java.time.ZoneId
import java.time.ZonedDateTime

class GetTimeInDeviceTimeZone(private val getTime: GetTime) {
    suspend operator fun invoke(): ZonedDateTime =
        getTime().withZoneSameInstant(ZoneId.systemDefault())
}
