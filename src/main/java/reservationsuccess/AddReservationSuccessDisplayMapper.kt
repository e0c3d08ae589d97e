/*
 * Builds the states for the add-reservation success screen. mapData turns ReservationDetails and
 * two notification-permission flags into a CheckInState.Data with translated labels, localized
 * dates and times, and two buttons. mapError and mapLoading only wrap the full-screen error and
 * loading mappers. The one time-dependent choice is whether the current time, moved into the
 * hotel's time, is past check-in; that choice switches the primary button's event, label and
 * accessibility hint together.
 */
package reservationsuccess

import app.accessibility.AccessibilityDataMapper
import app.error.FullScreenErrorDisplayMapper
import java.time.ZonedDateTime
import app.loading.mapper.FullScreenLoadingDisplayMapper
import locale.LocalizedDateTimeFormatter
import app.permission4.NotificationPermissionMapper
import app.checkin4.ReservationDetails
import app.checkin4.toHotelTime
import app.checkin6.CheckInState
import app.checkin6.AddReservationSuccessButtonDisplay
import app.checkin6.UiEvent
import app.factories.GetTime
import app.ui.model.ToggleDisplay
import app.translate.Translate

/**
 * Holds no mutable state, so each call depends only on its arguments, the clock from getTime and
 * the injected translators and formatters.
 */
class AddReservationSuccessDisplayMapper(
    private val translate: Translate,
    private val fullScreenLoadingDisplayMapper: FullScreenLoadingDisplayMapper,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper,
    private val accessibilityDataMapper: AccessibilityDataMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val permissionDataMapper: NotificationPermissionMapper,
    private val getTime: GetTime
) {

    companion object {
        const val PADDING_DP = 8
    }

    /**
     * Short visible date: abbreviated weekday, day with no leading zero, abbreviated month,
     * four-digit year; names come from the formatter's locale.
     */
    private suspend fun formatDate(date: ZonedDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("EEE d MMM yyyy"))

    /**
     * Same order as formatDate but with full weekday and month names, used for the accessibility
     * text so screen readers do not read abbreviations.
     */
    private suspend fun formatDateAccessibility(date: ZonedDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("EEEE d MMMM yyyy"))

    /**
     * Twelve-hour time with a dot separator and no leading zero on the hour, so five past nine in
     * the evening prints as 9.05 followed by the locale's PM marker.
     */
    private suspend fun formatTime(time: ZonedDateTime): String =
        time.format(localizedDateTimeFormatter.ofPattern("h.mm a"))

    suspend fun mapData(
        details: ReservationDetails,
        mayAskNotificationPermissions: Boolean,
        hasNotificationPermission: Boolean
    ): CheckInState {
        // isAfter is strict, so a current hotel time exactly equal to checkInTime still counts as
        // not reached. With check-in at 15:00 and hotel time 15:01, the button becomes CheckIn
        // with the check-in-open label; at 14:59 it stays ViewDetails.
        val isCheckInTimeReached = details.toHotelTime(getTime()).isAfter(details.checkInTime)
        // The toggle is enabled only while permission is missing, so once granted it shows on and
        // cannot be switched off here. The sheet starts hidden. Its confirm event goes to settings
        // exactly when the app may no longer ask for permission directly.
        return CheckInState.Data(
            closeButtonAccessibilityData = accessibilityDataMapper.mapCloseButton(),
            title = translate.translate("import_booking_success.title"),
            hotel = details.hotelDetails.hotel.hotelName,
            imageUrl = details.hotelDetails.heroImage?.url,
            guestsLabel = translate.translate("reservation_details_overview.guests.title"),
            guests = details.reservation.people.toString(),
            roomsLabel = translate.translate("booking_success.rooms.label"),
            rooms = details.rooms.toString(),
            bookingCodeLabel = translate.translate("reservation_details_overview.booking_code.title"),
            bookingCode = details.segmentCode,
            checkInLabel = translate.translate("booking_confirmation.step_two.checkin"),
            checkInDate = formatDate(details.checkInTime),
            checkInDateAccessibility = formatDateAccessibility(details.checkInTime),
            checkInTime = formatTime(details.checkInTime),
            checkOutLabel = translate.translate("booking_confirmation.step_two.checkout"),
            checkOutDate = formatDate(details.checkOutTime),
            checkOutDateAccessibility = formatDateAccessibility(details.checkOutTime),
            checkOutTime = formatTime(details.checkOutTime),
            primaryButton = AddReservationSuccessButtonDisplay(
                event = if (isCheckInTimeReached) UiEvent.CheckIn else UiEvent.ViewDetails,
                label = translate.translate(
                    if (isCheckInTimeReached) {
                        "reservation_details_overview.primary_action.checkin_open"
                    } else {
                        "import_booking_success.button.view_details.title"
                    }
                ),
                accessibilityData = accessibilityDataMapper.map(
                    action = if (isCheckInTimeReached) {
                        "accessibility.import_booking_success.button.check_in.hint"
                    } else {
                        "accessibility.import_booking_success.button.view_details.hint"
                    }
                )
            ),
            secondaryButton = AddReservationSuccessButtonDisplay(
                event = UiEvent.Done,
                label = translate.translate("import_booking_success.button.done.title"),
                accessibilityData = accessibilityDataMapper.map(
                    action = "accessibility.import_booking_success.button.done.hint"
                )
            ),
            notificationToggleDisplay = ToggleDisplay(
                label = translate.translate("import_booking_success.notifications.title"),
                description = translate.translate("import_booking_success.notifications.description"),
                toggled = hasNotificationPermission,
                enabled = !hasNotificationPermission
            ),
            notificationSheetDisplay = permissionDataMapper.map(mayAskNotificationPermissions),
            notificationSheetEvent = UiEvent.NotificationSheetConfirm(
                gotoSettings = mayAskNotificationPermissions.not()
            ),
            showNotificationSheet = false,
        )
    }

    /**
     * Passes the callbacks through unchanged, so the caller decides what retry and close do; this
     * mapper adds only the Error wrapper.
     */
    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: () -> Unit,
        onCloseClicked: () -> Unit
    ): CheckInState = CheckInState.Error(
            errorDisplay = fullScreenErrorDisplayMapper.mapError(
                error = throwable,
                onPrimaryButtonClicked = onPrimaryButtonClicked,
                onCloseButtonClicked = onCloseClicked
            )
        )

    /**
     * Takes no input: every loading state uses the same general full-screen loading display.
     */
    suspend fun mapLoading(): CheckInState = CheckInState.Loading(
            loadingDisplay = fullScreenLoadingDisplayMapper.mapGeneralLoading()
        )

}
