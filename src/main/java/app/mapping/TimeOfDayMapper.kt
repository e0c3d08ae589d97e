/*
 * Sorts a LocalDateTime into a TimeOfDay by hour alone: 0–5 night, 6–11 morning, 12–17 afternoon,
 * 18–23 evening, so 17:59 is afternoon.
 */
package app.mapping

import app.booking.options.TimeOfDay
import java.time.LocalDateTime

class TimeOfDayMapper {

    fun mapTimeOfDay(localDateTime: LocalDateTime): TimeOfDay {
        val currentHour = localDateTime.hour
        return when {
            currentHour in 0..5 -> TimeOfDay.NIGHT
            currentHour in 6..11 -> TimeOfDay.MORNING
            currentHour in 12..17 -> TimeOfDay.AFTERNOON
            else -> TimeOfDay.EVENING
        }
    }
}
