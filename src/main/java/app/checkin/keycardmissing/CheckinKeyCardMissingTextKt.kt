/*
 * Wraps a key-filled text object in a loader that resolves each field in the same order.
 */
package app.checkin.keycardmissing

import app.async.DataSourceLoader

fun CheckinKeyCardMissingText.toAsync(): DataSourceLoader<CheckinKeyCardMissingText> =
    CheckinKeyCardMissingTextBuilder(title, body, subtitle, buttonContinue, buttonPause)
