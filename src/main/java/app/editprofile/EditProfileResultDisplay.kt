/*
 * Outcome of a profile edit, with toast text, an optional emoji and a success flag.
 */
package app.editprofile

import app.snackbar.Emoji

data class EditProfileResultDisplay(
    val toastMessage: String,
    val toastEmoji: Emoji?,
    val success: Boolean,
)
