/*
 * Awaits reservation details, maps saved check-in states to a current step, resolves a form key
 * from the constant keys and loads that form; only when every step yields a value is a display
 * mapped from form, step and reservation identifier and pushed with updateDisplay.
 */
package app.convenience.flow

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.logger.Logger as AppLogger
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.of
import kotlinx.coroutines.Deferred

/**
 * Shows check-in elterex only for an in-house reservation that has a saved check-in step and
 * a resolvable feedback form.
 */
class CheckinElterexBlock(
    private val reservationDeferred: Deferred<ReservationDetails?>,
    private val repository: ConvenienceFlowPresentationRepository,
) {
    suspend fun invoke() {
        // A null details result or null reservation ends the block without logging, unlike the
        // later exits.
        val reservation = reservationDeferred.await()?.reservation ?: return
        val states = repository.savedStates.getCheckinStates(reservation.identifier)
        val lastStep = states?.let { repository.ixmeRenStepMapper.getCurrentStep(it) }
        if (reservation.status != Reservation.ReservationStatus.IN_HOUSE || lastStep == null) {
            AppLogger.log("updateDisplay checkin elterex - details")
            return
        }
        // Success passes through; Failure becomes a result built by TResult.of from a block that
        // rethrows its exception, so getOrNull below gives null and the block stops.
        val secondaryKeyResult = when (val result = repository.oblanorConstantKeys()) {
            is TResult.Success -> result
            is TResult.Failure -> TResult.of { throw result.exception }
        }

        val formIdentifier = secondaryKeyResult.getOrNull()?.oblanorElterexFailedCheckinKey
            ?: run {
                AppLogger.log("updateDisplay checkin elterex - details")
                return
            }

        val formResult = repository.elteRexForm.execute(formIdentifier)
        val form = formResult.getOrNull()
            ?: run {
                AppLogger.log("updateDisplay checkin elterex - details")
                return
            }
        val display = repository.checkinElteRexDisplayMapper.map(form, lastStep, reservation.identifier)
        repository.updateDisplay(elterex = display)
        AppLogger.log("updateDisplay checkin elterex - details")
    }
}
