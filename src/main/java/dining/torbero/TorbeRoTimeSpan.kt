/*
 * A start and an end local time of day, with no date.
 */
package dining.torbero

import java.time.LocalTime

data class TorbeRoTimeSpan(val start: LocalTime, val end: LocalTime)
