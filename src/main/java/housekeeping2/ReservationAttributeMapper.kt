/*
 * Converts per-day housekeeping attributes to and from reservation attribute entities, using the
 * date at midnight as the entity's code. toEntity folds locked and past statuses into storable
 * ones. toAttribute reverses the mapping and returns null for any entity whose type, date or value
 * can't be read or matched. The round trip is lossy: a past or locked-out status comes back as a
 * different status.
 */
package housekeeping2

import app.date.LocalDateFormatter
import com.ralretia.app.base_app.shared_data.housekeeping.model.ReservationAttributeEntity
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute

class ReservationAttributeMapper(private val datemapper: LocalDateFormatter) {

    fun toEntity(attribute: HousekeepingPerDayAttribute): ReservationAttributeEntity {
        val date = datemapper.formatDateAtMidnight(attribute.date)
        return ReservationAttributeEntity(
            Code = date,
            Value = when(attribute.value) {
                // Past and locked-out states are never stored as such: OptOutLocked and OptOutPast
                // both store OptOut's value, and OptInPast stores OptInLocked's value.
                HousekeepingOptStatus.OptOutLocked -> HousekeepingOptStatus.OptOut.value
                HousekeepingOptStatus.OptInPast -> HousekeepingOptStatus.OptInLocked.value
                HousekeepingOptStatus.OptOutPast -> HousekeepingOptStatus.OptOut.value
                else -> attribute.value.value
            },
            Type = "Housekeeping",
        )
    }

    fun toAttribute(entity: ReservationAttributeEntity): HousekeepingPerDayAttribute? {
        // Case-insensitive prefix check, so any type beginning with "housekeeping" in any case
        // passes; a null Type gives null, which fails the != true test.
        if (entity.Type?.startsWith("Housekeeping", true) != true)
            return null
        val date = entity.Code?.let { datemapper.parseLocalDateTime(it) }?.toLocalDate()
            ?: return null
        val optOutStatusString = entity.Value
            ?: return null
        val optOutStatus = findOptStatus(optOutStatusString)
            ?: return null
        return HousekeepingPerDayAttribute(date, optOutStatus)
    }

    /**
     * OptInPast and OptOutPast are not in this list, so reading never yields them; an unmatched
     * value makes toAttribute return null.
     */
    private fun findOptStatus(value: String): HousekeepingOptStatus? {
        return listOf(
            HousekeepingOptStatus.OptIn,
            HousekeepingOptStatus.OptInLocked,
            HousekeepingOptStatus.OptOut,
            HousekeepingOptStatus.OptOutLocked,
            HousekeepingOptStatus.IGNORE,
        ).find { it.value == value }
    }

    companion object
}
