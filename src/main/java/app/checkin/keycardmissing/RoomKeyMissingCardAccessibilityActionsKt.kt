/*
 * Wraps an actions object's two keys in a loader that resolves them through a source.
 */
package app.checkin.keycardmissing

import app.async.DataSourceLoader

fun RoomKeyMissingCardAccessibilityActions.toAsync(): DataSourceLoader<RoomKeyMissingCardAccessibilityActions> =
    RoomKeyMissingCardAccessibilityActionsBuilder(continueButton, closeButton)
