/*
 * Builds the header shown above the reservation list by picking one of three header variants.
 * `map` takes the detailed top header only when both an overview and a reservation are given.
 * Otherwise the two history flags choose between the no-reservations and no-upcoming-reservation
 * headers. The detailed header combines translated texts, the check-in status display mapped from
 * the overview's overall status, the item mapped by `itemMapper` and a colour style from the
 * status checker.
 */
package reservation.checkin

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.checkin4.overallStatus
import app.convenience.usecase.ReservationStatusChecker
import reservationmapper.ReservationDisplayMapper
import app.reservation.ui2.ReservationColor
import app.resources2.Colors
import app.translate.Translate
import app.ui.reservation2.ReservationListHeader

/**
 * Maps reservation data to UI models.
 */
class ReservationOverviewHeaderDisplayMapper(
    private val translate: Translate,
    private val itemMapper: ReservationDisplayMapper,
    private val isCurrentOrUpcomingReservation: ReservationStatusChecker,
    private val reservationCheckinStatusMapper: ReservationCheckinStatusMapper,
) {

    /**
     * Maps reservation data to ReservationListHeader.
     */
    suspend fun map(
        overview: ReservationOverview?,
        reservation: Reservation?,
        hasPreviousReservations: Boolean,
        hasCancelledReservations: Boolean,
    ): ReservationListHeader {
        // Case 1: Current or upcoming reservation exists
        if (overview != null && reservation != null) {
            // Both values must be non-null. If only one is present, control falls through to the
            // flag-based headers, so a reservation without an overview never gets the detailed
            // header.
            return header(overview, reservation)
        }

        // Case 2: No current or upcoming reservation
        return if (!hasPreviousReservations && !hasCancelledReservations) {
            // Case 2a: No reservations at all
            noReservationsHeader()
        } else {
            // Case 2b: Has previous or cancelled reservations but no current/upcoming
            noUpcomingReservationHeader()
        }
    }

    /**
     * `hotelImageUrl` is null when the hotel has no hero image. The title, import prompt and
     * import button reuse the same translation keys as the two empty-state headers, so those texts
     * stay the same across all three variants.
     */
    private suspend fun header(
        overview: ReservationOverview,
        reservation: Reservation,
    ): ReservationListHeader = ReservationListHeader.ReservationTopHeader(
        title = translate.translate("reservation_overview.header"),
        checkinStatusDisplay = reservationCheckinStatusMapper.mapToDisplay(overview.overallStatus()),
        reservation = itemMapper.map(overview, reservation),
        reservationButtonText = translate.translate("reservation_overview.details_button"),
        style = mapCheckinStatus(overview),
        hotelImageUrl = reservation.hotel.heroImage?.url,
        importHeader = translate.translate("reservation_overview.import_booking_prompt"),
        importButtonText = translate.translate("reservation_overview.import_booking_button"),
    )

    /**
     * No reservations header.
     */
    private suspend fun noReservationsHeader(): ReservationListHeader.NoReservationsTopHeader =
        ReservationListHeader.NoReservationsTopHeader(
            title = translate.translate("reservation_overview.header"),
            subtitle = translate.translate("reservation_overview.import_booking_prompt"),
            bookingButtonText = translate.translate("reservation_overview.book_room_button"),
            dividerText = translate.translate("reservation_overview.import_booking_separator"),
            importButtonText = translate.translate("reservation_overview.import_booking_button"),
        )

    /**
     * No upcoming reservation header.
     */
    private suspend fun noUpcomingReservationHeader(): ReservationListHeader.NoUpcomingReservationTopHeader =
        ReservationListHeader.NoUpcomingReservationTopHeader(
            title = translate.translate("reservation_overview.header"),
            subtitle = translate.translate("reservation_overview.import_booking_prompt"),
            bookingButtonText = translate.translate("reservation_overview.book_room_button"),
            dividerText = translate.translate("reservation_overview.import_booking_separator"),
            importButtonText = translate.translate("reservation_overview.import_booking_button"),
        )

    /**
     * Determines the header color based on whether the reservation is current or upcoming.
     */
    private fun mapCheckinStatus(overview: ReservationOverview): ReservationColor {
        // The colour depends only on the checker's `isActive` result for the overview, not on the
        // overall check-in status used for `checkinStatusDisplay`. So the badge text and the
        // header colour can come from different rules.
        val isCurrentOrUpcoming = isCurrentOrUpcomingReservation
            .isActive(overview)

        return if (isCurrentOrUpcoming) {
            // For example, an overview that `isActive` reports as current or upcoming gets a
            // header coloured with `Colors.ColorV`.
            ReservationColor.Colored(Colors.ColorV)
        } else {
            // Any overview the checker does not report as active keeps the plain, uncoloured
            // header style.
            ReservationColor.Plain
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
