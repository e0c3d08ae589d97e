/*
 * Drives the lights and colour view models through the real lights repository, down to a
 * reflective proxy of IReckonApi. The proxy serves fixed zones, levels and a colour. It records
 * every brightness list and hex colour sent, and answers writes with the `accept` flag. View
 * models start loading when built. Each test then calls `idle()`, which runs the main looper and
 * moves its clock forward so posted work completes. Only after that are the shown values or the
 * recorded requests asserted.
 */
package roomcontrol6

import android.os.Looper
import app.analytics.Tracker
import app.color.ColorUtils
import app.roomcontrol.colors.RoomControlColorsViewModel
import app.roomcontrol.lights.RoomLightsViewModel
import app.roomcontrol7.RoomColorTracker
import app.solletro.RoomControlTracker
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightColorRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightColorResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightZonesResponseEntity
import gateway.IReckonApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.IReckonApiProvider
import remote.ReservationApi
import room.lights.LightLevelCalculator
import room.lights.LightRequestFactory
import room.lights.LightZoneMapper
import roomcontrol3.GetRoomBrightness
import roomcontrol3.GetRoomLightZones
import roomcontrol3.GetRoomName
import roomcontrol3.SetRoomBrightness
import roomcontrol3.SetRoomColor
import java.lang.reflect.Proxy
import java.time.Duration

/** J79 lights and J80 colours: the pages show the room's levels and send the user's changes to the lights gateway. */
@RunWith(RobolectricTestRunner::class)
class RoomLightsTest {
    /**
     * One entry per setLightsBrightness call, each holding every zone request of that call. One
     * slider move showing as one inner list proves the zones were sent together.
     */
    private val brightnessSent = mutableListOf<List<LightRequestEntity>>()
    private val colorsSent = mutableListOf<String?>()
    /**
     * Only the two write methods answer with this flag; reads always succeed.
     */
    private var accept = true

    // The gateway edge: two dimmable white zones, one colour strip and one zone that can't dim.
    private val api = Proxy.newProxyInstance(IReckonApi::class.java.classLoader, arrayOf(IReckonApi::class.java)) { _, method, args ->
        when (method.name) {
            "getLightZones" -> ApiResponseEntity(true, emptyList(), emptyList(), listOf(
                LightZonesResponseEntity(Zone = "ceiling", SupportsDim = true),
                LightZonesResponseEntity(Zone = "bed", SupportsDim = true),
                LightZonesResponseEntity(Zone = "strip", SupportsDim = true, SupportsColor = true),
                LightZonesResponseEntity(Zone = "hall", SupportsDim = false),
            ))
            "getLightsBrightness" -> ApiResponseEntity(true, emptyList(), emptyList(), listOf(
                LightResponseEntity(30, null, null, "ceiling"),
                LightResponseEntity(60, null, null, "bed"),
                LightResponseEntity(90, null, null, "strip"),
            ))
            "getLightsColor" -> ApiResponseEntity(true, emptyList(), emptyList(), listOf(LightColorResponseEntity("FF8800")))
            "setLightsBrightness" -> {
                // The cast to a generic list can't be checked at runtime, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                brightnessSent += args[0] as List<LightRequestEntity>
                // Empty-bodied answer whose success flag follows `accept`.
                ApiEmptyResponseEntity(accept, emptyList(), emptyList())
            }
            "setLightsColor" -> {
                // Only the hex code is kept; the rest of the request is not checked.
                colorsSent += (args[0] as LightColorRequestEntity).HexColorCode
                ApiEmptyResponseEntity(accept, emptyList(), emptyList())
            }
            else -> error(method.name)
        }
    } as IReckonApi

    /**
     * Same fake provider pattern as the curtain test: any auth-service use throws.
     */
    private val repository = RoomControlLightsDataRepository(
        object : IReckonApiProvider {
            override val gatewayService = api
            override val authService: ReservationApi get() = throw UnsupportedOperationException()
        },
        IReckonResponseMapper(), LightRequestFactory(), LightLevelCalculator(), LightZoneMapper(),
    )

    // The analytics edge.
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker

    /**
     * A new view model for each call, so each test starts from a fresh load.
     */
    private fun lights() = RoomLightsViewModel(
        GetRoomBrightness(repository), SetRoomBrightness(repository), GetRoomLightZones(repository), RoomControlTracker(tracker),
    )

    private fun colors() = RoomControlColorsViewModel(
        GetRoomBrightness(repository), SetRoomBrightness(repository), SetRoomColor(repository), GetRoomName(repository),
        GetRoomLightZones(repository), ColorUtils(), RoomColorTracker(tracker),
    )

    /**
     * Runs the main looper's pending tasks and tasks due within the next two seconds.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun theSliderDimsEveryWhiteZoneFromTheRoomsLevel() {
        val viewModel = lights()
        idle()
        // 0.6 is the bed zone's 60 percent divided by 100.
        assertEquals(0.6f, viewModel.brightness.value)

        viewModel.updateBrightness(0.45f)
        idle()

        // 0.45 becomes 45 percent and goes only to ceiling and bed, in a single call. The strip
        // and the non-dimming hall are left out.
        assertEquals(listOf(listOf(LightRequestEntity(Percentage = 45, Zone = "ceiling"), LightRequestEntity(Percentage = 45, Zone = "bed"))), brightnessSent)
        // A successful write leaves no error on the page.
        assertNull(viewModel.errors.value)
    }

    @Test
    fun aRefusedLevelIsReported() {
        // Reads still succeed, so only the write in this test is refused.
        accept = false
        val viewModel = lights()
        idle()

        viewModel.updateBrightness(0.2f)
        idle()

        // The refused write reaches the page as an error value.
        assertNotNull(viewModel.errors.value)
    }

    @Test
    fun theWheelShowsTheRoomsColourAndSendsTheChosenOneToTheStrip() {
        val viewModel = colors()
        idle()
        // The gateway's hex "FF8800" is shown as a fully opaque ARGB int.
        assertEquals(0xFFFF8800.toInt(), viewModel.color.value)
        // The strip's 90 percent becomes 0.9.
        assertEquals(0.9f, viewModel.brightness.value)

        // An opaque green ARGB int is sent as "00FF00", without the alpha byte.
        viewModel.setLightColor(0xFF00FF00.toInt())
        viewModel.setLightBrightness(0.5f)
        idle()

        assertEquals(listOf("00FF00"), colorsSent)
        // The colour page's level goes only to the colour-capable strip zone, at 50 percent.
        assertEquals(listOf(listOf(LightRequestEntity(Percentage = 50, Zone = "strip"))), brightnessSent)
    }
}
