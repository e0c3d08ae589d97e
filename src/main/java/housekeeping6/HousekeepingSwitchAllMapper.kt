/*
 * Applies a "switch all" toggle to per-day housekeeping attributes. From today's date in the
 * hotel's zone onward, checking it turns OptOut into OptIn, and unchecking it turns OptIn into
 * OptOut. Earlier days and every other status, including locked ones, are returned unchanged.
 */
package housekeeping6

import app.checkin4.Reservation
import app.factories.GetTime
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute
import java.time.ZoneId

class HousekeepingSwitchAllMapper(
    private val getTime: GetTime,
) {
    suspend fun map(isChecked: Boolean,
                    reservation: Reservation,
                    oldAttributes: List<HousekeepingPerDayAttribute>
    ): List<HousekeepingPerDayAttribute>  {
        val time = getTime()
        // Only dates strictly before this limit are protected, so today itself can still flip.
        val optInDateLimit = time
            .withZoneSameInstant(ZoneId.of(reservation.hotel.city.timeZone))
            .toLocalDate()

        // Days before the limit keep their value
        val attributes = oldAttributes.map {
            when (it.value) {
                HousekeepingOptStatus.OptIn -> {
                    when  {
                        // Example: unchecked, with an OptIn date on or after the limit, the value
                        // becomes OptOut; if the date is before the limit, it stays OptIn.
                        isChecked || it.date < optInDateLimit -> it
                        else -> it.copy(value = HousekeepingOptStatus.OptOut)
                    }
                }
                HousekeepingOptStatus.OptOut -> {
                    when {
                        !isChecked || it.date < optInDateLimit -> it
                        else -> it.copy(value = HousekeepingOptStatus.OptIn)
                    }
                }
                else -> it
            }
        }
        return attributes
    }
}
