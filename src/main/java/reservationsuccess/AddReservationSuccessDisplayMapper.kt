package reservationsuccess

import app.accessibility.AccessibilityDataMapper
import app.error.FullScreenErrorDisplayMapper
import java.time.ZonedDateTime
import app.loading.mapper.FullScreenLoadingDisplayMapper
import locale.LocalizedDateTimeFormatter
import app.permission4.NotificationPermissionMapper
import reservation.ReservationDetails
import reservation.toHotelTime
import app.checkin6.CheckInState
import app.checkin6.ReservationButtonDisplay
import app.checkin6.UiEvent
import app.factories.GetTime
import app.ui.model.ToggleDisplay
import app.translate.Translate

/**
 * Builds the CheckInState for the screen shown after a reservation is added, as data, loading or a
 * full-screen error.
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

    private suspend fun formatDate(date: ZonedDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("EEE d MMM yyyy"))

    /**
     * Full day and month names are used for screen readers instead of the abbreviated visible
     * form.
     */
    private suspend fun formatDateAccessibility(date: ZonedDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("EEEE d MMMM yyyy"))

    /**
     * Uses a 12-hour clock with a dot separator, so 14:05 formats as "2.05 PM", with the marker
     * text set by the locale.
     */
    private suspend fun formatTime(time: ZonedDateTime): String =
        time.format(localizedDateTimeFormatter.ofPattern("h.mm a"))

    suspend fun mapData(
        details: ReservationDetails,
        mayAskNotificationPermissions: Boolean,
        hasNotificationPermission: Boolean
    ): CheckInState {
        // Current time is shifted into the hotel's zone before comparing, so "reached" means
        // strictly after check-in in hotel time, and the exact check-in instant still counts as
        // not reached. This one flag switches the primary button's event, label and hint together,
        // so they must stay in step.
        val isCheckInTimeReached = toHotelTime(details, getTime()).isAfter(details.checkInTime)
        // The notification toggle is checked and disabled once permission is held, so it can only
        // turn notifications on here. When asking is not allowed, the sheet's confirm event
        // dismisses instead. The sheet always starts hidden.
        return CheckInState.Data(
            closeCtaAccessibilityData = accessibilityDataMapper.mapCloseButton(),
            title = translate("import_booking_success.title"),
            mainImageUrl = details.hotelDetails.media.imageUrl,
            guestsTitle = translate("reservation_details_overview.guests.title"),
            guestsValue = details.reservation.guestCount.toString(),
            roomsTitle = translate("booking_success.rooms.label"),
            roomsValue = details.rooms.toString(),
            bookingCodeTitle = translate("reservation_details_overview.booking_code.title"),
            bookingCodeValue = details.segmentCode,
            hotelIconUrl = details.hotelDetails.media.icon?.url,
            checkInDateTitle = translate("booking_confirmation.step_two.checkin"),
            checkInDate = formatDate(details.checkInTime),
            checkInDateAccessibility = formatDateAccessibility(details.checkInTime),
            checkInTime = formatTime(details.checkInTime),
            checkOutDateTitle = translate("booking_confirmation.step_two.checkout"),
            checkOutDate = formatDate(details.checkOutTime),
            checkOutDateAccessibility = formatDateAccessibility(details.checkOutTime),
            checkOutTime = formatTime(details.checkOutTime),
            primaryCtaButton = ReservationButtonDisplay(
                event = if (isCheckInTimeReached) UiEvent.CheckIn else UiEvent.ViewDetails,
                content = translate(
                    if (isCheckInTimeReached) {
                        "reservation_details_overview.primary_action.checkin_open"
                    } else {
                        "import_booking_success.button.view_details.title"
                    }
                ),
                accessibility = accessibilityDataMapper.mapDestination(
                    hint = translate(
                        if (isCheckInTimeReached) {
                            "accessibility.import_booking_success.button.check_in.hint"
                        } else {
                            "accessibility.import_booking_success.button.view_details.hint"
                        }
                    )
                )
            ),
            secondaryCtaButton = ReservationButtonDisplay(
                event = UiEvent.Done,
                content = translate("import_booking_success.button.done.title"),
                accessibility = accessibilityDataMapper.mapDestination(
                    hint = translate("accessibility.import_booking_success.button.done.hint")
                )
            ),
            notificationToggleDisplay = ToggleDisplay(
                title = translate("import_booking_success.notifications.title"),
                description = translate("import_booking_success.notifications.description"),
                checked = hasNotificationPermission,
                enabled = !hasNotificationPermission
            ),
            notificationSheetDisplay = permissionDataMapper.map(mayAskNotificationPermissions),
            notificationSheetEvent = UiEvent.NotificationSheetConfirm(
                dismiss = mayAskNotificationPermissions.not()
            ),
            isNotificationSheetVisible = false,
        )
    }

    /**
     * Both callbacks pass straight through to the error display, and this mapper never invokes
     * them itself.
     */
    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: () -> Unit,
        onCloseClicked: () -> Unit
    ): CheckInState = CheckInState.Error(
            fullScreenErrorDisplay = fullScreenErrorDisplayMapper.mapError(
                throwable = throwable,
                onPrimaryButtonClicked = onPrimaryButtonClicked,
                onCloseClicked = onCloseClicked
            )
        )

    suspend fun mapLoading(): CheckInState = CheckInState.Loading(
            loadingDisplay = fullScreenLoadingDisplayMapper.mapGeneralLoading()
        )

}
