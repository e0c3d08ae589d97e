package app.checkmail.display

/**
 * Texts of the reset-password screen: detail is the infobox title and message the infobox text (the
 * profile's email); isSent tells whether the reset mail went out.
 */
data class ResetPasswordDisplay(
    val title: String,
    val status: String,
    val detail: String,
    val message: String?,
    val sendButtonText: String,
    val openMailText: String,
    val isSent: Boolean,
)
