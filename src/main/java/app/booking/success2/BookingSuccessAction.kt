/*
 * Defines the closed set of actions for the booking success screen; being sealed lets a `when`
 * over them be exhaustive, with objects carrying no data.
 */
package app.booking.success2

import app.calendar.CalendarIntentData

sealed class BookingSuccessAction {
    data object Close : BookingSuccessAction()
    data object OpenBookingOverview : BookingSuccessAction()
    data object OpenChat : BookingSuccessAction()
    data class OpenMaps(val data: String) : BookingSuccessAction()
    data class AddToCalendar(val data: CalendarIntentData) : BookingSuccessAction()
    data class EnableNotifications(val enabled: Boolean) : BookingSuccessAction()
    /**
     * The flag is carried with the confirm action so a single case covers both outcomes of the
     * notification sheet.
     */
    data class NotificationSheetConfirm(val gotoSettings: Boolean) : BookingSuccessAction()
    data object CloseNotificationSheet : BookingSuccessAction()

}
