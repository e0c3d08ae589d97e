/*
 * Maps a time of day to a video resource id, and a null time gives null.
 */
package app.convenience.mapper

import app.booking.options.TimeOfDay
import app.errors.IconResources

class TimeOfDayIconMapper {

    fun toIconResource(timeOfDay: TimeOfDay?): Int? = when (timeOfDay) {
        TimeOfDay.MORNING -> IconResources.morningNightVideo
        TimeOfDay.AFTERNOON -> IconResources.afternoonVideo
        TimeOfDay.EVENING -> IconResources.eveningVideo
        // Night reuses the morning video, because no separate night resource is used here.
        TimeOfDay.NIGHT -> IconResources.morningNightVideo
        null -> null
    }
}
