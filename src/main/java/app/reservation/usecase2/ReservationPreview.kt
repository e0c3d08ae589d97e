/*
 * Holds a summary of one reservation. The secondary guest, the source and both role flags are
 * nullable, so code that reads them must handle their absence.
 */
package app.reservation.usecase2

import app.checkin4.Guest
import app.hotel4.Hotel
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.time.ZonedDateTime

data class ReservationPreview(
    val identifier: ReservationID,
    val primaryGuest: Guest,
    val secondaryGuest: Guest?,
    val segmentCode: String,
    val hotel: Hotel,
    val checkinDate: ZonedDateTime,
    val checkoutDate: ZonedDateTime,
    val source: String?,
    val primaryRoleAllowed: Boolean?,
    val secondaryRoleAllowed: Boolean?,
)
