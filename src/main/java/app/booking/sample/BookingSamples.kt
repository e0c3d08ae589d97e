/*
 * Builds fixed sample data for a booking screen: a Loading state that wraps the last-name step,
 * with an enabled empty name field and an enabled Next button.
 */
package app.booking.sample

import reservation.display2.AddReservationButtonDisplay
import reservation.display2.AddReservationEntryDisplay
import reservation.display2.BookingCodeEvent
import reservation.display2.BookingCodeState

object BookingSamples {

    /**
     * Wraps the same form that bookingForm returns.
     */
    fun sampleState(): BookingCodeState = BookingCodeState.Loading(bookingForm())

    /**
     * The name field has no value and no event, so only the button emits anything: ConfirmHotel.
     */
    fun bookingForm() = BookingCodeState.Name(
        title = "add booking",
        description = "what is the last name of the booker?",
        nameField = AddReservationEntryDisplay(
            label = "Booker last name",
            value = null,
            enabled = true,
            event = null,
        ),
        nextButton = AddReservationButtonDisplay(
            title = "Next",
            enabled = true,
            event = BookingCodeEvent.ConfirmHotel,
        )
    )
}
