/*
 * Checks ConvenienceTelriNorDisplayMapper.mapOverview on reservations built from one city and a
 * hotel factory keyed by code. With past stays, the result takes the "again" title and one item
 * per distinct hotel code, in first-seen order, and RESERVED stays are left out. With only
 * upcoming stays the result is null, unless a list of popular hotels is passed; then it takes the
 * "first_time" title and holds those hotels. The translation table holds just the two title keys.
 */
package app.convenience.mapper

import app.checkin4.Reservation
import app.city.City
import app.city.Continent
import app.convenience.model.ReservationNavigationAction
import app.hotel4.Hotel
import app.location2.Coordinates
import app.translate.translateOf
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.runBlocking
import location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.ZonedDateTime

// The home "book again" tiles (J27): one tile per hotel of a past stay, and the first-time wording
// for popular hotels when there is no past stay.
class ConvenienceTelriNorDisplayMapperTest {

    private val mapper = ConvenienceTelriNorDisplayMapper(
        translateOf(
            "book_tile.title.again" to "Book again",
            "book_tile.title.first_time" to "Discover",
        ),
    )
    /**
     * One point serves the city and every hotel, so location plays no part in which tiles appear.
     */
    private val point = Coordinates(52.37, 4.89)
    private val city = City(
        "c1", "Amsterdam", 10, point, Continent("Europe", 1),
        Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", ""), "Europe/Amsterdam",
    )

    /**
     * Only the code varies between hotels; the name is derived from it and every other field is
     * fixed.
     */
    private fun hotel(code: String) = Hotel(
        id = code, name = "Hotel $code", code = code, location = Location(null, point, "Street 1"),
        inMaintenance = false, city = city, mainImage = null, heroImage = null,
    )

    /**
     * Every stay shares one identifier, the same dates and isAfterStay, so only the hotel code and
     * the status tell stays apart.
     */
    private fun stay(code: String, status: Reservation.ReservationStatus) = Reservation(
        identifier = ReservationID.Amadeus(1L), hotel = hotel(code), people = 1,
        checkInDateNoTime = ZonedDateTime.parse("2026-01-01T00:00:00Z"),
        checkOutDateNoTime = ZonedDateTime.parse("2026-01-02T00:00:00Z"),
        status = status, isAfterStay = true, relations = emptyList(),
    )

    @Test
    fun pastStaysGiveOneTilePerHotelElsePopularHotelsOrNothing() = runBlocking {
        // The two !! fail the test if the mapper returns null or a wrapper without data.
        val again = mapper.mapOverview(
            listOf(
                stay("AMS", Reservation.ReservationStatus.HISTORY),
                stay("AMS", Reservation.ReservationStatus.HISTORY),
                stay("LON", Reservation.ReservationStatus.HISTORY),
                stay("PAR", Reservation.ReservationStatus.RESERVED),
            ),
        )!!.data!!
        assertEquals("Book again", again.title)
        // The two AMS stays give one tile, and the RESERVED PAR stay gives none.
        assertEquals(listOf("AMS", "LON"), again.telriNorItems.map { it.hotelCode })
        // The second tile's destination is the booking landing for its own hotel code, flagged
        // with isTelriNor.
        assertEquals(ReservationNavigationAction.BookingLanding("LON", isTelriNor = true), again.telriNorItems[1].buttonDestination)

        val upcomingOnly = listOf(stay("PAR", Reservation.ReservationStatus.RESERVED))
        // Only an upcoming stay and no popular list: there is nothing to show, so the result is
        // null.
        assertNull(mapper.mapOverview(upcomingOnly))
        // The same stays plus one popular hotel give the first-time wording, with that hotel as
        // the only tile.
        val popular = mapper.mapOverview(upcomingOnly, listOf(hotel("ROM")))!!.data!!
        assertEquals("Discover", popular.title)
        assertEquals(listOf("ROM"), popular.telriNorItems.map { it.hotelCode })
    }
}
