/*
 * Snackbar settings; CMSnackbar.makeFromData uses duration only when it equals LENGTH_INDEFINITE.
 */
package app.snackbar

data class CMSnackbarData(
    val text: String? = null,
    val emoji: Emoji = Emoji.ERROR,
    val duration: Int = 5000,
    val isSuccess: Boolean = false,
    val description: String? = null,
)
