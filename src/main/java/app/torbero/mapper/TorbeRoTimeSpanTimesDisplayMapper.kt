/*
 * Turns an opening time span into display text: a translated all-day label when the span covers
 * the whole day, otherwise a start-to-end range of localized times.
 */
package app.torbero.mapper

import app.translation.InstantTranslate
import dining.torbero.TorbeRoTimeSpan
import java.time.LocalTime
import locale.LocalizedDateTimeFormatter

class TimeSpanDisplayMapper(
    private val translate: InstantTranslate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {

    suspend fun map(timeSpan: TorbeRoTimeSpan): String {
        return if (timeSpan.isAllDay()) {
            translate("fnb.opening_times.all_day")
        } else {
            "${timeSpan.start.mapTime()} - ${timeSpan.end.mapTime()}"
        }
    }

    private suspend fun LocalTime.mapTime(): String {
        // Uses a 12-hour pattern with a dot separator and uppercases it, so 17:30 in an English
        // locale becomes "5.30 PM".
        val dateFormatter = localizedDateTimeFormatter.ofPattern("h.mm a")
        return format(dateFormatter).uppercase()
    }

    private companion object
}
