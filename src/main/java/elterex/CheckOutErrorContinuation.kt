package elterex

import app.logger.Logger as AppLogger

private class CheckOutErrorContinuation(
    private val viewModel: ElteRexViewModel
) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(error: Throwable) {
        // No form could be loaded, so the mapper is given none
        viewModel.mutableEvents.emit(viewModel.elteRexDisplayMapper.map(null))
        // Logged only after the null-form event has been emitted; the error is not rethrown.
        AppLogger.e(error, "failed getting elterex")
    }

}
