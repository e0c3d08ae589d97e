/*
 * Tests how a booking overview entity maps into the app's reservation overview: ids, statuses,
 * guest relations, counts and nights. Each call takes the hotel and a "now" time. The status
 * mapper is given a no-show tracker that records reservation ids, so the tests can check which
 * stays were reported.
 */
package reservation.mapper

import app.checkin4.Reservation
import app.city.City
import app.city.Continent
import app.date.DateParser
import app.hotel4.Hotel
import app.location2.Coordinates
import app.tracking.reservation.NoShowTracking
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationOverviewEntity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.ZonedDateTime

class ReservationOverviewMapperTest {

    /**
     * Holds each reservation id that was reported as going from reserved to no-show.
     */
    private val tracked = mutableListOf<String>()
    private val mapper = ReservationOverviewMapper(
        DateParser(),
        ReservationStatusMapper(object : NoShowTracking {
            override fun trackReservedToNoShow(reservationId: String) {
                tracked += reservationId
            }
        }),
    )

    /**
     * The hotel's city uses the Europe/Amsterdam zone. Nights and the no-show cut-off are judged
     * in that zone.
     */
    private val point = Coordinates(52.37, 4.89)
    private val hotel = Hotel(
        id = "h1", name = "Hotel", code = "AMS",
        location = Location(null, point, "Street 1"), inMaintenance = false,
        city = City(
            "c1", "Amsterdam", 10, point, Continent("Europe", 1),
            Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", ""), "Europe/Amsterdam",
        ),
        mainImage = null, heroImage = null,
    )

    /**
     * Each built stay runs from 1 March 15:00 to 3 March 11:00 at +01:00, which is two nights.
     */
    private fun reservation(code: String?, status: String, roles: List<String>) = ReservationEntity(
        iReckonUReservationId = 7L, reservationCode = code, hotelCode = "AMS",
        arrival = "2026-03-01T15:00:00+01:00", departure = "2026-03-03T11:00:00+01:00",
        adults = 2, roles = roles, status = status,
    )

    @Test
    fun mapsBookingStatusRolesAndCountsAndDropsReservationsWithoutCode() {
        val booking = ReservationOverviewEntity(
            sourceSystem = "ralbelor", iReckonUReservationId = 42L, bookingCode = "B-1",
            reservations = listOf(
                reservation("R-1", "confirmed", listOf("primaryGuest")),
                reservation("R-2", "canceled", listOf("secondaryGuest")),
                reservation(null, "confirmed", listOf("primaryGuest")),
            ),
            isBooker = true,
        )
        // The day after arrival, past 03:00 in the hotel's zone: a confirmed stay is a no-show.
        val now = ZonedDateTime.parse("2026-03-02T05:00:00+01:00[Europe/Amsterdam]")

        // The numeric id 42 is present, so the result is not null.
        val overview = mapper.mapReservationOverview(booking, hotel, now)!!

        assertEquals(ReservationID.Ralbelor("B-1", 42L), overview.id)
        // The stay without a code is dropped, leaving two.
        assertEquals(2, overview.reservations.size)
        val (first, second) = overview.reservations
        assertEquals(ReservationID.Ralbelor("R-1", 7L), first.identifier)
        assertEquals(Reservation.ReservationStatus.NO_SHOW, first.status)
        // Only R-1 was tracked. Cancelled R-2 was not.
        assertEquals(setOf("R-1"), tracked.toSet())
        assertEquals(Reservation.ReservationStatus.CANCELLED, second.status)
        // The "primaryGuest" role gives `GUEST_PRIMARY`, and `isBooker = true` adds `BOOKER` after
        // it.
        assertEquals(
            listOf(Reservation.GuestRelation.GUEST_PRIMARY, Reservation.GuestRelation.BOOKER),
            first.relations,
        )
        assertEquals(Reservation.GuestRelation.GUEST_PRIMARY, first.guestRelation)
        // The segment count includes all three entities, even the dropped one.
        assertEquals(3, first.numberOfSegments)
        // Only the non-cancelled reservations with a guest role count (the one without code too).
        assertEquals(2, first.numberOfRoomsForUser)
        assertEquals(2, first.numberOfNights)
    }

    @Test
    fun aStayOverTheNightTheClocksGoBackCountsItsNights() {
        // 25 hours in the hotel's zone, from the day the clocks go back to the next.
        val stay = reservation("R-3", "confirmed", listOf("primaryGuest"))
            .copy(arrival = "2026-10-25T00:00:00+02:00", departure = "2026-10-26T00:00:00+01:00")
        val booking = ReservationOverviewEntity("ralbelor", 43L, "B-3", listOf(stay), true)

        // "Now" is before arrival, so the stay stays confirmed.
        val overview = mapper.mapReservationOverview(booking, hotel, ZonedDateTime.parse("2026-10-01T12:00:00+02:00[Europe/Amsterdam]"))!!

        // The 25-hour stay counts as a single night.
        assertEquals(1, overview.reservations.single().numberOfNights)
    }

    @Test
    fun overviewWithoutNumericIdIsNotMapped() {
        // A null numeric id means no overview is produced at all.
        val booking = ReservationOverviewEntity("ralbelor", null, "B-2", emptyList(), false)
        assertNull(mapper.mapReservationOverview(booking, hotel, ZonedDateTime.now()))
    }
}
