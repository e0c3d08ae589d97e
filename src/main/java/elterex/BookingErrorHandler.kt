package elterex

import logging.Logger2

class BookingErrorHandler(
    private val viewModel: ElteRexViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // Even on failure an event is emitted, with no form; the error is logged after the emit
        // returns.
        viewModel._event.emit(
            viewModel.elteRexMapper.map(null)
        )
        Logger2.e(e, "failed getting elterex")
    }
}
