/*
 * Passes each received ReservationDetails on to the view model's requestBookingSuccess.
 */
package elterex

import app.checkin4.ReservationDetails

class ReservationDetailsCollector(
    private val viewModel: ElteRexViewModel,
) : suspend (ReservationDetails) -> Unit {
    override suspend fun invoke(it: ReservationDetails) {
        viewModel.requestBookingSuccess(it)
    }
}
