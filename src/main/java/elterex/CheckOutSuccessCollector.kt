/*
 * Receives a loaded form, saves it in the view model's form field, then emits the display mapper's
 * output for it, typed CHECKOUT_SUCCESS, on mutableEvents.
 */
package elterex

import app.feedback.model.StayEventType
import oblanor.feedback.OblanorElteRexForm

private class CheckOutSuccessCollector(
    private val viewModel: ElteRexViewModel
) : suspend (OblanorElteRexForm) -> Unit {

    override suspend operator fun invoke(feedback: OblanorElteRexForm) {
        viewModel.form = feedback
        viewModel.mutableEvents.emit(
                viewModel.elteRexDisplayMapper.map(
                        form = feedback,
                        type = StayEventType.CHECKOUT_SUCCESS
                )
        )
    }

}
