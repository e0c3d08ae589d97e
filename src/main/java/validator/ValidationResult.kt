package validator

/**
 * The result of validating a user-entered passport scanning input field.
 *
 * @property isValid The outcome of the validation. If true, [errorMessage] will be null. If false, [errorMessage] will be non-null.
 * @property errorMessage A localized error message to present when a validation error occurs for the corresponding input field, otherwise null.
 */
data class ValidationResult(
    val isValid: Boolean,
    val errorMessage: String?
)
