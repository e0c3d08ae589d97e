package app.mediaplayer

import com.ralretia.app.common_presentation.component.error.CMErrorType
import app.error.mapping.ErrorMapper

class ErrorMapperReference(
    private val receiver: ErrorMapper
) : (Throwable) -> CMErrorType {
    /**
     * Adapts ErrorMapper.map into a plain function for result chains.
     */
    override fun invoke(error: Throwable): CMErrorType = receiver.map(error)
}
