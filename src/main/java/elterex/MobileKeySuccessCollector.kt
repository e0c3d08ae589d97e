/*
 * Handles a loaded form by storing it on the view model, then emitting its display mapping tagged
 * as mobile-key check-in success.
 */
package elterex

import oblanor.feedback.OblanorElteRexForm
import app.feedback.model.StayEventType

class MobileKeySuccessCollector(
    private val viewModel: ElteRexViewModel
) : suspend (OblanorElteRexForm) -> Unit {
    override suspend fun invoke(it: OblanorElteRexForm) {
        viewModel.form = it
        viewModel.mutableEvents.emit(
            viewModel.elteRexDisplayMapper.map(it, StayEventType.CHECKIN_SUCCESS_MOBILEKEY)
        )
    }
}
