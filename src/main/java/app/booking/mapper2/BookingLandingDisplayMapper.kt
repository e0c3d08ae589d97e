/*
 * Builds the booking landing screen from the user's current search choices, and turns a failure
 * into an error state instead. map formats the stay dates with a localized pattern and translates
 * every label and accessibility text. It also sets the enabled flags of the room and guest
 * steppers from the current counts, and passes reservations and popular hotels to the convenience
 * mapper for its own section. mapError only wraps the full-screen error mapper's result, so the
 * screen gets either LandingState.Data or LandingState.Error from this class.
 */
package app.booking.mapper2

import app.checkin4.Reservation
import app.convenience.mapper.ConvenienceTelriNorDisplayMapper
import app.error.FullScreenErrorDisplayMapper
import app.hotel4.Hotel
import app.translate.Translate
import accessibility.AccessibilityData
import booking.navigation.BookingLandingAmountSelectorField as AmountSelectorField
import booking.navigation.BookingAction
import booking.navigation.BookingLandingEntryField as EntryField
import booking.navigation.LandingState
import locale.LocalizedDateTimeFormatter
import java.time.LocalDate
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no mutable state: each call reads only its arguments and the four injected collaborators,
 * so repeated calls with the same inputs build equal states as long as those collaborators answer
 * the same way.
 */
class BookingLandingDisplayMapper(
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val telriNorDisplayMapper: ConvenienceTelriNorDisplayMapper,
    private val errorMapper: FullScreenErrorDisplayMapper
) {

    /**
     * Formats a date as abbreviated weekday, two-digit day and abbreviated month, with no year,
     * through the locale-aware formatter. map joins the two results as "<checkin> - <checkout>",
     * so a stay that crosses a year boundary shows no year on either side.
     */
    private suspend fun parseDate(date: LocalDate): String {
        return date.format(
            localizedDateTimeFormatter.ofPattern("EEE, dd MMM")
        )
    }

    /**
     * Rooms stay within 1 to 10 and guests within 1 to 2 only through the stepper flags, not by
     * rejecting input. A count outside the range is still shown as given, and only the button that
     * would move it further out is disabled; for example, rooms = 12 gives increase disabled and
     * decrease enabled. The same header key serves as both visible label and accessibility label
     * for dates, destination and submit.
     */
    suspend fun map(
        checkin: LocalDate,
        checkOut: LocalDate,
        destination: Hotel?,
        rooms: Int,
        guests: Int,
        promoCode: String?,
        overviews: List<Reservation>,
        popularHotels: List<Hotel>,
    ): LandingState {
        // With rooms = 10 the increase button is disabled, yet its accessibility text still
        // announces min(max(1, 11), 10) = 10. With rooms = 1 the decrease text announces max(1, 0)
        // = 1, and guests clamp the same way against 2. The destination shows the translated hint
        // when no hotel is chosen, and telriNorDisplay is null whenever the convenience mapper
        // returns null.
        return LandingState.Data(
            dates = EntryField(
                label = translate.translate("booking_landing.dates_header"),
                content = "${parseDate(checkin)} - ${parseDate(checkOut)}",
                event = BookingAction.SelectDates,
                accessibilityData = AccessibilityData(
                    label = translate.translate("booking_landing.dates_header"),
                    action = translate.translate("accessibility_booking_landing.dates.action"),
                )
            ),
            hotelSelector = EntryField(
                label = translate.translate("booking_landing.destination_header"),
                content = destination?.hotelName ?: translate.translate("booking_landing.destination_hint"),
                event = BookingAction.SelectHotel,
                accessibilityData = AccessibilityData(
                    label = translate.translate("booking_landing.destination_header"),
                    action = translate.translate("accessibility_booking_landing.destination.action"),
                )
            ),
            rooms = AmountSelectorField(
                label = translate.translate("booking_landing.rooms_label"),
                content = rooms.toString(),
                increaseEnabled = rooms < 10, // MAX ROOM
                decreaseEnabled = rooms > 1, // MIN 1 ROOM
                increaseEvent = BookingAction.ModifyRooms(true),
                decreaseEvent = BookingAction.ModifyRooms(false),
                increaseAccessibilityData = AccessibilityData(
                    label = translate.translate("accessibility_booking_landing.rooms_increase.label"),
                    action = translate.translate(
                        "accessibility_booking_landing.rooms_increase.action",
                        "[ROOMS]" to (min(max(1, rooms + 1), 10).toString()),
                    )
                ),
                decreaseAccessibilityData = AccessibilityData(
                    label = translate.translate("accessibility_booking_landing.rooms_decrease.label"),
                    action = translate.translate(
                        "accessibility_booking_landing.rooms_decrease.action",
                        "[ROOMS]" to (min(max(1, rooms - 1), 10).toString()),
                    )
                ),
            ),
            guests = AmountSelectorField(
                label = translate.translate("booking_landing.guests_label"),
                content = guests.toString(),
                increaseEnabled = guests < 2, // MAX GUEST
                decreaseEnabled = guests > 1, // MIN 1 GUEST
                increaseEvent = BookingAction.ModifyGuests(true),
                decreaseEvent = BookingAction.ModifyGuests(false),
                increaseAccessibilityData = AccessibilityData(
                    label = translate.translate("accessibility_booking_landing.guests_increase.label"),
                    action = translate.translate(
                        "accessibility_booking_landing.guests_increase.action",
                        "[GUEST]" to (min(max(1, guests + 1), 2).toString()),
                    )
                ),
                decreaseAccessibilityData = AccessibilityData(
                    label = translate.translate("accessibility_booking_landing.guests_decrease.label"),
                    action = translate.translate(
                        "accessibility_booking_landing.guests_decrease.action",
                        "[GUEST]" to (min(max(1, guests - 1), 2).toString()),
                    )
                ),
            ),
            promoCode = EntryField(
                label = translate.translate("booking_landing.promo_code_header"),
                content = promoCode,
            ),
            title = translate.translate("booking_destination.title"),
            continueButton = EntryField(
                label = translate.translate("booking_landing.submit_button"),
                content = null,
                event = BookingAction.Continue,
                accessibilityData = AccessibilityData(
                    label = translate.translate("booking_landing.submit_button"),
                    action = translate.translate(
                        "accessibility_booking_landing.submit.action",
                        "[HOTEL]" to (destination?.hotelName ?: ""),
                    )
                )
            ),
            telriNorDisplay = (telriNorDisplayMapper.mapOverview(
                overview = overviews,
                popularHotels = popularHotels
            )?.data)
        )
    }

    /**
     * Passes the throwable and the optional callback unchanged to the full-screen error mapper, so
     * that mapper alone decides what the primary button does.
     */
    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: (() -> Unit)? = null
    ): LandingState.Error {
        return LandingState.Error(
            errorDisplay = errorMapper.mapError(throwable, onPrimaryButtonClicked)
        )
    }

    companion object {}
}
