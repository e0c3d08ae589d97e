/*
 * Pairs a tag's text with the action raised for it.
 */
package app.booking.success2

data class BookingSuccessTag(
    val tag: String,
    val action: BookingSuccessAction
)
