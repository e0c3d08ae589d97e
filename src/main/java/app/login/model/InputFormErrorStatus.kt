package app.login.model

/**
 * Wraps one optional input, so errorCount is always 0 or 1.
 */
data class InputFormErrorStatus(
    val input: String?,
) {
    // Counts the entries whose input is filled in
    val errorCount: Int
        get() = listOf(input.isNullOrEmpty()).count { !it }

    val isValid: Boolean
        get() = errorCount == 0
}
