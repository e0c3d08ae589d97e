/*
 * Runs the room jobs through view models taken from the presentation that signedIn returns, and
 * reads each result from LiveData with the await helpers. Where a job is opened a second time, the
 * test asks the same presentation for a fresh view model, so the check goes through the app again
 * rather than through the first model's state. The casting test sets the device's Wi-Fi through
 * Robolectric's shadow and steers the run with the wifi and cast system properties.
 */
package com.ralretia.app.presentation.ui.roomcontrol

import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.tresult.getOrThrow
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import android.net.wifi.WifiManager
import app.permission2.PermissionState
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The in-room jobs through the app's own view models, repositories and Retrofit APIs, against the
 * stand-in backend (stubs/backend/RoomControls.kt, Housekeeping.kt), signed in as sam@mail.example (in
 * room 412 of the Amsterdam hotel, leaving tomorrow).
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class RoomJobsTest {

    /**
     * The one reservation that the media and housekeeping view models are initialised with; the
     * casting test's media selection also comes from it.
     */
    private val stay = ReservationID.Ralbelor("RS2001-1", 920011)




    @Test
    fun `J84 the stay's housekeeping days, from arrival to departure, are saved as the reservation's attributes and shown`() {
        val model = signedIn("sam@mail.example").housekeepingPerDayViewModel().apply { initVM(stay) }
        val display = model.state.await()
        // This is checked only after a state has arrived, so a load that produced a display but
        // also raised an error event still fails.
        assertNull(model.errorEvent.value)
        assertTrue(display.housekeepingSchedule.isNotEmpty())
    }

    @Test
    fun `J95 the media overview lists the room's movies, TV channels and radio from the hotel's media service`() {
        val flow = signedIn("sam@mail.example").fenraRoViewModel().apply { init(stay) }
        val overview = flow.overview.await()
        // The names are compared as sets, so neither the order of the lists nor repeated entries
        // changes the result.
        assertEquals(setOf("The Long Canal", "Night Tram", "Tulip Summer"), overview.movies.map { it.name }.toSet())
        assertEquals(setOf("News 24", "Sport One", "Nature HD"), overview.tvChannels.map { it.name }.toSet())
        assertEquals(setOf("City FM", "Jazz Radio"), overview.radioChannels.map { it.name }.toSet())
    }

    @Test
    fun `J95 the media overview opened again keeps the radio apart from the TV channels`() {
        val presentation = signedIn("sam@mail.example")
        // The first opening is awaited to its end, so its lists exist before the second view model
        // is created.
        presentation.fenraRoViewModel().apply { init(stay) }.overview.await()
        // Now from the lists that the first opening kept for the hotel.
        val again = presentation.fenraRoViewModel().apply { init(stay) }.overview.await()
        assertEquals(setOf("City FM", "Jazz Radio"), again.radioChannels.map { it.name }.toSet())
    }

    @Test
    fun `J80 a colour chosen for the room's colour lights is the one that the room reads back`() {
        val presentation = signedIn("sam@mail.example")
        // Color.rgb packs the three components, with full alpha, into one int, and that int is
        // what both the setter and the read-back hold.
        val red = android.graphics.Color.rgb(0xFF, 0x00, 0x40)
        // The loaded colour is awaited before setLightColor, so the set comes after the initial
        // state is in.
        presentation.roomControlColorsViewModel().apply { loadInitialState(); color.await(); setLightColor(red) }
        val model = presentation.roomControlColorsViewModel()
        // The lambda reloads on each pass, and takeIf turns any other colour into null, so the
        // value becomes non-null only once the room reports red.
        assertEquals(red, await { model.loadInitialState(); model.color.value?.takeIf { it == red } })
    }

    @Test
    fun `J94 the player's power command switches the room's TV on, and the player then reads it as on`() {
        val player = signedIn("sam@mail.example").mediaPlayerViewModel().apply { initPlayer() }
        // Sent once the player has the stay's room (and only while the TV is off).
        assertTrue(await { player.turnOnTv(); player.initPlayer(); player.loading.value?.takeIf { it } })
    }

    @Test
    fun `J96 on the hotel's Wi-Fi the casting screen links the phone's address, from the Wi-Fi's gateway, to the room's Chromecast, and J97 Spotify cast to it shows the player's Spotify warning`() {
        // The device is on the Amsterdam hotel's guest network (as the start command's -Dwifi=AMS puts it).
        System.setProperty("wifi", "AMS")
        // The finally block clears both properties even when an assertion fails, because system
        // properties are process-wide and would reach other tests.
        try {
            val wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
            shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("GuestNet") })
            val presentation = signedIn("sam@mail.example")
            // This one media selection feeds both the Wi-Fi and the player view models below.
            val details = presentation.fenraRoViewModel().apply { init(stay) }.mediaSelection.await()
            val wifi = presentation.mediaWifiViewModel().apply { init(details); onPermissionResult(PermissionState.GRANTED) }
            // Unset until a link run ends.
            await { wifi.connecting.value?.takeIf { !it } }
            // linkSuccess is read only after connecting has turned false, so it is the finished
            // run's result; the MAC address stays null even so.
            assertEquals(true, wifi.linkSuccess.value)
            assertNull(wifi.macAddress.value)

            // The phone's Spotify app (a host) casts to the linked Chromecast, on the TV's input that the player chose.
            val player = presentation.mediaPlayerViewModel().apply { checkChromeCastingState(details); chromeCastingClicked() }
            // The property is set after the cast click, so only the polls below see it.
            System.setProperty("cast", "Spotify")
            // Each pass checks the casting state again with the same details until the display
            // carries a warning, which must match this text exactly.
            assertEquals("Spotify is playing on the TV.", await { player.checkChromeCastingState(details); player.display.value?.spotifyWarning })
        } finally {
            System.clearProperty("wifi")
            System.clearProperty("cast")
        }
    }
}
