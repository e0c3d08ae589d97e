package app.checkin.error

import app.snackbar.Emoji

/** An error shown in the check-in flow as a snackbar: its message, emoji and optional chat line. */
data class ErrorToast(
    val message: String,
    val emoji: Emoji,
    val chatMessage: String? = null
)
