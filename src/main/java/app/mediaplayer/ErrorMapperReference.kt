package app.mediaplayer

import app.dialog.CMErrorType
import app.error.mapping.ErrorMapper

class ErrorMapperReference(
    private val receiver: ErrorMapper
) : (Throwable) -> CMErrorType {
    /**
     * Adapts ErrorMapper.map into a plain function for result chains.
     */
    override fun invoke(error: Throwable): CMErrorType = receiver.map(error)
}
