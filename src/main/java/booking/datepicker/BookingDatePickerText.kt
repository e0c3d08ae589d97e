package booking.datepicker

/** UI specific texts for the booking date picker */
public data class BookingDatePickerText(
    public val bookingDatePickerConfirmButton: String = "booking_calendar.confirm_button",
    public val bookingDatePickerToggleCheckIn: String = "booking_calendar.selection_hint.checkin",
    public val bookingDatePickerToggleCheckOut: String = "booking_calendar.selection_hint.checkout",
    public val bookingDatePickerMaxNightsError: String = "booking_calendar.error.max_nights"
)
