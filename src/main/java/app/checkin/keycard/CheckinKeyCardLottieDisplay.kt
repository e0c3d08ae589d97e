/*
 * Names an animation file and whether it plays in a loop.
 */
package app.checkin.keycard

data class CheckinKeyCardLottieDisplay(
    val file: String,
    val loop: Boolean
)
