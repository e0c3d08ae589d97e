/*
 * Turns a flat list of reservation overviews into the ordered rows of the reservation overview
 * screen. createDisplayList splits the input into cancelled or no-show, active and past groups and
 * sorts each by check-in date, then buildList puts them in order: a featured header first, then
 * active items, then the past and cancelled sections under their own category headers. The
 * featured reservation is taken out of whichever group it came from, so it is not listed twice.
 */
package reservation.checkin

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.checkin4.overallStatus
import app.convenience.usecase.ReservationStatusChecker
import reservationmapper.ReservationDisplayMapper
import app.reservation.ui2.ReservationColor
import app.reservation.usecase2.RoomSelector
import app.resources2.Colors
import app.translate.Translate
import app.ui.reservation2.ReservationListHeader

class ReservationOverviewDisplayMapper(
    private val headerMapper: ReservationOverviewHeaderDisplayMapper,
    private val itemMapper: ReservationDisplayMapper,
    private val translate: Translate,
    private val isCurrentOrUpcomingReservation: ReservationStatusChecker,
    private val filterMostRelevantReservationFromOverview: RoomSelector
) {

    /**
     * Row order is the header row, then active items, then past items, then cancelled items; each
     * section is built only from what is left after the featured reservation is removed.
     */
    private suspend fun buildList(
        currentUpcoming: List<ReservationOverview>,
        past: List<ReservationOverview>,
        cancelled: List<ReservationOverview>
    ): List<ReservationListHeader> {
        val result = arrayListOf<ReservationListHeader>()

        val headerReservationOverview = selectFeaturedReservation(currentUpcoming, past)
        val headerReservation = headerReservationOverview?.let(::getReservationDetails)

        val hasPreviousReservations = past.isNotEmpty()
        val hasCancelledReservations = cancelled.isNotEmpty()

        // The header row is always added, even when no reservation is featured and both overview
        // and reservation are null.
        result += headerMapper.map(
            overview = headerReservationOverview,
            reservation = headerReservation,
            hasPreviousReservations = hasPreviousReservations,
            hasCancelledReservations = hasCancelledReservations
        )

        if (currentUpcoming.isNotEmpty())
            result += currentUpcoming.withoutReservation(headerReservationOverview)
                .let { mapReservationItems(it, true) }

        if (past.isNotEmpty()) {
            val pastReservations = past.withoutReservation(headerReservationOverview)
            // A past list that held only the featured reservation is empty here, so neither the
            // "previous" title nor any items are added.
            if (pastReservations.isNotEmpty()) {
                result += getPreviousHeader()
                result += mapReservationItems(pastReservations, false)
            }
        }

        if (cancelled.isNotEmpty()) {
            val cancelledReservations = cancelled.withoutReservation(headerReservationOverview)
            if (cancelledReservations.isNotEmpty()) {
                result += getCancelledHeader()
                result += mapReservationItems(cancelledReservations, false)
            }
        }

        return result
    }

    /**
     * Returns the receiver itself when the reservation is absent, including when it is null;
     * otherwise it returns a copy with the first equal element removed.
     */
    private fun List<ReservationOverview>.withoutReservation(reservation: ReservationOverview?): List<ReservationOverview> {
        if (!contains(reservation))
            return this
        return toMutableList().apply {
            remove(reservation)
        }
    }

    /**
     * Master of HEADER TIME! The ordering of elements in this function determines precedence of the
     * selectable headers.
     */
    private fun selectFeaturedReservation(
        currentUpcoming: List<ReservationOverview>,
        past: List<ReservationOverview>
    ): ReservationOverview? = when {
        // The active list is sorted by ascending check-in, so this picks the earliest active
        // reservation.
        currentUpcoming.firstOrNull() != null -> currentUpcoming.first()
        // The past list is sorted newest first, and its first entry is featured only when its most
        // relevant reservation reports isAfterStay as true.
        past.firstOrNull()?.let(::getReservationDetails)?.isAfterStay == true -> past.first()
        else -> null
    }

    /**
     * Picks the most relevant reservation of the given overview.
     */
    private fun getReservationDetails(reservation: ReservationOverview): Reservation =
        filterMostRelevantReservationFromOverview.selectRoom(reservation)

    private suspend fun getPreviousHeader() = ReservationListHeader.CategoryHeader(
        translate.translate("reservation_overview.previous_stay.title")
    )

    private suspend fun getCancelledHeader() = ReservationListHeader.CategoryHeader(
        translate.translate("reservation_overview.cancelled_stay.title")
    )

    private val resourceIds = listOf(
        Colors.colorT,
        Colors.colorU,
        Colors.colorS,
        Colors.colorV
    )

    private fun getReservationStyle(isActive: Boolean, index: Int): ReservationColor =
        if (isActive) {
            // The colour cycles through the four entries by position, so index 5 gives 5 % 4 = 1,
            // which is colorU. The index counts from the start of the list passed in, after the
            // featured reservation has been removed.
            val style = resourceIds[index % resourceIds.size]
            ReservationColor.Colored(style)
        } else {
            ReservationColor.Plain
        }

    private fun isCancelledOrNoShow(reservation: ReservationOverview): Boolean =
        with(reservation.overallStatus()) {
            this == Reservation.ReservationStatus.CANCELLED || this == Reservation.ReservationStatus.NO_SHOW
        }

    private suspend fun mapReservationItems(
        reservations: List<ReservationOverview>,
        isUpcoming: Boolean
    ): List<ReservationListHeader> = mutableListOf<ReservationListHeader>().apply {
        // A spacer goes between items but not after the last one, so three items give item,
        // spacer, item, spacer, item.
        reservations.forEachIndexed { index, item ->
            add(
                ReservationListHeader.ReservationHeader(
                    reservationDisplay = itemMapper.map(item, getReservationDetails(item)),
                    style = getReservationStyle(isUpcoming, index)
                )
            )
            if (index < reservations.lastIndex) {
                add(ReservationListHeader.EmptyHeader)
            }
        }
    }

    /**
     * Constructs the display list for the Reservation Overview screen.
     *
     * @param overviews The reservation overviews to display
     */
    suspend fun createDisplayList(overviews: List<ReservationOverview>): List<ReservationListHeader> =
        overviews.run {
            // The key true holds cancelled and no-show overviews; only the false group is then
            // split by isActive.
            groupBy(::isCancelledOrNoShow).run {
                // The active group (true) is sorted by ascending check-in and the rest by
                // descending check-in, and the two are returned as a pair. Each comparison calls
                // the room selector twice, once for each side.
                getOrElse(false) { listOf() }.groupBy(isCurrentOrUpcomingReservation::isActive).run {
                    getOrElse(true) { listOf() }
                        .sortedWith { o1, o2 -> compareValues(getReservationDetails(o1).checkInDateNoTime, getReservationDetails(o2).checkInDateNoTime) } to getOrElse(false) { listOf() }
                        .sortedWith { o1, o2 -> compareValues(getReservationDetails(o2).checkInDateNoTime, getReservationDetails(o1).checkInDateNoTime) }
                }.let { (currentUpcoming, past) ->
                    buildList(
                        currentUpcoming = currentUpcoming,
                        past = past,
                        cancelled = getOrElse(true) { listOf() }
                            .sortedWith { o1, o2 -> compareValues(getReservationDetails(o2).checkInDateNoTime, getReservationDetails(o1).checkInDateNoTime) }
                    )
                }
            }
        }

    companion object {
        const val maxItems = 8
    }


}
