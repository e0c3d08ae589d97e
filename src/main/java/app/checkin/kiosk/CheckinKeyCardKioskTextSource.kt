package app.checkin.kiosk

import app.async.DataSourceLoader

/**
 * Each field holds a localization key; fetch turns it into resolved text of the same field.
 */
data class CheckinKeyCardKioskTextSource(
    val title: String,
    val body: String,
    val ambassadorTitle: String,
    val ambassadorBody: String,
    val button: String,
) : DataSourceLoader<CheckinKeyCardKioskText> {
    // Resolves each key through [source], one after another, in declaration order.
    override suspend fun fetch(source: suspend (key: String) -> String): CheckinKeyCardKioskText =
        CheckinKeyCardKioskText(
            title = source(title),
            body = source(body),
            ambassadorTitle = source(ambassadorTitle),
            ambassadorBody = source(ambassadorBody),
            button = source(button),
        )

    /**
     * Hand-written, not data-class generated: a new property must be added here by hand.
     */
    override fun toString(): String =
        "Generated_comcitizenmapppresentationuicheckin_flowcreatekeykeycardkiosklsCheckinKeyCardKioskText(title=" +
            title + ", body=" + body + ", ambassadorTitle=" + ambassadorTitle + ", ambassadorBody=" + ambassadorBody +
            ", button=" + button + ")"
}
