/*
 * Checks the first step of the new room selection. The chosen method leads to a route event, Back
 * leads to a refresh emission, and both are tracked. The view model gets real display mappers. Its
 * room-number updater throws on any call, so the flow must never use it. Its tracker fake records
 * the name of each method called. Two collectors on the main dispatcher gather route events and
 * count refresh emissions. Each step is followed by `idle()`, which runs the looper so the
 * collectors see it.
 */
package selectiontype

import android.os.Looper
import app.accessibility.AccessibilityDataMapper
import app.analytics.roomselection.RoomSelectionTracker
import app.checkin.mapper.SelectRoomSelectionTypeDisplayMapper
import app.checkin3.RoomNumberUpdater
import app.domain.hotel.HotelRoom
import app.domain.hotel.Intensity
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.navigation.selectroom.SelectRoomRoute
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.base_app.domain.remote_config.model.keep.RoomSelectionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selectroom2.SelectRoomEvent
import selectroom2.SelectRoomState
import spotify.settings.SettingsProvider
import uistate.FloorUiState

/** The first screen of the new room selection: the chosen method picks the flow's next route. */
@RunWith(RobolectricTestRunner::class)
class SelectRoomSelectionTypeViewModelTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `continue opens the chosen method's route, by view until luck is chosen, and back leaves`() {
        // One translation source shared by the display mapper and the accessibility mapper.
        val translate = translateOf()
        val tracked = mutableListOf<String>()
        val viewModel = SelectRoomSelectionTypeViewModel(
            SelectRoomSelectionTypeDisplayMapper(
                translate,
                FullScreenErrorDisplayMapper(InstantTranslate(object : SettingsProvider {
                    override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
                }), ErrorMapper()),
                AccessibilityDataMapper(translate),
            ),
            RoomNumberUpdater(edge { name, _ -> error(name) }),
            edge<RoomSelectionTracker> { name, _ -> tracked += name; Unit },
        )
        // Routes in emission order.
        val routes = mutableListOf<SelectRoomRoute>()
        // Counts refresh emissions; one is expected, from Back.
        var leaves = 0
        // Under Robolectric, Main is the paused main looper, so these coroutines run only when
        // `idle()` is called.
        val scope = CoroutineScope(Dispatchers.Main)
        // Collection starts before `init` and any event, so the first emission is seen.
        scope.launch { viewModel.events.collect { routes += it } }
        scope.launch { viewModel.refresh.collect { leaves++ } }
        idle()

        // Three rooms reach the roulette's minimum, so luck is offered beside the view.
        val rooms = listOf("101", "102", "201").map { HotelRoom(it, "A1K", Intensity.LOW, null, emptyList()) }
        viewModel.init(
            FloorUiState(rooms, checkinStatesData().reservationDetails, RoomSelectionConfig(emptyList(), 3, 8, emptyMap()), emptyList(), emptySet()),
        )
        idle()
        // The cast fails the test if the state is not Data after init.
        val options = (viewModel.state.value as SelectRoomState.Data).radioButtons.map { it.event }
        assertEquals(listOf(SelectRoomEvent.SelectEvent(SelectRoomEvent.ByView), SelectRoomEvent.SelectEvent(SelectRoomEvent.ByLuck)), options)

        // Confirming with no selection made opens the view route.
        viewModel.onEvent(SelectRoomEvent.ConfirmEvent)
        idle()
        viewModel.onEvent(SelectRoomEvent.SelectEvent(SelectRoomEvent.ByLuck))
        idle()
        // After selecting luck, confirming opens the lottery route.
        viewModel.onEvent(SelectRoomEvent.ConfirmEvent)
        idle()
        // Back sends no route; it only emits on `refresh`.
        viewModel.onEvent(SelectRoomEvent.Back)
        idle()

        assertEquals(listOf(SelectRoomRoute.SelectRoomByView, SelectRoomRoute.SelectRoomByLottery), routes)
        assertEquals(1, leaves)
        // "Shown" is tracked once, at init, and "continue" once per confirm. Selecting a method
        // and Back are not tracked.
        assertEquals(listOf("trackMethodsShown", "trackMethodContinue", "trackMethodContinue"), tracked)
        // Stops both collectors so they don't outlive the test.
        scope.cancel()
    }
}
