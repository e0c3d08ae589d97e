package app.quadatra

/**
 * Screens and taps of the add-reservation (booking import) flow.
 */
interface AddReservationTracker {
    fun trackBookingCodeHelpClicked()
    fun trackHotelCodeViewed()
    fun trackHotelContinueClicked()
    fun trackNameViewed()
    fun trackBookingCodeViewed()
    fun trackBookingCodePasteClicked()
    fun trackBookingCodeContinueClicked()
    fun trackBookingCodeEmailClicked()
    fun trackNameContinueClicked()
}
