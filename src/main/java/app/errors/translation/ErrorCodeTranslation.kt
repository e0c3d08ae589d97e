/*
 * Holds one error code with its description, tagged by error type.
 */
package app.errors.translation

data class ErrorCodeTranslation(
    val errorType: ErrorType,
    val errorCode: String,
    val errorDescription: String,
)
