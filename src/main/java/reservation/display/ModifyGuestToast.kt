/*
 * Immutable value holding an emoji, a message and an optional chat message.
 */
package reservation.display

import app.snackbar.Emoji

data class ModifyGuestToast(
    val emoji: Emoji,
    val message: String,
    val chatMessage: String?,
)
