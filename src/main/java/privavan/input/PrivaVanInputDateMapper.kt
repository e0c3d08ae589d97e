/*
 * Formats a calendar's instant as day, abbreviated month and four-digit year, in that calendar's
 * own time zone.
 */
package privavan.input

import java.util.Calendar
import locale.LocalizedDateTimeFormatter

class PrivaVanInputDateMapper(
        private val formatter: LocalizedDateTimeFormatter,
) {
    suspend fun map(calendar: Calendar): String {
        return formatter.ofPattern("dd MMM yyyy")
                .withZone(calendar.timeZone.toZoneId())
                .format(calendar.toInstant())
    }
}
