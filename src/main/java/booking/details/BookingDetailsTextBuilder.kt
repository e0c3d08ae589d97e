package booking.details

import app.async.DataSourceLoader

/**
 * A builder used to populate a [BookingDetailsText] model.
 */
public data class BookingDetailsTextBuilder(
    private val chatButton: String,
) : DataSourceLoader<BookingDetailsText> {
    // Each text is looked up by its current value.
    override suspend fun fetch(source: suspend (String) -> String): BookingDetailsText = BookingDetailsText(
        chatButton = source.invoke(chatButton),
    )
}
