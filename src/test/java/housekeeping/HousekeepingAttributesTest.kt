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

    private fun repository(user: String) = HousekeepingDataRepository(
        gateway(user), IReckonResponseMapper(), ReservationAttributeMapper(LocalDateFormatter()),
        StorageRepository(RuntimeEnvironment.getApplication()),
    )

    @Test
    fun aDaysChoiceIsReadBackAndOnlyTheGuestsOwnStayDaysChange() = runBlocking {
        val sam = repository("sam@mail.example")
        val tomorrow = LocalDate.now().plusDays(1)
        sam.updateReservationAttributes(5001, listOf(HousekeepingPerDayAttribute(tomorrow, HousekeepingOptStatus.OptOut))).getOrThrow()

        val days = sam.fetchReservationAttributes(5001).getOrThrow()
        assertEquals(listOf(tomorrow to HousekeepingOptStatus.OptOut), days.map { it.date to it.value })

        val afterTheStay = HousekeepingPerDayAttribute(LocalDate.now().plusDays(10), HousekeepingOptStatus.OptIn)
        assertTrue(sam.updateReservationAttributes(5001, listOf(afterTheStay)).isFailure())
        assertTrue(repository("kim@mail.example").fetchReservationAttributes(5001) is TResult.Failure)
    }
}
