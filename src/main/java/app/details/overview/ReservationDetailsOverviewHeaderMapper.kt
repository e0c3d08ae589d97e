/*
 * Builds the header model for a reservation's details overview screen from a ReservationDetails
 * and optional check-in progress data. map is the single entry point: it computes the primary
 * action first, because that one call yields both the button and its analytics state, then fills
 * labels through Translate, formats dates and times, and asks per-status helpers for the
 * secondary, notification, route, calendar and error content. Most branches key off
 * reservation.status. The time-based ones read the current instant from GetTime, convert it to
 * hotel time and compare it with the check-in or check-out times. No mutable state is kept, so
 * each call recomputes everything.
 */
package app.details.overview

import app.calendar.CalendarIntentDataMapper
import app.checkin4.CheckinStatesData
import app.checkin4.Reservation.ReservationStatus.CANCELLED
import app.checkin4.Reservation.ReservationStatus.HISTORY
import app.checkin4.Reservation.ReservationStatus.IN_HOUSE
import app.checkin4.Reservation.ReservationStatus.NO_SHOW
import app.checkin4.Reservation.ReservationStatus.RESERVED
import app.checkin4.ReservationDetails
import app.checkin4.atTime
import app.checkin4.checkInDateTime
import app.checkin4.checkOutDateTime
import app.checkin4.hasMultipleRooms
import app.checkin4.toHotelTime
import app.common.extension.startOfDay
import app.convenience.model.ReservationNavigationAction
import app.factories.GetTime
import app.permission2.PermissionsManager
import app.reservation.overview.ButtonDisplay
import app.reservation.overview.ErrorDisplay
import app.reservation.overview.HeaderDisplay
import app.reservation.overview.OverviewAction
import app.translate.Translate
import com.ralretia.app.domain.reservation.model.keep.started
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import locale.LocalizedDateTimeFormatter
import reservation.checkin.analytics.CheckinTimeType
import reservation.checkin.analytics.OverviewCheckinStatus
import reservation.checkin.analytics.ReservationDetailsOverviewButtonDisplay

/**
 * Dependencies are only read. permissionProvider is used only for the notification action, and
 * calendarIntentDataMapper only for IN_HOUSE or RESERVED stays.
 */
