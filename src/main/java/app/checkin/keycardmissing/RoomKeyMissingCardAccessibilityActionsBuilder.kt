/*
 * Resolves the continue and close keys into accessibility action text through the suspend source
 * the caller supplies.
 */
package app.checkin.keycardmissing

import app.async.DataSourceLoader

data class RoomKeyMissingCardAccessibilityActionsBuilder(
    private val continueButton: String,
    private val closeButton: String,
) : DataSourceLoader<RoomKeyMissingCardAccessibilityActions> {
    override suspend fun fetch(source: suspend (String) -> String): RoomKeyMissingCardAccessibilityActions {
        // Source runs for continueButton first and then closeButton; if either call throws, the
        // fetch fails.
        return RoomKeyMissingCardAccessibilityActions(
            source(continueButton),
            source(closeButton),
        )
    }
}
