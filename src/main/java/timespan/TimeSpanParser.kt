/*
 * Parses text such as "9:30-17" into a TimeSpan.
 */
package timespan

import java.time.LocalTime

class TimeSpanParser {

    /**
     * Minutes default to 0 when there is no colon, so " 17 " gives 17:00; non-numeric or
     * out-of-range parts throw.
     */
    private fun mapToLocalTime(time: String): LocalTime {
        return LocalTime.of(
            time.substringBefore(':').trim().toInt(),
            time.substringAfter(':', "0").trim().toInt(),
        )
    }

    /**
     * Returns null when the text has no dash; anything after a second dash is ignored, so
     * "8-12-14" gives 08:00 to 12:00.
     */
    fun parseSpan(span: String): TimeSpan? {
        val parts = span.split("-")
        val start = parts.getOrNull(0) ?: return null
        val end = parts.getOrNull(1) ?: return null
        return TimeSpan(
            start = mapToLocalTime(start),
            end = mapToLocalTime(end),
        )
    }
}