class ReservationDetailsOverviewHeaderMapper(
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val calendarIntentDataMapper: CalendarIntentDataMapper,
    private val permissionProvider: PermissionsManager,
    private val getTime: GetTime
) {

    /**
     * Suspends because the translation and formatting helpers it calls are suspend functions. data
     * may be null; it only affects the check-in button wording, through getCheckinPrimary and
     * checkinKey.
     */
    suspend fun map(details: ReservationDetails, data: CheckinStatesData?): HeaderDisplay {
        // Computed once and split below: first becomes primaryAction and second becomes
        // stateAnalytics, so the visible button and the reported state always come from the same
        // branch.
        val primaryAction = getPrimaryAction(details, data)

        return HeaderDisplay(
            hotelName = details.reservation.hotel.name,
            hotelImageUrl = details.reservation.hotel.mainImage?.url ?: "",
            hotelImageAlpha = getAlphaForStatus(details),
            bookingCode = details.segmentCode,
            bookingCodeLabel = translate.translate("reservation_details_overview.booking_code.title"),
            guests = if(details.reservation.hasMultipleRooms) "2" else "1",
            guestsLabel = translate.translate("reservation_details_overview.guests.title"),
            roomNumber = getRoomNumber(details),
            roomNumberLabel = translate.translate("reservation_details_overview.room_number.title"),
            checkinLabel = translate.translate("reservation_details_overview.checkin.title"),
            checkoutLabel = translate.translate("reservation_details_overview.checkout.title"),
            checkinDate = parseDate(details.reservation.checkInDateNoTime),
            checkinDateAccessibilityLabel = parseDateAccessibility(details.reservation.checkInDateNoTime),
            checkinTime = parseTime(details.checkInDateTime()),
            checkoutDate = parseDate(details.reservation.checkOutDateNoTime),
            checkoutDateAccessibilityLabel = parseDateAccessibility(details.reservation.checkOutDateNoTime),
            checkoutTime = parseTime(details.checkOutDateTime()),
            primaryAction = primaryAction.first,
            secondaryAction = getSecondaryAction(details),
            notificationAction = getNotificationAction(details),
            routeToHotelAction = getRouteToHotelAction(details),
            calendarAction = getAddToCalendarAction(details),
            errorText = getError(details),
            stateAnalytics = primaryAction.second
        )
    }

    /**
     * Chooses the primary button by status. CANCELLED and NO_SHOW fall to else, which gives no
     * button but still reports POST_STAY, the same state HISTORY reports.
     */
    private suspend fun getPrimaryAction(reservationDetails: ReservationDetails, details: CheckinStatesData?): Pair<ButtonDisplay?, ReservationDetailsOverviewButtonDisplay?> {
        return when (reservationDetails.reservation.status) {
            IN_HOUSE -> Pair(getCheckoutAction(reservationDetails), ReservationDetailsOverviewButtonDisplay(
                OverviewCheckinStatus.IN_HOUSE,
                null
            ))
            // A finished stay offers the invoice, passing the hotel maintenance flag and the
            // reservation identifier on to the action.
            HISTORY -> Pair(ButtonDisplay(
                    text = translate.translate("reservation_details_overview.primary_action.view_invoice"),
                    action = OverviewAction.InvoiceAction(reservationDetails.reservation.hotel.inMaintenance, reservationDetails.reservation.identifier),
                    accessibilityAction = translate.translate("accessibility_destination_invoice_action")
                ), ReservationDetailsOverviewButtonDisplay(
                OverviewCheckinStatus.POST_STAY,
                null
            ))
            // Only RESERVED goes through the time-dependent check-in logic; its analytics state is
            // decided there.
            RESERVED -> getCheckinPrimary(reservationDetails,details)
            else -> Pair(null, ReservationDetailsOverviewButtonDisplay(OverviewCheckinStatus.POST_STAY, null))
        }
    }

    /**
     * today is truncated to the start of the hotel-local day, so the time of day never changes the
     * count. days counts calendar dates up to checkOutTime, while the branch below compares
     * against checkOutDateNoTime.
     */
    private suspend fun getCheckoutAction(reservationDetails: ReservationDetails): ButtonDisplay {
        val today = reservationDetails.toHotelTime(getTime.getTime()).startOfDay
        val days = ChronoUnit.DAYS.between(today.toLocalDate(), reservationDetails.checkOutTime.toLocalDate())

        // The full calendar dates are compared, year included. Before the check-out day the button
        // shows a countdown with no action. From that day on it opens check-out.
        return if(today.toLocalDate() < reservationDetails.reservation.checkOutDateNoTime.toLocalDate()) {
            // The countdown button carries text and an accessibility action but no action, so it
            // cannot be acted on until check-out day.
            ButtonDisplay(
                text = translate.translate(
                    key = when {
                        // Example: today on the 10th and check-out on the 12th gives days = 2 and
                        // the plural key with [DAY] replaced by 2. Any value of 1 or less takes
                        // the singular key.
                        days > 1 -> "reservation_details_overview.primary_action.checkout_countdown_day_plural"
                        else -> "reservation_details_overview.primary_action.checkout_countdown_day_singular"
                    },
                    replacing = arrayOf("[DAY]" to days.toString())
                ),
                accessibilityAction = translate.translate("accessibility_destination_checkout_action")
            )
        } else {
            ButtonDisplay(
                text = translate.translate("reservation_details_overview.primary_action.checkout_open"),
                action = OverviewAction.CheckoutAction(reservationDetails.reservation.hotel.inMaintenance, reservationDetails.reservation.identifier),
                accessibilityAction = translate.translate("accessibility_destination_checkout_action")
            )
        }
    }

    /**
     * Builds three durations from one "now" in hotel time: openCheckinIn until the regular
     * check-in time, hoursUntilOpen until the early check-in time on the arrival date, and
     * openCheckinUntil until the airport time, if one is configured. A negative duration means
     * that moment has passed. The when branches are ordered so that a passed regular time wins
     * over the early windows.
     */
    private suspend fun getCheckinPrimary(reservationDetails: ReservationDetails, details: CheckinStatesData?): Pair<ButtonDisplay?, ReservationDetailsOverviewButtonDisplay?> {
        // Read once so that every duration below is measured from the same instant.
        val now = getTime.getTime()
        // Unlike getCheckoutAction, today is not truncated here, so the durations keep hours and
        // minutes.
        val today = reservationDetails.toHotelTime(now)
        val openCheckinIn = Duration.between(today, reservationDetails.checkInDateTime()) //check in time - now
        // Example: today on the 1st and check-in on the 5th gives days = 4, which feeds the day
        // countdown further down.
        val days = ChronoUnit.DAYS.between(today.toLocalDate(), reservationDetails.checkInTime.toLocalDate())
        val arrivalDate = reservationDetails.reservation.checkInDateNoTime
        val openFromTime = arrivalDate.atTime(reservationDetails.hotelDetails.checkInOutConfiguration.earlyCheckinTime)
        // Null when the hotel has no airport check-in time, which makes openCheckinUntil null and
        // that window never open.
        val openCheckinBeforeMidnight = reservationDetails.hotelDetails.checkInOutConfiguration.airportEarlyCheckInTime?.let { arrivalDate.atTime(it) }
        val hoursUntilOpen = Duration.between(today, openFromTime)
        val openCheckinUntil = openCheckinBeforeMidnight?.let { Duration.between(today, it) }

        // Arrivals more than 31 days away get a closed-check-in text with no action.
        return if(days <= 31) {
            // This matches on the day of the year alone.
            if(today.dayOfYear == arrivalDate.dayOfYear) {
                when {
                    // The regular check-in time has passed, so check-in is open and reported with
                    // CHECKIN_TIME.
                    openCheckinIn.isNegative -> {
                        Pair(ButtonDisplay(
                            text = translate.translate(
                                key = checkinKey(details)
                            ),
                            action = OverviewAction.CheckinAction(reservationDetails.reservation.hotel.inMaintenance),
                            accessibilityAction = translate.translate("accessibility_destination_checkin_action")
                        ), ReservationDetailsOverviewButtonDisplay(
                            OverviewCheckinStatus.CHECKIN_OPEN,
                            CheckinTimeType.CHECKIN_TIME
                        ))
                    }
                    // Before the regular check-in time, but the airport or early check-in window has opened
                    openCheckinUntil?.isNegative == true || hoursUntilOpen.isNegative -> {
                        // Builds the same button as the branch above; only the CheckinTimeType in
                        // the analytics differs.
                        Pair(ButtonDisplay(
                            text = translate.translate(
                                key = checkinKey(details)
                            ),
                            action = OverviewAction.CheckinAction(reservationDetails.reservation.hotel.inMaintenance),
                            accessibilityAction = translate.translate("accessibility_destination_checkin_action")
                        ), ReservationDetailsOverviewButtonDisplay(
                            OverviewCheckinStatus.CHECKIN_OPEN,
                            when {
                                // When both the airport and the early windows have opened, AIRPORT
                                // is reported.
                                openCheckinUntil?.isNegative == true -> CheckinTimeType.AIRPORT
                                else -> CheckinTimeType.EARLY_CHECKIN
                            }
                        ))
                    }
                    // toHours truncates, so 45 minutes to check-in gives 0 and the minutes key,
                    // which is translated with no replacement value.
                    openCheckinIn.toHours() < 1 -> {
                        Pair(ButtonDisplay(
                            text = translate.translate(
                                "reservation_details_overview.primary_action.checkin_countdown_minutes",
                            )
                        ), ReservationDetailsOverviewButtonDisplay(
                            OverviewCheckinStatus.TOO_EARLY,
                            null
                        ))
                    }
                    else -> {
                        Pair(ButtonDisplay(
                            text = translate.translate(
                                key = when {
                                    // Reached only with at least one whole hour left. 3h20m gives
                                    // 3 and the plural key with [HOUR] = 3, while 1h59m gives 1
                                    // and the singular key.
                                    openCheckinIn.toHours() > 1 -> "reservation_details_overview.primary_action.checkin_countdown_hour_plural"
                                    else -> "reservation_details_overview.primary_action.checkin_countdown_hour_singular"
                                },
                                replacing = arrayOf("[HOUR]" to openCheckinIn.toHours().toString())
                            )
                        ), ReservationDetailsOverviewButtonDisplay(
                            OverviewCheckinStatus.TOO_EARLY,
                            null
                        ))
                    }
                }
            }
            else {
                // Within 31 days but not on the arrival day: a day countdown with no action,
                // reported as NOT_DAY_OF_ARRIVAL.
                Pair(ButtonDisplay(
                    text = translate.translate(
                        key = when {
                            // Any days value of 1 or less takes the singular key.
                            days > 1 -> "reservation_details_overview.primary_action.checkin_countdown_day_plural"
                            else -> "reservation_details_overview.primary_action.checkin_countdown_days_singular"
                        },
                        replacing = arrayOf("[DAY]" to days.toString())
                    )
                ), ReservationDetailsOverviewButtonDisplay(
                    OverviewCheckinStatus.NOT_DAY_OF_ARRIVAL,
                    null
                ))
            }
        } else {
            // Reported as NOT_DAY_OF_ARRIVAL as well, so analytics does not tell the two cases
            // apart.
            Pair(ButtonDisplay(
                text = translate.translate("reservation_details_overview.primary_action.checkin_closed"),
            ), ReservationDetailsOverviewButtonDisplay(
                OverviewCheckinStatus.NOT_DAY_OF_ARRIVAL,
                null
            ))
        }
    }

    /**
     * Uses the finish wording only when check-in states exist and report started. Null data or
     * null states give the open wording.
     */
    private fun checkinKey(details: CheckinStatesData?): String {
        return when {
            details?.checkinStates?.started() == true -> "reservation_details_overview.primary_action.checkin_finish"
            else -> "reservation_details_overview.primary_action.checkin_open"
        }
    }

    /**
     * Halves the image opacity for stays that are over or did not happen. HISTORY, CANCELLED and
     * NO_SHOW match the statuses that get the book-again action.
     */
    private fun getAlphaForStatus(reservationDetails: ReservationDetails): Float {
        return when(reservationDetails.reservation.status) {
            HISTORY, CANCELLED, NO_SHOW -> 0.5f
            else -> 1.0f
        }
    }

    /**
     * The assigned room is shown only while in house or afterwards, and is hidden for reserved,
     * cancelled and no-show stays.
     */
    private fun getRoomNumber(reservationDetails: ReservationDetails): String? {
        return when(reservationDetails.reservation.status) {
            IN_HOUSE, HISTORY -> reservationDetails.assignedRoom
            else -> null
        }
    }

    /**
     * Only CANCELLED and NO_SHOW produce a warning, each with an emoji and a description. Every
     * other status yields null.
     */
    private suspend fun getError(reservationDetails: ReservationDetails): ErrorDisplay? {
        return when(reservationDetails.reservation.status) {
            CANCELLED -> {
                ErrorDisplay(
                    emoji = translate.translate("reservation_details_overview.warning.booking_cancelled_emoji"),
                    description = translate.translate("reservation_details_overview.warning.booking_cancelled")
                )
            }
            NO_SHOW -> {
                ErrorDisplay(
                    emoji = translate.translate("reservation_details_overview.warning.no_show_emoji"),
                    description = translate.translate("reservation_details_overview.warning.no_show")
                )
            }
            else -> null
        }
    }

    /**
     * Past, cancelled and no-show stays get a book-again action keyed by hotel code. RESERVED gets
     * check-in info carrying the identity-document flag. IN_HOUSE gets nothing.
     */
    private suspend fun getSecondaryAction(reservationDetails: ReservationDetails): ButtonDisplay? {
        return when(reservationDetails.reservation.status) {
            HISTORY, CANCELLED, NO_SHOW -> ButtonDisplay(
                text = translate.translate("reservation_details_overview.secondary_action.book_again"),
                action = OverviewAction.TelriNorAction(
                    ReservationNavigationAction.BookingLanding(
                        reservationDetails.reservation.hotel.code
                    )
                ),
                accessibilityAction = translate.translate("accessibility.reservation_details_overview.secondary_action.book_again.hint"),
            )
            RESERVED -> ButtonDisplay(
                text = translate.translate("reservation_details_overview.secondary_action.checkin_info"),
                action = OverviewAction.CheckinInfoAction(reservationDetails.hotelDetails.checkInOutConfiguration.identityDocumentVerificationRequired),
                accessibilityAction = translate.translate("accessibility.destination.checkin_info.action"),
            )
            else -> null
        }
    }

    /**
     * Shown only for RESERVED stays whose check-in time is still ahead. The flag passed to the
     * action is true when notification permission is not yet granted.
     */
    private suspend fun getNotificationAction(reservationDetails: ReservationDetails): ButtonDisplay? {
        return when(reservationDetails.reservation.status != RESERVED) {
            true -> null
            else -> {
                val now = getTime.getTime()
                val today = reservationDetails.toHotelTime(now)
                // days is a Duration from hotel-local now to check-in. Once it turns negative, the
                // prompt disappears.
                val days = Duration.between(today, reservationDetails.checkInDateTime())

                when {
                    // On the arrival day this hides the prompt from the regular check-in time on,
                    // even though the check-in button may have opened earlier.
                    days.isNegative -> null
                    else -> ButtonDisplay(
                        text = translate.translate("reservation_details_overview.permissions.notification_title"),
                        action = OverviewAction.NotificationPermissionAction(!permissionProvider.isNotificationGranted()),
                        description = translate.translate("reservation_details_overview.permissions.notification_description")
                    )
                }
            }
        }
    }

    private suspend fun getRouteToHotelAction(reservationDetails: ReservationDetails): ButtonDisplay? {
        // A missing address query becomes an empty string, and the button is still built, so this
        // method returns a non-null value for every status.
        val url = reservationDetails.reservation.hotel.location.googleMapsAddressQuery ?: ""
        return ButtonDisplay(
            text = "",
            action = OverviewAction.RouteToHotelAction(url),
            description = translate.translate("accessibility.destination.hotel_directions.label"),
            accessibilityAction = translate.translate("accessibility_destination_hotel_directions_action")
        )
    }

    private suspend fun getAddToCalendarAction(reservationDetails: ReservationDetails): ButtonDisplay? {
        // Only IN_HOUSE and RESERVED stays ask the mapper for calendar data. Any other status, or
        // a null result from the mapper, returns no button through the elvis return.
        val data = when(reservationDetails.reservation.status) {
            IN_HOUSE, RESERVED -> calendarIntentDataMapper.mapReservation(reservationDetails.reservation)
            else -> null
        } ?: return null


        return ButtonDisplay(
            text = "",
            action = OverviewAction.AddToCalendarAction(data),
            description = translate.translate("accessibility.destination.add_reservation_to_calendar.label"),
            accessibilityAction = translate.translate("accessibility.destination.add_reservation_to_calendar.action")
        )
    }

    /**
     * Short form: abbreviated weekday, day number, abbreviated month and four-digit year, in the
     * locale supplied by localizedDateTimeFormatter.
     */
    private suspend fun parseDate(date: ZonedDateTime): String {
        return date.format(localizedDateTimeFormatter.ofPattern("EEE d MMM yyyy"))
    }

    /**
     * Full weekday and month names for screen readers, in place of the abbreviations used in
     * parseDate.
     */
    private suspend fun parseDateAccessibility(date: ZonedDateTime): String {
        return date.format(localizedDateTimeFormatter.ofPattern("EEEE d MMMM yyyy"))
    }

    /**
     * 12-hour clock with a dot separator, so 3:05 in the afternoon prints as "3.05 PM".
     * uppercase() forces the day-period marker into capitals whatever case the locale uses.
     */
    private suspend fun parseTime(date: ZonedDateTime): String {
        return date.format(localizedDateTimeFormatter.ofPattern("h.mm a"))
            .uppercase()
    }

    companion object
}
