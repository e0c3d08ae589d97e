/*
 * Turns the five stored keys into a CheckinKeyCardMissingText by passing each one through the
 * caller's suspend source function.
 */
package app.checkin.keycardmissing

import app.async.DataSourceLoader

data class CheckinKeyCardMissingTextBuilder(
    private val title: String,

    private val body: String,

    private val subtitle: String,

    private val buttonContinue: String,

    private val buttonPause: String,
) : DataSourceLoader<CheckinKeyCardMissingText> {
    override suspend fun fetch(source: suspend (String) -> String): CheckinKeyCardMissingText {
        // Calls source one at a time in constructor order; if any call throws, fetch returns no
        // partial text object.
        return CheckinKeyCardMissingText(
            source(title),
            source(body),
            source(subtitle),
            source(buttonContinue),
            source(buttonPause),
        )
    }
}
