package app.login.password.display

/**
 * Texts of the email + password login screen.
 */
data class PasswordDisplay(
    val subtitle: String,
    val inputHint: String,
    val helperText: String,
    val errorText: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
)
