/*
 * Closed set of user actions on the booking-code and name screens; only EnterBookingCode and
 * EnterName carry text.
 */
package reservation.display2

sealed class BookingCodeEvent {
    data object Back : BookingCodeEvent()

    data object PasteCode : BookingCodeEvent()

    /**
     * Carries the code string as given, without any checks.
     */
    data class EnterBookingCode(val code: String) : BookingCodeEvent()

    data object ConfirmBookingCode : BookingCodeEvent()

    data object OpenHelp : BookingCodeEvent()

    data object OpenEmail : BookingCodeEvent()

    data class EnterName(val name: String) : BookingCodeEvent()

    data object ConfirmHotel : BookingCodeEvent()

    data object ConfirmName : BookingCodeEvent()
}
