package booking.details

/**
 * Texts shown on the booking details screen.
 */
public data class BookingDetailsText(
    public val chatButton: String = "booking_details.chat_button",
)
