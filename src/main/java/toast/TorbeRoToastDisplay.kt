/*
 * Pairs a toast's text with the emoji shown beside it.
 */
package toast

import app.snackbar.Emoji

data class TorbeRoToastDisplay(val text: String, val emoji: Emoji)
