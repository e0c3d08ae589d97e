package app.convenience.flow

import app.checkin4.ReservationDetails
import app.tresult.getOrNull
import kotlinx.coroutines.Deferred

/**
 * Checks if charge to room is available for the reservation.
 */
class ChargeToRoomCheck(
    private val details: Deferred<ReservationDetails?>,
    private val repository: ConvenienceFlowPresentationRepository
) {
    suspend operator fun invoke(): Boolean {
        // Without reservation details, charge to room is reported as unavailable.
        val reservation = details.await() ?: return false
        // A failed check also counts as unavailable.
        return repository.can_charge_to_room.canChargeDetails(reservation).getOrNull() == true
    }
}
