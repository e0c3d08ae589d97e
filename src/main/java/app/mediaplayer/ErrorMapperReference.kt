package app.mediaplayer

import app.dialog.DialogType
import app.error.mapping.ErrorMapper

class ErrorMapperReference(
    private val receiver: ErrorMapper
) : (Throwable) -> DialogType {
    /**
     * Adapts ErrorMapper.toErrorType into a plain function for result chains.
     */
    override fun invoke(error: Throwable): DialogType = receiver.toErrorType(error)
}
