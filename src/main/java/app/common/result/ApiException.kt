package app.common.result

/**
 * Exception carrying an [ErrorCode], giving a common type for global error handling.
 * Customization of the error message to show on screen is from the [error] attribute.
 *
 * @param error presentation required, can be anything the UI need to decide what to show to the user
 * @param description raw description of the error
 * @param code raw code of the error
 */
open class ApiException(
    open val error: ErrorCode,
    open val description: String? = null,
    open val code: String? = null): Exception()
