/*
 * Builds the booking confirmation screen state from the finished booking flow data, the optional
 * user profile and two notification-permission flags. map reads the cart and works out the
 * check-in and check-out moments from the hotel's configured times. It switches to the early or
 * late time when the matching extra is in the cart. It formats those moments with localized
 * patterns and takes every label from translation keys. The same moments feed the add-to-calendar
 * action, and the permission flags drive the notification toggle, the permission sheet and its
 * confirm action.
 */
package ui.booking.success

import app.profile.UserProfile
import app.booking.BookingFlowData
import app.calendar.CalendarIntentDataMapper
import app.booking.cart2.BookingCartExtra
import app.checkin4.ReservationExtra.ExtraType
import app.hotel4.HotelDetails
import locale.LocalizedDateTimeFormatter
import app.permission4.NotificationPermissionMapper
import app.preview.PreviewDataProvider
import app.booking.success2.BookingSuccessAction
import app.booking.success2.BookingSuccessState
import app.booking.success2.BookingSuccessTag
import app.ui.model.ToggleDisplay
import app.translate.Translate
import java.time.LocalDate
import java.time.LocalDateTime

class BookingSuccessDisplayMapper(
    private val translate: Translate,
    private val calendarIntentDataMapper: CalendarIntentDataMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val permissionDataMapper: NotificationPermissionMapper
) {

    companion object {}


    /**
     * Used only for the subtitle: unpadded day, abbreviated month, a comma, then the four-digit
     * year.
     */
    private suspend fun formatConfirmDate(date: LocalDate): String {
        // format the date
        // and return it as string
        val formatter =
            localizedDateTimeFormatter.ofPattern("d MMM, yyyy")

        return date.format(formatter)
    }

    /**
     * Shared by the check-in and check-out dates: abbreviated weekday, day, abbreviated month and
     * year, with no commas.
     */
    private suspend fun formatDate(date: LocalDateTime): String {
        // format the date
        // and return it as string
        val formatter =
            localizedDateTimeFormatter.ofPattern("EEE d MMM yyyy")

        return date.format(formatter)
    }

    /**
     * 12-hour clock with a dot in place of a colon, so 14:05 becomes "2.05" followed by the
     * locale's AM/PM marker.
     */
    private suspend fun formatTime(time: LocalDateTime): String {
        // format the time
        // and return it as string
        val formatter =
            localizedDateTimeFormatter.ofPattern("h.mm a")

        return time.format(formatter)
    }

    private fun getCheckInDateTime(
        arrival: LocalDate,
        hotel: HotelDetails,
        extras: List<BookingCartExtra>
    ): LocalDateTime {
        // if we have the early checkin extra
        // use the early checkin time from hotel
        // else use the checkin default time from hotel
        val checkinTime =
            if (extras.any { ExtraType.EARLY_CHECKIN.serviceType == it.extra.serviceType }) {
                // Any one cart extra with the early check-in service type is enough; duplicates
                // change nothing.
                hotel.checkInOutConfiguration.earlyCheckInTime
            } else {
                hotel.checkInOutConfiguration.checkInTime
            }

        // Joins the arrival day with the chosen time of day; no time zone is applied.
        return arrival.atTime(checkinTime)
    }

    /**
     * map passes the departure date here, even though the parameter is named arrival.
     */
    private fun getCheckOutDateTime(
        arrival: LocalDate,
        hotel: HotelDetails,
        extras: List<BookingCartExtra>
    ): LocalDateTime {
        // if we have the late checkout extra
        // use the late checkout time from hotel
        // else use the checkout default time from hotel
        val checkoutTime =
            if (extras.any { ExtraType.LATE_CHECKOUT.serviceType == it.extra.serviceType }) {
                hotel.checkInOutConfiguration.lateCheckOutTime
            } else {
                hotel.checkInOutConfiguration.checkOutTime
            }

        return arrival.atTime(checkoutTime)
    }

    /**
     * A null profile gives an empty name and email. A missing arrival or departure leaves the
     * matching date and time texts empty, and a missing arrival also leaves the subtitle null.
     */
    suspend fun map(
        data: BookingFlowData,
        profile: UserProfile?,
        mayAskNotificationPermissions: Boolean,
        hasNotificationPermission: Boolean
    ): BookingSuccessState.Display {
        val cart = data.cartData
        val hotel = cart.hotel.hotel
        val hotelName = hotel.hotelName

        // The [NAME] placeholder is filled with the first name, or with an empty string when there
        // is no profile.
        val title = translate.translate(
            "booking_confirmation.step_one.title",
            "[NAME]" to (profile?.firstName ?: "")
        )
        val subtitle =
            cart.arrival?.let { arrival ->
                translate.translate(
                    "booking_confirmation.step_one.subtitle",
                    "[CITY]" to hotelName,
                    "[DATE]" to formatConfirmDate(arrival)
                )
            }

        // check if early checkin or late checkout is included
        // and get the correct time
        val checkin =
            cart.arrival?.let {
                // The times come from cart.hotel's check-in/out configuration, while the name,
                // address and image come from the inner hotel object.
                getCheckInDateTime(it, cart.hotel, cart.extras)
            }

        val checkout =
            cart.departure?.let {
                getCheckOutDateTime(it, cart.hotel, cart.extras)
            }

        val emailText =
            translate.translate(
                "booking_confirmation.step_one.confirmation_description"
            )
        val email = profile?.email ?: ""
        val hotelAddress = hotel.location.street

        // The maps action carries only the street, not a full address.
        val hotelAddressEvent = BookingSuccessAction.OpenMaps(hotelAddress)

        // [AMOUNT] is replaced with an empty string, so the label holds just the word; the number
        // is shown separately and counts adults only.
        val guestsLabel =
            translate.translate(
                "booking_confirmation.step_two.guests_plural",
                "[AMOUNT]" to ""
            )
        val guests = cart.adults.toString()

        val roomsLabel =
            translate.translate(
                "booking_confirmation.step_two.rooms_plural",
                "[AMOUNT]" to ""
            )
        val rooms = cart.rooms.toString()

        val bookingCodeLabel =
            translate.translate(
                "booking_confirmation.step_one.confirmation_title"
            )
        // Precedence is the cart's bookingCodeV2, then the confirm data's code, then an empty
        // string.
        val bookingCode = cart.bookingCodeV2 ?: data.confirmData?.bookingCode ?: ""

        val roomImageUrl = hotel.mainImage?.url

        val checkinLabel =
            translate.translate("booking_confirmation.step_two.checkin")
        val checkinDate = checkin?.let { formatDate(it) } ?: ""
        val checkinTime = checkin?.let { formatTime(it) } ?: ""

        val checkoutLabel =
            translate.translate("booking_confirmation.step_two.checkout")
        val checkoutDate = checkout?.let { formatDate(it) } ?: ""
        val checkoutTime = checkout?.let { formatTime(it) } ?: ""

        // The last two arguments are always opposites: with permission granted they are true and
        // false, and without it false and true.
        val notificationDisplay =
            ToggleDisplay(
                translate.translate("booking_confirmation.notification_toggle.title"),
                translate.translate("booking_confirmation.notification_toggle.description"),
                hasNotificationPermission,
                !hasNotificationPermission
            )

        val tagsHeader =
            translate.translate("booking_confirmation.step_two.other_topics.title")

        val addToCalendar =
            translate.translate(
                "booking_confirmation.step_two.other_topics.add_to_calendar"
            )

        // When a moment is missing, the current time is used instead. The two now() calls run
        // separately, so they can differ slightly.
        val calendarData =
            calendarIntentDataMapper.map(
                hotel,
                checkin ?: LocalDateTime.now(),
                checkout ?: LocalDateTime.now()
            )

        val seeBookings =
            translate.translate(
                "booking_confirmation.step_two.other_topics.see_bookings"
            )

        val questions =
            translate.translate(
                "booking_confirmation.step_two.other_topics.questions"
            )

        // The list order is the order the tags reach the state: calendar, booking overview, chat.
        val tags =
            listOf(
                BookingSuccessTag(
                    addToCalendar,
                    BookingSuccessAction.AddToCalendar(calendarData)
                ),
                BookingSuccessTag(
                    seeBookings,
                    BookingSuccessAction.OpenBookingOverview
                ),
                BookingSuccessTag(
                    questions,
                    BookingSuccessAction.OpenChat
                )
            )

        val doneButton =
            translate.translate("booking_confirmation.step_two.confirm")

        val notificationSheetDisplay = permissionDataMapper.map(mayAskNotificationPermissions)

        // Gets the negation of mayAskNotificationPermissions, while the sheet above is built from
        // the flag itself.
        val notificationConfirmSheetEvent =
            BookingSuccessAction.NotificationSheetConfirm(!mayAskNotificationPermissions)

        // The arguments are positional and many are Strings, so a swapped pair would still
        // compile; keep them in the order of Display's parameter list.
        return BookingSuccessState.Display(
            title,
            subtitle,
            emailText,
            email,
            hotelName,
            hotelAddress,
            hotelAddressEvent,
            guestsLabel,
            guests,
            roomsLabel,
            rooms,
            bookingCodeLabel,
            bookingCode,
            roomImageUrl,
            checkinLabel,
            checkinDate,
            checkinTime,
            checkoutLabel,
            checkoutDate,
            checkoutTime,
            notificationDisplay,
            notificationSheetDisplay,
            notificationConfirmSheetEvent,
            false,
            tagsHeader,
            tags,
            doneButton
        )
    }

    /**
     * Returns the preview provider's state and does not go through map.
     */
    fun defaultState(): BookingSuccessState = PreviewDataProvider.createPreviewState()

}
