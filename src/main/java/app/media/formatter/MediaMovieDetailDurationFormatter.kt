/*
 * Formats a millisecond count as whole hours and two-digit minutes, each followed by a translated
 * abbreviation.
 */
package app.media.formatter

import app.translate.Translate
import java.time.Duration

class MediaMovieDetailDurationFormatter(
    private val translate: Translate
) {

    suspend fun format(milliseconds: Int): String {
        val realDuration = Duration.ofMillis(milliseconds.toLong())
        val hour = realDuration.toHours()
        // Whole hours are removed first and leftover seconds are dropped, so 5,430,000 ms gives 1
        // hour and 30 minutes.
        val minutes = realDuration.minusHours(hour).toMinutes()

        return "%1d${translate.translate("time.hour_abbreviation")} %02d${translate.translate("time.minute_abbreviation")}".format(hour, minutes)
    }

    companion object
}
