/*
 * Writes and reads per-day housekeeping choices through HousekeepingDataRepository as signed-in
 * users. An opt-out written for today reads back together with an opt-in for the day before. A
 * choice for a day outside the stay is refused, and a different user can't read the reservation.
 */
package housekeeping

import org.robolectric.RuntimeEnvironment
import app.date.LocalDateFormatter
import app.housekeeping3.HousekeepingDataRepository
import app.storage2.StorageRepository
import app.tresult.TResult
import app.tresult.getOrThrow
import backend.BackendRunner
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import housekeeping2.ReservationAttributeMapper
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import roomcontrol6.gateway
import java.time.LocalDate

/** J84: the guest's housekeeping choice per day is kept as the reservation's attributes. */
@RunWith(BackendRunner::class)
class HousekeepingAttributesTest {

    /**
     * Each call builds a repository whose gateway acts as the given user, so the two users here
     * have separate sessions.
     */
    private fun repository(user: String) = HousekeepingDataRepository(
        gateway(user), IReckonResponseMapper(), ReservationAttributeMapper(LocalDateFormatter()),
        StorageRepository(RuntimeEnvironment.getApplication()),
    )

    @Test
    fun aDaysChoiceIsReadBackAndOnlyTheGuestsOwnStayDaysChange() = runBlocking {
        val sam = repository("sam@mail.example")
        // The stay's days are the hotel's (Amsterdam's).
        val today = LocalDate.now(java.time.ZoneId.of("Europe/Amsterdam"))
        sam.updateReservationAttributes(920011, listOf(HousekeepingPerDayAttribute(today, HousekeepingOptStatus.OptOut))).getOrThrow()

        val days = sam.fetchReservationAttributes(920011).getOrThrow()
        // The list is compared in order: yesterday's OptIn first, then today's OptOut.
        assertEquals(listOf(today.minusDays(1) to HousekeepingOptStatus.OptIn, today to HousekeepingOptStatus.OptOut), days.map { it.date to it.value })

        val afterTheStay = HousekeepingPerDayAttribute(today.plusDays(10), HousekeepingOptStatus.OptIn)
        // Ten days after today lies outside the stay, so the update returns a failure rather than
        // throwing.
        assertTrue(sam.updateReservationAttributes(920011, listOf(afterTheStay)).isFailure())
        // Another user reading the same reservation number gets a Failure.
        assertTrue(repository("kim@mail.example").fetchReservationAttributes(920011) is TResult.Failure)
    }
}
