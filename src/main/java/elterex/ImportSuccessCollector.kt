/*
 * Receives a loaded form, keeps it as the view model's form, then emits the display mapping for it
 * with type IMPORT_BOOKING_SUCCESS on mutableEvents.
 */
package elterex

import app.feedback.model.StayEventType
import oblanor.feedback.OblanorElteRexForm

private class ImportSuccessCollector(
    private val viewModel: ElteRexViewModel
) : suspend (OblanorElteRexForm) -> Unit {

    override suspend operator fun invoke(feedback: OblanorElteRexForm) {
        viewModel.form = feedback
        viewModel.mutableEvents.emit(
                viewModel.elteRexDisplayMapper.map(
                        form = feedback,
                        type = StayEventType.IMPORT_BOOKING_SUCCESS
                )
        )
    }

}
