/*
 * Drives the hotel picker view model against in-memory fakes, then hands its selected menu to the
 * switch view model. A settings fake supplies the translated strings. A repository fake returns
 * the single hotel from the check-in fixture for both of its lookups, and the instant-app check is
 * forced to true. After init and a drained looper, the test checks the picker's display states,
 * loading flag and install dialog. Selecting the hotel then publishes a menu, which observeForever
 * passes on to applySwitchMenu, and the switch model's menu and loading values are asserted.
 */
package com.ralretia.app.torbero.presentation.ui.selecthotel

import android.os.Looper
import app.display5.DisplayState
import app.hotel3.HotelRepository
import app.order.GetHotel
import app.order.mapper.InstantInstallDialogDisplayMapper
import app.order.mapper.InstantRalreVanDisplayMapper
import app.instant3.InstantAppChecker
import app.torbero.switching.TorbeRoSwitchInfo
import app.translation.InstantTranslate
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.R
import dining.torbero.TorbeRoPickHotelInfo
import hotel2.GetHotelUseCase
import hotel2.GetHotelsUseCase
import melvero.TorbeRoMelveRoViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spotify.settings.SettingsProvider

/**
 * F&B hotel picker (J85): the hotels come grouped by continent and city under the translated
 * title, and the chosen hotel's menus start the ordering flow of the activity's switch model.
 */
@RunWith(RobolectricTestRunner::class)
class TorbeRoHotelPickerViewModelTest {

    private val details = checkinStatesData().reservationDetails.hotelDetails
    private val hotel = TorbeRoSwitchInfo(null, emptyList(), details.hotel)
    /**
     * Only these two keys are served; the picker's header and the install dialog's title are read
     * back from them.
     */
    private val translate = InstantTranslate(object : SettingsProvider {
        override suspend fun loadSettings() = TResult.success(
            mapOf("hotel_picker.title" to "Pick a hotel", "instant_android.start_choice.title" to "Get the app")
        )
    })
    private val repository = object : HotelRepository {
        override suspend fun getHotelByCode(hotelCode: String): TResult<TorbeRoSwitchInfo> = TResult.success(hotel)
        override suspend fun getAllHotels(): TResult<List<TorbeRoSwitchInfo>> = TResult.success(listOf(hotel))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the picked hotel's menu starts the ordering flow, and an instant app offers the install`() {
        val picker = TorbeRoHotelPickerViewModel(
            InstantRalreVanDisplayMapper(translate),
            GetHotelsUseCase(repository),
            InstantAppChecker(object : app.instant2.InstantAppChecker {
                override fun isInstantApp() = true
            }),
            InstantInstallDialogDisplayMapper(translate),
        )
        val switch = TorbeRoMelveRoViewModel(
            GetHotelUseCase(repository),
            GetHotel(edge<app.data.hotel.HotelRepository> { name, args ->
                if (name == "fetchHotel" && args[0] == details.hotel.code) TResult.success(details)
                else TResult.failure(IllegalArgumentException(name))
            }),
        )
        // Registered before init so the selection made later reaches the switch model;
        // observeForever needs no lifecycle owner.
        picker.selectedMenu.observeForever(switch::applySwitchMenu)

        picker.init()
        idle()

        // A single hotel yields one header, one continent, one city and then the hotel itself, in
        // that order.
        assertEquals(
            listOf(
                DisplayState.HeaderDisplay("Pick a hotel"),
                DisplayState.ContinentDisplay("Europe"),
                DisplayState.CityDisplay(details.hotel.city),
                DisplayState.HotelDisplay(hotel),
            ),
            picker.displayStates.value,
        )
        assertEquals(false, picker.loading.value)
        assertEquals("Get the app", picker.installDialog.value?.title)

        picker.onHotelSelected(hotel)
        idle()

        assertEquals(TorbeRoPickHotelInfo(emptyList(), details), switch.menu.value)
        // The switch model's loading value carries the navigation graph to start, here
        // fnb_flow_graph.
        assertEquals(R.navigation.fnb_flow_graph, switch.loading.value)
    }
}
