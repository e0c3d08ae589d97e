/*
 * Reduces a list of error entities to one ErrorCode. findErrorDetails picks the entry whose Code
 * is "ErrorDetails", or else the first entry. resolveType then classifies that entry's Message. An
 * empty list gives GENERAL.
 */
package auth.errors

import app.common.result.ErrorCode
import com.ralretia.app.base_app.shared_data.ireckon.model.ErrorResponseEntity

class ErrorTypeResolver {
    private fun typeForMessage(error: String) = when {
        // Both prefixes are matched case-insensitively at the start of the Message and map to
        // TOO_MANY_ATTEMPTS; any other Message gives GENERAL.
        error.startsWith(ERROR_CODE_PHONE_NUMBER, ignoreCase = true) -> ErrorCode.TOO_MANY_ATTEMPTS
        error.startsWith(ERROR_CODE_RISK_ASSESSMENT, ignoreCase = true) -> ErrorCode.TOO_MANY_ATTEMPTS
        else -> ErrorCode.GENERAL
    }

    fun resolveType(errors: List<ErrorResponseEntity>): ErrorCode {
        val first = findErrorDetails(errors) ?: return ErrorCode.GENERAL
        return typeForMessage(first.Message)
    }

    fun findErrorDetails(errors: List<ErrorResponseEntity>): ErrorResponseEntity? {
        return errors.firstOrNull { it.Code == ERROR_DETAILS_CODE } ?: errors.firstOrNull()
    }

    private companion object {
        private const val ERROR_DETAILS_CODE = "ErrorDetails"
        private const val ERROR_CODE_PHONE_NUMBER = "P-BLOCK"
        private const val ERROR_CODE_RISK_ASSESSMENT = "I-Block"
    }
}
