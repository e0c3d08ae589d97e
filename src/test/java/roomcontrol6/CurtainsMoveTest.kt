/*
 * Checks that the curtain repository and its three use cases send the right sequence of directions
 * to the gateway. Every call goes through RoomControlCurtainsDataRepository into a reflective
 * proxy of IReckonApi. The proxy records each direction in `sent` and answers with the current
 * `accept` flag. Each test then compares the whole recorded list, so any extra, missing or
 * reordered direction fails it. One test covers press and release pairs, including a second
 * release with nothing pressed. The other covers a refused press.
 */
package roomcontrol6

import app.roomcontrol.RoomControlResetUseCase
import app.roomcontrol.RoomControlStartUseCase
import app.roomcontrol.RoomControlStopUseCase
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.curtains.CurtainsDirectionEntity
import com.ralretia.app.base_app.shared_data.room_control.model.curtains.CurtainsRequestEntity
import gateway.IReckonApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.IReckonApiProvider
import remote.ReservationApi
import java.lang.reflect.Proxy

class CurtainsMoveTest {
    /**
     * Directions in call order. The list is compared as a whole, so it also shows how many gateway
     * calls were made.
     */
    private val sent = mutableListOf<CurtainsDirectionEntity?>()
    /**
     * Read anew on every proxied call, so changing it between calls only changes the answers that
     * follow.
     */
    private var accept = true

    // The gateway edge: records each curtains request and answers with the given success flag.
    private val api = Proxy.newProxyInstance(
        IReckonApi::class.java.classLoader,
        arrayOf(IReckonApi::class.java),
    ) { _, method, args ->
        check(method.name == "sendCurtainsMove") { method.name }
        // The direction is recorded before the answer is built, so a refused request is still
        // listed.
        sent += (args[0] as CurtainsRequestEntity).Direction
        // Only the success flag varies; the three lists are left empty.
        ApiResponseEntity<Any>(accept, emptyList(), emptyList(), emptyList())
    } as IReckonApi

    /**
     * The auth service throws, so the test fails if the repository touches anything but the
     * gateway.
     */
    private val repository = RoomControlCurtainsDataRepository(
        object : IReckonApiProvider {
            override val gatewayService = api
            override val authService: ReservationApi get() = throw UnsupportedOperationException()
        },
        IReckonResponseMapper(),
    )

    // Joined as CurtainsViewModel receives them: up, down and stop.
    private val up = RoomControlResetUseCase(repository)
    /**
     * Used as they stand: `up`, `down` and `stop` are bound to the Reset, Stop and Start use cases
     * respectively.
     */
    private val down = RoomControlStopUseCase(repository)
    private val stop = RoomControlStartUseCase(repository)

    @Test
    fun releasingSendsTheReleaseOfTheLastPressedDirectionOnce() = runBlocking {
        // Expected trace: up gives UpPressed, stop gives UpReleased, down gives DownPressed, stop
        // gives DownReleased, and the final stop adds nothing because the list ends at four
        // entries.
        up()
        stop()
        down()
        stop()
        stop()

        assertEquals(
            listOf(
                CurtainsDirectionEntity.UpPressed,
                CurtainsDirectionEntity.UpReleased,
                CurtainsDirectionEntity.DownPressed,
                CurtainsDirectionEntity.DownReleased,
            ),
            sent,
        )
    }

    @Test
    fun aRefusedPressFailsButIsStillReleased() = runBlocking {
        // With the press refused, the use case must report failure, but DownPressed is still
        // recorded.
        accept = false
        assertTrue(down().isFailure())

        accept = true
        // The release after a refused press is still sent as DownReleased and succeeds once the
        // gateway accepts again.
        assertTrue(stop().isSuccess())
        assertEquals(listOf(CurtainsDirectionEntity.DownPressed, CurtainsDirectionEntity.DownReleased), sent)
    }
}
