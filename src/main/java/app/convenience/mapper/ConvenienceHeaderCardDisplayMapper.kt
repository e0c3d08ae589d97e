/*
 * Turns a reservation's stay state and details into the display model for the home screen's
 * booking header card. `map` picks a header variant and `mapDisplay` sends it to one of three
 * builders. The extended builder pulls translated labels, dates, badges and accessibility data
 * from the private helpers, and asks `getPrimaryAction` for the main call to action. That call to
 * action is a check-in or check-out countdown, an enabled check-in or check-out button, or an
 * invoice link, based on the current hotel-local time. Every method is suspend, because
 * translation, formatting and accessibility mapping are suspend calls.
 */
package app.convenience.mapper

import app.accessibility.AccessibilityDataMapper
import app.checkin4.Reservation.ReservationStatus
import app.checkin4.ReservationDetails
import app.checkin4.atTime
import app.checkin4.checkInDateTime
import app.checkin4.checkOutDateTime
import app.checkin4.toHotelTime
import app.common.extension.startOfDay
import app.convenience.model.ConvenienceState
import app.convenience.model.ReservationNavigationAction as NavigationAction
import app.convenience.model.ReservationNavigationAction.Back
import app.convenience.model.ReservationNavigationAction.Checkout
import app.convenience.model.ReservationNavigationAction.NavigateToHotel
import app.convenience.model.ReservationNavigationAction.ReservationDetail
import app.convenience.model.ReservationNavigationAction.Settings2
import app.convenience.model.ReservationNavigationAction.ShowToast
import app.convenience.model.ReservationState
import app.convenience.model.ReservationState.AFTER_STAY
import app.convenience.model.ReservationState.IN_HOUSE
import app.convenience.model.ReservationState.PRE_STAY
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceHeaderCardButtonDisplay
import app.factories.GetTime
import app.translate.Translate
import app.tresult.getOrNull
import booking.usecase.GetBookingEngineUrl
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import locale.LocalizedDateTimeFormatter

/**
 * Holds no mutable state. Each call reads the current time from `getTime`, so the same reservation
 * can map to a different primary button from one call to the next.
 */
