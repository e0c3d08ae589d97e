/*
 * Declares the analytics hooks the booking-modification flow calls: guest edits, date changes,
 * chat taps, cart steps, purchases and errors. BookingEventTracker implements it.
 */
package app.booking.analytics3

import app.booking.analytics4.ModifyBookingAnalytics
import java.time.LocalDate

interface BookingEventListener {

    fun trackGuestError(errorCode: String?, elementName: String?)
    fun trackEditGuestSuccess()
    fun trackModifyBookingSuccess(vararg category: BookingEditCategory)
    fun trackBellaRoChat()
    fun trackDatesSelectionUpdated(checkinDate: LocalDate, checkoutDate: LocalDate, isAvailable: Boolean)
    fun trackChangeStayDates()

    fun trackPurchase(data: ModifyBookingAnalytics)
    fun trackGuestEdit(guestIndex: Int, isNewGuest: Boolean)
    /**
     * navigateBack defaults to false, and implementations inherit this default.
     */
    fun trackEditToConfirm(data: ModifyBookingAnalytics, navigateBack: Boolean = false)

    fun trackModifyBookingError(errorCode: String?, elementName: String?, vararg category: BookingEditCategory)
}
