/*
 * Marks a span all-day if it starts at midnight and lasts at least 1439 minutes.
 */
package app.torbero.mapper

import dining.torbero.TorbeRoTimeSpan
import java.time.Duration

fun TorbeRoTimeSpan.isAllDay() =
    start.hour == 0 && start.minute == 0 && Duration.between(start, end).toMinutes() >= 1439L