class ConvenienceHeaderCardDisplayMapper(
    private val translate: Translate,
    private val getBookingEngineUrl: GetBookingEngineUrl,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val getTime: GetTime,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {

    companion object

    /**
     * Formats a date as abbreviated weekday, day of month and abbreviated month, using the
     * locale-aware formatter; no time part is included.
     */
    private suspend fun formatDate(date: LocalDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("EEE, d MMM"))

    /**
     * Formats a 12-hour time with a dot between hours and minutes and an AM/PM marker. Unlike the
     * ZonedDateTime overload below, it leaves the marker's case as the locale gives it.
     */
    private suspend fun formatTime(date: LocalDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("h.mm a"))

    /**
     * Same pattern as the LocalDateTime overload, but the result is uppercased so the AM/PM marker
     * is always in capitals.
     */
    private suspend fun formatTime(date: ZonedDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("h.mm a"))
            .uppercase()

    /**
     * Picks an accessibility label key from the state and passes the room number as the
     * `[ROOM_NUMBER]` placeholder, with an empty string when there is none.
     */
    private suspend fun getRoomAccessibilityLabel(
        state: ReservationState,
        room: String?,
    ) = when (state) {
        // Before or during a stay, a known room gives the in-house label and no room gives the
        // upcoming label. For example, an in-house guest with no room yet gets the upcoming-stay
        // wording.
        IN_HOUSE, PRE_STAY -> {
            if (room != null) {
                "accessibility_home_inhouse_stay_label"
            } else {
                "accessibility_home_upcoming_stay_label"
            }
        }
        // For any state other than the three listed, the room string itself is used as the label
        // key. If that room is null, the whole expression is null and no accessibility data is
        // produced.
        AFTER_STAY -> "accessibility_home_past_stay_label"
        else -> room
    }?.let { accLabel ->
        accessibilityDataMapper.map(
            label = accLabel,
            labelPlaceholders = mapOf(
                "[ROOM_NUMBER]" to (room ?: ""),
            ),
        )
    }

    /**
     * Maps the stay state to a badge style: purple while in house, outline after the stay, and
     * default for every other state.
     */
    private fun getBadgeColor(state: ReservationState) = when (state) {
        IN_HOUSE -> BookingCardDisplay.HighlightStyle.PURPLE
        AFTER_STAY -> BookingCardDisplay.HighlightStyle.OUTLINE
        else -> BookingCardDisplay.HighlightStyle.DEFAULT
    }

    /**
     * Builds the badge text shown on the extended card.
     */
    private suspend fun getRoomBadgeText(
        state: ReservationState,
        text: String?,
    ): String? {
        // Pre-stay always shows the upcoming-stay badge and ignores any room. In-house and
        // after-stay show the room-number badge, with an empty placeholder when no room is
        // assigned. Other states pass the raw text through, which may be null.
        return when (state) {
            IN_HOUSE, AFTER_STAY -> translate.translate(
                "home.contextual_card.badge.roomnumber",
                "[ROOM_NUMBER]" to (text ?: ""),
            )
            PRE_STAY -> translate.translate(
                "home.contextual_card.badge.upcoming_stay",
            )
            else -> text
        }
    }

    /**
     * Chooses the card's main button from the reservation's own status, not from the
     * ReservationState used elsewhere on the card. An early return yields an enabled button, and
     * falling through yields a countdown whose tap only shows a toast.
     */
    private suspend fun getPrimaryAction(
        details: ReservationDetails,
        didStartCheckin: Boolean,
    ): ConvenienceHeaderCardButtonDisplay?  {
        return when (details.reservation.status) {
            ReservationStatus.RESERVED -> {
                // Converts the current instant to hotel-local time, so every comparison below is
                // made on the hotel's clock.
                val now = details.toHotelTime(getTime.getTime())
                // Negative once the regular check-in moment has passed.
                val untilCheckIn = Duration.between(now, details.checkInDateTime())
                // Counts calendar days between dates, ignoring the time of day. For example, 22:00
                // the evening before a 15:00 check-in gives 1, not 0.
                val daysUntilCheckIn =
                    ChronoUnit.DAYS.between(now.toLocalDate(), details.checkInTime.toLocalDate())
                // Time until the hotel's early check-in time on the check-in date; it turns
                // negative once early check-in has opened.
                val untilCheckInDay = Duration.between(
                    now,
                    details.reservation.checkInDateNoTime.atTime(details.hotelDetails.checkInOutConfiguration.earlyCheckinTime),
                )

                // Only computed when the hotel sets an airport early check-in time; otherwise it
                // stays null and is ignored by the condition below.
                val untilHotelCheckInTime =
                    details.hotelDetails.checkInOutConfiguration.airportEarlyCheckInTime?.let { checkInTime ->
                        Duration.between(now, details.reservation.checkInDateNoTime.atTime(checkInTime))
                    }
                // Check-in time shown inside the "check-in unavailable" toast.
                val formattedTime = formatTime(details.checkInTime.toLocalDateTime())

                // Each branch either yields countdown text for the disabled button or returns an
                // enabled check-in button directly.
                val text = when {
                    // Reservations more than 31 days out show the closed text instead of a
                    // countdown.
                    daysUntilCheckIn <= 31 -> {
                        when {
                            // Same-day test compares day-of-year values only.
                            now.dayOfYear == details.reservation.checkInDateNoTime.dayOfYear -> {
                                when {
                                    // Past the check-in time, the button opens the reservation
                                    // detail with check-in expanded. Its text depends on whether
                                    // the guest has already started check-in.
                                    untilCheckIn.isNegative -> {
                                        val destination = ReservationDetail(details.reservation.identifier, openCheckIn = true)
                                        return ConvenienceHeaderCardButtonDisplay(
                                            label = null,
                                            text = translate.translate(if (didStartCheckin) "reservation_details_overview.primary_action.checkin_finish" else "reservation_details_overview.primary_action.checkin_open"),
                                            destination = destination,
                                            trackingKey = "contextual_card_cta_checkin",
                                            trackingParams = mapOf("details" to "enabled"),
                                            accessibilityData = accessibilityDataMapper.mapDestination(destination),
                                        )
                                    }
                                    (untilHotelCheckInTime?.isNegative == true || untilCheckInDay.isNegative) && !untilCheckIn.isNegative -> {
                                        val destination = ReservationDetail(details.reservation.identifier, openCheckIn = true)
                                        return ConvenienceHeaderCardButtonDisplay(
                                            label = null,
                                            text = translate.translate(if (didStartCheckin) "reservation_details_overview.primary_action.checkin_finish" else "reservation_details_overview.primary_action.checkin_open"),
                                            destination = destination,
                                            trackingKey = "contextual_card_cta_checkin",
                                            trackingParams = mapOf("details" to "enabled"),
                                            accessibilityData = accessibilityDataMapper.mapDestination(destination),
                                        )
                                    }
                                    // Under one hour left uses the minutes text, which takes no
                                    // placeholder. For example, 40 minutes gives toHours() = 0.
                                    untilCheckIn.toHours() < 1L -> {
                                        translate.translate("reservation_details_overview.primary_action.checkin_countdown_minutes")
                                    }
                                    else -> {
                                        // toHours() truncates the duration. For example, 2h30
                                        // gives 2 and picks the plural key, while 1h45 gives 1 and
                                        // picks the singular key.
                                        val stringRes = if (untilCheckIn.toHours() > 1) {
                                            "reservation_details_overview.primary_action.checkin_countdown_hour_plural"
                                        } else {
                                            "reservation_details_overview.primary_action.checkin_countdown_hour_singular"
                                        }
                                        translate.translate(
                                            stringRes,
                                            "[HOUR]" to untilCheckIn.toHours().toString(),
                                        )
                                    }
                                }
                            }
                            else -> {
                                // More than one calendar day picks the plural key. For example, 3
                                // days gives "[DAY]" = 3, and exactly 1 day picks the singular
                                // key.
                                val stringRes = if (daysUntilCheckIn > 1) {
                                    "reservation_details_overview.primary_action.checkin_countdown_day_plural"
                                } else {
                                    "reservation_details_overview.primary_action.checkin_countdown_days_singular"
                                }
                                translate.translate(
                                    stringRes,
                                    "[DAY]" to daysUntilCheckIn.toString(),
                                )
                            }
                        }
                    }
                    else -> {
                        // Shown for check-ins more than 31 days away.
                        translate.translate("reservation_details_overview.primary_action.checkin_closed")
                    }
                }

                // Countdown or closed state: the button stays tappable but only shows a toast with
                // the check-in time. It is tracked as disabled and carries no accessibility data.
                return ConvenienceHeaderCardButtonDisplay(
                    label = null,
                    text = text,
                    destination = ShowToast(translate.translate("home.toast.checkin_unavailable.title", "[TIME]" to formattedTime)),
                    trackingKey = "contextual_card_cta_checkin",
                    trackingParams = mapOf("details" to "disabled"),
                    accessibilityData = null,
                )
            }
            // For in-house guests, the current hotel-local time is truncated to the start of the
            // day, so only the date matters.
            ReservationStatus.IN_HOUSE -> {
                val now = getTime.getTime().let { date -> details.toHotelTime(date).startOfDay }
                // For example, a checkout two calendar days away gives 2 and the plural key.
                val daysUntilCheckOut =
                    ChronoUnit.DAYS.between(now.toLocalDate(), details.checkOutTime.toLocalDate())

                // Compares the year first, then the day of year, to decide whether today is still
                // before the checkout date.
                val checkoutText = when {
                    now.year < details.reservation.checkOutDateNoTime.year ||
                        (now.year == details.reservation.checkOutDateNoTime.year &&
                            now.dayOfYear < details.reservation.checkOutDateNoTime.dayOfYear) ->
                        translate.translate(
                            if (daysUntilCheckOut > 1) {
                                "reservation_details_overview.primary_action.checkout_countdown_day_plural"
                            } else {
                                "reservation_details_overview.primary_action.checkout_countdown_day_singular"
                            },
                            "[DAY]" to daysUntilCheckOut.toString(),
                        )
                    else -> {
                        // On or after the checkout day, the checkout button is enabled. A hotel in
                        // maintenance passes a disabled flag to the Checkout destination, and the
                        // tracking detail reads "disabled".
                        val checkoutDisabled = details.hotelDetails.hotel.inMaintenance
                        // Built once so that the button and its accessibility data refer to the
                        // same destination.
                        val destination = Checkout(details.reservation.identifier, checkoutDisabled)
                        return ConvenienceHeaderCardButtonDisplay(
                            label = null,
                            text = translate.translate("reservation_details_overview.primary_action.checkout_open"),
                            destination = destination,
                            trackingKey = "contextual_card_cta_checkout",
                            trackingParams = mapOf("details" to if (checkoutDisabled) "disabled" else "enabled"),
                            accessibilityData = accessibilityDataMapper.mapDestination(destination),
                        )
                    }
                }

                // Before the checkout day, tapping only shows the "checkout unavailable" toast.
                return ConvenienceHeaderCardButtonDisplay(
                    label = null,
                    text = checkoutText,
                    destination = translate.translate("home.toast.checkout_unavailable.title").let { text ->
                        ShowToast(text)
                    },
                    trackingKey = "contextual_card_cta_checkout",
                    trackingParams = mapOf("details" to "disabled"),
                    accessibilityData = null,
                )
            }
            // A finished stay offers the invoice, which navigates to Settings2.
            ReservationStatus.HISTORY -> {
                ConvenienceHeaderCardButtonDisplay(
                    label = null,
                    text = translate.translate("home.contextual_card.cta.view_invoice"),
                    destination = Settings2,
                    trackingKey = "contextual_card_view_invoice",
                    trackingParams = mapOf("details" to "enabled"),
                    accessibilityData = accessibilityDataMapper.mapDestination(Settings2),
                )
            }
            else -> null
        }
    }

    /**
     * Always returns a button that opens the reservation detail. It uses the modify wording before
     * or during a stay and the details wording otherwise, and both cases share one tracking key.
     */
    private suspend fun getSecondaryCtaText(
        state: ReservationState,
        details: ReservationDetails,
    ): ConvenienceHeaderCardButtonDisplay {
        // Opens the detail without the check-in flag, unlike the primary check-in button.
        val destination = ReservationDetail(details.reservation.identifier)
        return ConvenienceHeaderCardButtonDisplay(
            label = null,
            text = when (state) {
                IN_HOUSE, PRE_STAY -> translate.translate("home.contextual_card.cta.modify_booking")
                else -> translate.translate("home.contextual_card.cta.booking_details")
            },
            destination = destination,
            trackingKey = "contextual_card_cta_modify_booking",
            accessibilityData = accessibilityDataMapper.mapDestination(destination),
        )
    }

    /**
     * Builds the full card for a pre-stay, in-house or after-stay reservation.
     */
    private suspend fun mapExtended(
        header: ConvenienceState.Extended,
        didStartCheckin: Boolean,
    ): BookingCardDisplay.Extended {
        val details = header.details
        val state = header.state
        // The hotel title, map icon and address all share one destination and one set of
        // accessibility data.
        val hotelDestination = NavigateToHotel(details.hotelDetails.hotel)
        val hotelName = details.hotelDetails.hotel.name
        val hotelAddress = details.hotelDetails.hotel.location.street
        // listOfNotNull drops a missing name or street, so a null street leaves just the name in
        // the placeholder, with no stray space.
        val hotelInfoAccessibilityData = accessibilityDataMapper.mapDestination(
            destination = hotelDestination,
            label = "accessibility_home_hotel_address_label",
            labelPlaceholders = mapOf(
                "[HOTEL_ADDRESS]" to listOfNotNull(hotelName, hotelAddress).joinToString(" "),
            )
        )

        // The badge text, style and accessibility label all come from the same state and assigned
        // room.
        return BookingCardDisplay.Extended(
            title = ConvenienceHeaderCardButtonDisplay(
                label = null,
                text = hotelName,
                destination = hotelDestination,
                trackingKey = "contextual_card_hotel_name",
                accessibilityData = hotelInfoAccessibilityData,
            ),
            highlight = getRoomBadgeText(state, details.assignedRoom),
            highlightStyle = getBadgeColor(state),
            highlightAccessibility = getRoomAccessibilityLabel(state, details.assignedRoom),
            mapIcon = ConvenienceHeaderCardButtonDisplay(
                label = null,
                destination = hotelDestination,
                trackingKey = "contextual_card_hotel_map_icon",
                text = "",
                accessibilityData = hotelInfoAccessibilityData,
            ),
            address = when {
                // No street means no address row; the map icon still links to the hotel.
                hotelAddress != null -> {
                    ConvenienceHeaderCardButtonDisplay(
                        label = null,
                        text = hotelAddress,
                        destination = hotelDestination,
                        trackingKey = "contextual_card_hotel_address",
                        accessibilityData = hotelInfoAccessibilityData,
                    )
                }
                else -> {
                    null
                }
            },
            hotelImage = when (state) {
                // The hotel image is shown only before the stay, and only if the hotel has a main
                // image.
                PRE_STAY -> details.hotelDetails.hotel.mainImage?.url
                else -> null
            },
            checkinTitle = translate.translate("home.contextual_card.dates.checkin"),
            checkinDate = formatDate(details.checkInTime.toLocalDateTime()),
            checkinTime = formatTime(details.checkInDateTime()),
            checkoutTitle = translate.translate("home.contextual_card.dates.checkout"),
            checkoutDate = formatDate(details.checkOutTime.toLocalDateTime()),
            checkoutTime = formatTime(details.checkOutDateTime()),
            primaryCta = getPrimaryAction(details, didStartCheckin),
            secondaryCta = getSecondaryCtaText(state, details),
            state = state,
        )
    }

    /**
     * Card for when there is no reservation to show. It offers booking a stay and the quadaTra
     * import.
     */
    private suspend fun mapNoUpcomingBookings(): BookingCardDisplay.NoUpcomingBookings {
        // The URL value is not passed on. Getting one only decides whether the booking button gets
        // a BookingLanding destination, and a failed or empty result leaves the destination and
        // its accessibility data null.
        val bookingDestination = getBookingEngineUrl().getOrNull()
            ?.let { NavigationAction.BookingLanding() }
        // Both buttons repeat their translated title in the tracking "text" parameter.
        return BookingCardDisplay.NoUpcomingBookings(
            title = translate.translate("home.contextual_card.booking.title"),
            newBookingButton = ConvenienceHeaderCardButtonDisplay(
                label = translate.translate("home.contextual_card.booking.book_now.title"),
                text = translate.translate("home.contextual_card.booking.book_now.cta"),
                destination = bookingDestination,
                trackingKey = "contextual_card_cta_book",
                trackingParams = mapOf(
                    "text" to translate.translate("home.contextual_card.booking.book_now.title"),
                    "details" to "bookingEngine",
                ),
                accessibilityData = bookingDestination?.let { destination ->
                    accessibilityDataMapper.mapDestination(
                        destination = destination,
                    )
                }
            ),
            quadaTraButton = ConvenienceHeaderCardButtonDisplay(
                label = translate.translate("home.contextual_card.booking.import.title"),
                text = translate.translate("home.contextual_card.booking.import.cta"),
                destination = Back,
                trackingKey = "contextual_card_cta_import",
                trackingParams = mapOf(
                    "text" to translate.translate("home.contextual_card.booking.import.title"),
                    "details" to "quadaTra",
                ),
                accessibilityData = Back.let { destination ->
                    accessibilityDataMapper.mapDestination(
                        destination = destination,
                    )
                }
            ),
        )
    }

    /**
     * Copies the title, subtitle and destination from the header. When the header has no CTA text,
     * it falls back to a translated label.
     */
    private suspend fun mapNormal(header: ConvenienceState.NormalOld) =
        BookingCardDisplay.Normal(
            title = header.title,
            highlight = header.subtitle,
            highlightStyle = BookingCardDisplay.HighlightStyle.DEFAULT,
            contextualCta = ConvenienceHeaderCardButtonDisplay(
                label = null,
                text = header.contextualCta
                    ?: translate.translate("home.contextual_card.cta_fallback"),
                destination = header.contextualCtaDestination,
                trackingKey = header.trackingKey,
                accessibilityData = header.contextualCtaDestination?.let { destination ->
                    accessibilityDataMapper.mapDestination(
                        destination = destination,
                    )
                }
            ),
        )

    /**
     * The resulting Normal header is not an Extended instance, so `mapDisplay` sends it down its
     * else branch unless Normal is a NormalOld.
     */
    private fun createFallbackHeader(
        state: ReservationState,
        details: ReservationDetails?,
    ) = ConvenienceState.Normal(state, details)

    /**
     * Extended and NormalOld headers get their own builders. Any other header type renders the
     * no-upcoming-bookings card.
     */
    suspend fun mapDisplay(
        header: ConvenienceState,
        didStartCheckin: Boolean,
    ): BookingCardDisplay {
        // The `didStartCheckin` flag only matters for extended headers, where it picks the
        // check-in button wording.
        return when (header) {
            is ConvenienceState.Extended -> mapExtended(header, didStartCheckin)
            is ConvenienceState.NormalOld -> mapNormal(header)
            else -> mapNoUpcomingBookings()
        }
    }

    /**
     * Public entry point. The result is never marked as loading.
     */
    suspend fun map(
        state: ReservationState,
        details: ReservationDetails?,
        didStartCheckin: Boolean,
    ): ConvenienceData<BookingCardDisplay> {
        // The extended card needs both non-null details and one of the three stay states. Missing
        // details or any other state gives the fallback header.
        val header = when {
            details == null -> createFallbackHeader(state, details)
            state == IN_HOUSE || state == PRE_STAY || state == AFTER_STAY ->
                ConvenienceState.Extended(state, details)
            else -> createFallbackHeader(state, details)
        }
        // Mapping runs fully before returning, so `isLoading` is always false here.
        return ConvenienceData(
            data = mapDisplay(header, didStartCheckin),
            isLoading = false,
        )
    }

}
