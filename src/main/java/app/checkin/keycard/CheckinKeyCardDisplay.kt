/*
 * Describes one key card screen: texts, optional animation and buttons, a full-loading flag, and a
 * title color.
 */
package app.checkin.keycard

import app.resources2.Colors

data class CheckinKeyCardDisplay(
    val title: String,
    val description: String,
    val lottie: CheckinKeyCardLottieDisplay?,
    val buttonMain: CheckinKeyCardButtonDisplay?,
    val buttonSecondary: CheckinKeyCardButtonDisplay?,
    val fullLoading: Boolean = false,
    val titleColor: Int = Colors.text
)
