package app.checkin.kiosk

import app.async.DataSourceLoader

/**
 * Copies the key strings unchanged so fetch can resolve them later.
 */
fun CheckinKeyCardKioskText.toCheckinKeyCardKioskTextSource(): DataSourceLoader<CheckinKeyCardKioskText> =
    CheckinKeyCardKioskTextSource(
        title = title,
        body = body,
        ambassadorTitle = ambassadorTitle,
        ambassadorBody = ambassadorBody,
        button = button
    )
