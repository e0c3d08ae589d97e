/*
 * Drives loadHotel on TorbeRoMelveRoViewModel. GetHotelUseCase runs over an in-memory repository
 * that records each asked code and returns one fixed switch result. GetHotel answers fetchHotel
 * only for the fixture hotel's code. A legacy menu yields the legacy menu info and the legacy
 * navigation graph. A null code yields the hotel selection graph without any lookup. A failed
 * lookup sets the dismissed dialog and starts no graph. Every assertion follows idle(), which
 * drains the main looper the view model's work is queued on.
 */
package melvero

import android.os.Looper
import app.dialog.DialogType
import app.hotel3.HotelRepository
import app.order.GetHotel
import app.torbero.legacy2.OutletType
import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo
import app.torbero.legacy2.TorbeRoLegacyMenuInfo
import app.torbero.switching.TorbeRoSwitchInfo
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.R
import hotel2.GetHotelUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ordering screen's start (J92's switch; its airport group runs in InstantOrderingTest): the hotel's menu
 * picks the ordering graph that the screen starts, no hotel code the hotel selection, a failed load the error.
 */
@RunWith(RobolectricTestRunner::class)
class TorbeRoMelveRoViewModelTest {

    private val details = checkinStatesData().reservationDetails.hotelDetails
    /**
     * Lets the tests check which codes reached the repository. It stays ["AMS"] after
     * loadHotel(null), which shows that a null code asks no one.
     */
    private val asked = mutableListOf<String>()

    private fun viewModel(switchInfo: TResult<TorbeRoSwitchInfo>) = TorbeRoMelveRoViewModel(
        GetHotelUseCase(object : HotelRepository {
            // Returns the same switchInfo whatever the code.
            override suspend fun getHotelByCode(hotelCode: String): TResult<TorbeRoSwitchInfo> {
                asked += hotelCode
                return switchInfo
            }

            // Gives an empty list, which none of these assertions depend on.
            override suspend fun getAllHotels(): TResult<List<TorbeRoSwitchInfo>> = TResult.success(emptyList())
        }),
        GetHotel(edge<app.data.hotel.HotelRepository> { name, args ->
            if (name == "fetchHotel" && args[0] == details.hotel.code) TResult.success(details)
            else TResult.failure(IllegalArgumentException(name))
        }),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a legacy menu starts the legacy flow, and no hotel code starts the hotel selection`() {
        val legacy = TorbeRoLegacyMenuInfo(null, null, OutletType.CANTEENM)
        val viewModel = viewModel(TResult.success(TorbeRoSwitchInfo(legacy, null, details.hotel)))

        viewModel.loadHotel("AMS")
        idle()

        assertEquals(listOf("AMS"), asked)
        // The expected info pairs the fixture's hotel details with the legacy menu's outlet type;
        // its menu parts are null.
        assertEquals(TorbeRoLegacyHotelMenuInfo(details, null, null, OutletType.CANTEENM), viewModel.hotelDetails.value)
        assertNull(viewModel.menu.value)
        // loading holds the navigation graph's resource id.
        assertEquals(R.navigation.fnb_legacy_flow_graph, viewModel.loading.value)

        viewModel.loadHotel(null)
        idle()

        assertEquals(listOf("AMS"), asked)
        assertEquals(R.navigation.fnb_select_hotel_graph, viewModel.loading.value)
    }

    @Test
    fun `a hotel that can't be loaded shows the dismissable error and starts no flow`() {
        val viewModel = viewModel(TResult.failure(IllegalStateException("offline")))

        viewModel.loadHotel("AMS")
        idle()

        // A failed lookup leaves loading null, so no graph is started.
        assertEquals(DialogType.DismissedDialogType, viewModel.switchState.value)
        assertNull(viewModel.loading.value)
    }
}
