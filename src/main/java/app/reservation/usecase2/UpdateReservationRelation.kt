/*
 * Sends the chosen guest relation for a previewed reservation to the repository. Amadeus
 * identifiers fail with UnsupportedOperationException and make no call.
 */
package app.reservation.usecase2

import app.checkin4.Reservation.GuestRelation
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class UpdateReservationRelation(
    private val ralbelorReservationRepository: ReservationApi,
) {
    suspend fun updateRelation(
        reservationPreview: ReservationPreview,
        relation: GuestRelation,
    ): TResult<Unit> =
        when (reservationPreview.identifier) {
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
            is ReservationID.Ralbelor -> ralbelorReservationRepository.updateGuestRelation(
                id = reservationPreview.identifier.id,
                lastName = reservationPreview.primaryGuest.lastName,
                claim = relation == GuestRelation.GUEST_SECONDARY,
            )
        }
}
