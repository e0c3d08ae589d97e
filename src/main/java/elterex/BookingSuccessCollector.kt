/*
 * Handles a loaded form by storing it on the view model, then emitting its display mapping tagged
 * as booking success.
 */
package elterex

import oblanor.feedback.OblanorElteRexForm
import app.feedback.model.StayEventType

class BookingSuccessCollector(
    private val viewModel: ElteRexViewModel
) : suspend (OblanorElteRexForm) -> Unit {
    override suspend fun invoke(it: OblanorElteRexForm) {
        viewModel.form = it
        viewModel.mutableEvents.emit(
            viewModel.elteRexDisplayMapper.map(it, StayEventType.BOOKING_SUCCESS)
        )
    }
}
