/*
 * Wraps a text model in a builder that looks up each current value.
 */
package booking.details

import app.async.DataSourceLoader

public fun BookingDetailsText.toAsyncBuilder(): DataSourceLoader<BookingDetailsText> = BookingDetailsTextBuilder(
    chatButton = chatButton,
)
