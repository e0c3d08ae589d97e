/*
 * Awaits reservation details and builds room controls from the reservation state, the reservation
 * and its assigned room number, then pushes them with updateDisplay.
 */
package app.convenience.flow

import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.logger.Logger as AppLogger
import kotlinx.coroutines.Deferred

class RoomControlsBlock(
    private val reservationDeferred: Deferred<ReservationDetails?>,
    private val repository: ConvenienceFlowPresentationRepository,
    private val state: ReservationState,
) {
    suspend fun invoke() {
        val details = reservationDeferred.await()
        // Null details skip the update but still log.
        val room = details ?: run {
            AppLogger.log("updateDisplay room controls")
            return
        }
        val display = repository.getRoomControls(
            state = state,
            reservation = room.reservation,
            roomNumber = room.assignedRoom ?: "",
        )
        repository.updateDisplay(roomControlsDisplay = display)
        AppLogger.log("updateDisplay room controls")
    }
}
