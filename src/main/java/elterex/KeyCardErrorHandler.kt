/*
 * On failure, emits the mapper's output for a null form, then logs the throwable.
 */
package elterex

import app.logger.Logger as Logger2

class KeyCardErrorHandler(
    private val viewModel: ElteRexViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.mutableEvents.emit(
            viewModel.elteRexDisplayMapper.map(null)
        )
        Logger2.e(e, "failed getting elterex")
    }
}
