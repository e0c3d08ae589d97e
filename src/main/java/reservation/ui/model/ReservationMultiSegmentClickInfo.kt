/*
 * Carries the reservation id, reserved flag and an optional color resource for a segment click.
 */
package reservation.ui.model

import androidx.annotation.ColorRes
import com.ralretia.app.domain.reservation.model.keep.ReservationID

data class ReservationMultiSegmentClickInfo(
    val reservationId: ReservationID,
    val isReserved: Boolean,
    @ColorRes val color: Int?
)
