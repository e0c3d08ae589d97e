/*
 * Breakfast hours for a hotel; the promotion window, name and description may be absent.
 */
package app.hotel4

import java.time.LocalTime
import timespan.TimeSpan

data class HotelBreakfastConfiguration(
    val startTime: LocalTime,
    val endTime: LocalTime,
    val promotionWindow: TimeSpan?,
    val name: String?,
    val description: String?,
)
