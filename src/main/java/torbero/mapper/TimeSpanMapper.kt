package torbero.mapper

import java.time.LocalTime

import dining.torbero.TorbeRoTimeSpan

//TODO const file
class TimeSpanMapper {

    // Expects "HH:mm-HH:mm"; returns null when either side is missing.
    fun parseTimeSpan(timespan: String): TorbeRoTimeSpan? {

        // Any parts after a second "-" are ignored.
        timespan.split("-").let { timespanElements ->
            val start = timespanElements.getOrNull(0) ?: return null
            val end = timespanElements.getOrNull(1) ?: return null
            return TorbeRoTimeSpan(mapTime(start), mapTime(end))
        }
    }

    /**
     * "17:30" gives 17:30. Without ":", the whole value is the hour, so "17" gives 17:00.
     * Non-numeric parts throw NumberFormatException.
     */
    private fun mapTime(time: String): LocalTime =
        LocalTime.of(
            time.substringBefore(":").toInt(),
            time.substringAfter(":", "0").toInt(),
        )

    companion object
}
