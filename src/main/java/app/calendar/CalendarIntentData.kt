/*
 * Carries one calendar event's title, location, epoch-millisecond times and all-day flag.
 */
package app.calendar

data class CalendarIntentData(
    val title: String,
    val location: String,
    val beginTimeMillis: Long,
    val endTimeMillis: Long,
    val isAllDay: Boolean,
)
