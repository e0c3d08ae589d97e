/*
 * Tracks a passport check-in success for the reservation, but only when the passport scanned for
 * its primary guest role is recorded.
 */
package checkin.keycard

import app.seltazo.GuestType
import app.checkin4.Reservation
import kotlin.Unit

/**
 * Handler that tracks primary guest check-in completion.
 */
internal class CheckInPrimaryCardHandler(
    private val viewModel: CheckinKeyCardViewModel,
    private val reservation: Reservation
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // Any other outcome skips tracking, with nothing reported.
        if (viewModel.passportScanned.isScannedForRole(reservation.identifier, GuestType.PRIMARY)) {
            viewModel.tracker.trackPassportCheckinSuccess()
        }
    }
}
