/*
 * Turns an ErrorCodeTranslationEntity into an ErrorCodeTranslation, or null when the type matches
 * no ErrorType or a field is null.
 */
package com.ralretia.app.data.error.mapper

import com.ralretia.app.content.model.error.model.ErrorCodeTranslationEntity
import app.errors.translation.ErrorCodeTranslation
import app.errors.translation.ErrorType

class ErrorCodeMapper {
    /**
     * Each elvis return leaves the whole function, so a partial object is never built.
     */
    fun toError(entity: ErrorCodeTranslationEntity): ErrorCodeTranslation? {
        return ErrorCodeTranslation(
            errorType = ErrorType.values()
                .find { it.type == entity.errorType }
                ?: return null,
            errorCode = entity.errorCode ?: return null,
            errorDescription = entity.errorDescription ?: return null
        )
    }
}
