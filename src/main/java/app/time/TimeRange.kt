/*
 * Extension that checks whether a time lies within a TimeSpan.
 */
package app.time

import java.time.LocalTime
import timespan.TimeSpan

fun TimeSpan.containsTime(time: LocalTime): Boolean {
    // Both ends are inclusive, and when start is after end no time matches, so a span that wraps
    // midnight contains nothing.
    return time <= end && time >= start
}
