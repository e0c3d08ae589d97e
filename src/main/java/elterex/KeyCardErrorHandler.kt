package elterex

import logging.Logger2

class KeyCardErrorHandler(
    private val viewModel: ElteRexViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // Emits an event with no form, then logs; the emit may suspend before logging.
        viewModel._event.emit(
            viewModel.elteRexMapper.map(null)
        )
        Logger2.e(e, "failed getting elterex")
    }
}
