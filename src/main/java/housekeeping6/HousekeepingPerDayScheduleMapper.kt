/*
 * Builds the full, date-sorted list of per-day housekeeping attributes for a reservation. The
 * first and last dates from expandToDates get a HiddenSwitch entry. Each incoming attribute then
 * goes through isLockedForChange, judged against the current time in the hotel's city zone. When
 * that check returns true, the value is kept; when it returns false, OptIn and OptOut become their
 * locked variants.
 */
package housekeeping6

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.factories.GetTime
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute
import java.time.LocalDateTime
import java.time.ZoneId

class HousekeepingPerDayScheduleMapper(
    private val housekeepingReservationDateListMapper: ReservationDateMapper,
    private val getTime: GetTime,
) {

    /**
     * Returns true only for an in-house reservation that has both opt-in window times set, and
     * only for a date at least two days ahead, or for tomorrow while the current hotel time is
     * still before the window end. Example: with a window of 08:00–16:00 at 18:00 hotel time,
     * tomorrow yields false and the day after yields true.
     */
    private fun isLockedForChange(
        details: ReservationDetails,
        it: HousekeepingPerDayAttribute,
        today: LocalDateTime
    ): Boolean {
        // Only in-house reservations can still be changed
        return if (details.reservation.status == Reservation.ReservationStatus.IN_HOUSE) {
            val hotelTime = today.toLocalTime()

            // cleaningOptions may be null, and either bound may be missing; both cases return
            // false.
            val optInStart = details.hotelDetails.roomControlConfiguration.cleaningOptions?.optInWindowStartTime
            val optInEnd = details.hotelDetails.roomControlConfiguration.cleaningOptions?.optInWindowEndTime
            if (optInStart == null || optInEnd == null) {
                return false // No opt-in window, so no change
            }
            val isPast: Boolean = it.date.toEpochDay() < today.toLocalDate().toEpochDay()
            val isToday = it.date.toEpochDay() == today.toLocalDate().toEpochDay()
            // Tomorrow is excluded only when the window does not cross midnight (start not after
            // end) and the window end has already been reached today.
            val isTomorrow = (it.date.toEpochDay() == today.toLocalDate().toEpochDay() + 1L
                    && optInStart <= optInEnd
                    && hotelTime >= optInEnd)
            !(isPast || isToday || isTomorrow)
        } else {
            false // Not in house, so no change
        }
    }

    suspend fun map(
        details: ReservationDetails,
        attributes: List<HousekeepingPerDayAttribute>
    ): List<HousekeepingPerDayAttribute> {
        // expandToDates must return at least one date, because first() and last() throw on an
        // empty list.
        val dates = housekeepingReservationDateListMapper.expandToDates(details.reservation)
        val allDatesInReservation = mutableListOf<HousekeepingPerDayAttribute>()

        val timeZone = details.hotelDetails.hotel.city.timeZone
        // ZoneId.of throws if the city's time zone string is not a valid zone id.
        val today = getTime().withZoneSameInstant(ZoneId.of(timeZone)).toLocalDateTime()

        var existingItem = HousekeepingPerDayAttribute(
            date = dates.first(),
            value = HousekeepingOptStatus.HiddenSwitch,
        )
        allDatesInReservation.add(existingItem)

        // For a one-day reservation, first and last are the same date, so two identical
        // HiddenSwitch entries are added.
        existingItem = HousekeepingPerDayAttribute(
                date = dates.last(),
                value = HousekeepingOptStatus.HiddenSwitch,
            )
        allDatesInReservation.add(existingItem)

        attributes.forEach {
            // Only attributes equal to an entry already in the list are skipped, so an attribute
            // for a boundary date with a value other than HiddenSwitch is still added.
            if (!allDatesInReservation.contains(it)) {
                val locked: Boolean = isLockedForChange(details, it, today)
                val newItem: HousekeepingPerDayAttribute = HousekeepingPerDayAttribute(
                    date = it.date,
                    value = if (locked) it.value else {
                        when (it.value) {
                            HousekeepingOptStatus.OptIn -> HousekeepingOptStatus.OptInLocked
                            HousekeepingOptStatus.OptOut -> HousekeepingOptStatus.OptOutLocked
                            else -> it.value
                        }
                    }
                )
                allDatesInReservation.add(newItem)
            }
        }
        // sortedWith is stable, so entries sharing a date keep their insertion order, with the
        // HiddenSwitch entries ahead of incoming attributes.
        return allDatesInReservation.sortedWith(AttributeDateComparator())
    }

    class AttributeDateComparator : Comparator<HousekeepingPerDayAttribute> {

        override fun compare(o1: HousekeepingPerDayAttribute,
                             o2: HousekeepingPerDayAttribute): Int {
            return compareValues(o1.date, o2.date)
        }
    }
}
