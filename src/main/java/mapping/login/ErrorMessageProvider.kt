/*
 * Turns login errors into display text through CMErrorMessageMapper, and returns null for
 * cancellations.
 */
package mapping.login

import app.common.result.ApiException
import app.common.result.ErrorCode
import presentation.error.CMErrorMessageMapper

class ErrorMessageProvider(
    private val errorMapper: CMErrorMessageMapper
) {

    suspend fun toErrorMessage(error: Throwable): String? {
        // A Throwable that is not an ApiException gives a null code, so it falls to the mapper.
        return when ((error as? ApiException)?.error) {
            ErrorCode.CANCELLED -> {
                null
            }

            else -> {
                errorMapper.map(error)
            }
        }
    }

    suspend fun messageOrFallback(message: String?): String? {
        // Null or blank text is replaced by the mapper's message for a bare
        // IllegalArgumentException.
        return message?.takeUnless(String::isBlank)
            ?: errorMapper.map(IllegalArgumentException())
    }
}
