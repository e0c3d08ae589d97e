package checkinerror

import app.snackbar.Emoji

/** A toast raised in the check-in flow: its text, an optional chat line and the emoji it shows. */
data class CheckInError(
    val message: String,
    val chatMessage: String? = null,
    val type: Emoji = Emoji.ERROR,
)
