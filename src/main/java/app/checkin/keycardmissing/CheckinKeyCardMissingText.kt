/*
 * Holds the five no-keycard screen strings; the defaults are keys that the builder later resolves
 * through a source.
 */
package app.checkin.keycardmissing

data class CheckinKeyCardMissingText(
    val title: String = "no_keycard.title",
    val body: String = "no_keycard.body",
    val subtitle: String = "no_keycard.subtitle",
    val buttonContinue: String = "no_keycard.button.continue",
    val buttonPause: String = "no_keycard.button.home",
)
