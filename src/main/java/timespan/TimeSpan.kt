/*
 * Holds a start and end time of day; nothing checks that start precedes end.
 */
package timespan

import java.time.LocalTime

data class TimeSpan(
    val start: LocalTime,
    val end: LocalTime,
)
