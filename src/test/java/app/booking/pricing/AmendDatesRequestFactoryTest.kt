/*
 * Checks the request that AmendDatesRequestFactory builds from new arrival and departure dates, a
 * guest count and a notify flag.
 */
package app.booking.pricing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class AmendDatesRequestFactoryTest {
    private val factory = AmendDatesRequestFactory()

    @Test
    fun `changed dates are sent as days with the guests as adults and the roles to notify`() {
        // The dates come back as ISO text, the count 2 becomes adults, and the fourth argument,
        // true, adds the three roles.
        val request = factory.buildAmendDatesRequest(LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 9), 2, true)

        assertEquals("2026-03-05", request.arrivalDate)
        assertEquals("2026-03-09", request.departureDate)
        assertEquals(2, request.adults)
        assertEquals(listOf("booker", "primaryGuest", "secondaryGuest"), request.notifyRoles)
    }

    @Test
    fun `without notifying nobody is named`() {
        // With false, notifyRoles is null, not an empty list.
        assertNull(factory.buildAmendDatesRequest(LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 9), 1, false).notifyRoles)
    }
}
