/*
 * Checks how MediaWifiViewModel links a Chromecast. On the hotel Wi-Fi, ensureConnected fetches
 * the Chromecast's MAC from the URL in the reservation's media options, then links that MAC to the
 * room through the media API. A local HTTP server answers that URL with a fixed MAC and a status
 * the test sets, and records each request path. awaitLinkRun advances the main looper until
 * connecting turns false. The second test shows three fetch attempts on a 500 and the translated
 * error posted instead of a link.
 */
package app.media.wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.checkin4.ReservationDetails
import app.logging.TextLogger
import app.media.usecase.IsMediaAvailable
import app.media.usecase.SyncMediaAccess
import app.network6.ApiClientFactory
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.share.ShareUrlFetcher
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.sun.net.httpserver.HttpServer
import hotel.room.ReservationApi
import macaddress.MacAddressDataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import wifi.ConnectedToHotelWiFi
import wifi.WifiNetworkConnector
import wifi.connect.WifiConnectErrorMessage
import java.net.InetSocketAddress
import java.time.Duration

/** Casting to the room TV (J96): on the hotel Wi-Fi the Chromecast's MAC is fetched and linked to the room. */
@RunWith(RobolectricTestRunner::class)
class MediaWifiViewModelTest {

    // The Chromecast's MAC address service (the network edge), on this machine.
    private val macRequests = mutableListOf<String>()
    /**
     * The status sent for every MAC request; a test sets it before the run.
     */
    private var macStatus = 200
    /**
     * Port 0 lets the system pick a free port, which reservation() reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/mac") { exchange ->
            macRequests += exchange.requestURI.path
            val body = "AA:BB:CC:DD:EE:FF".toByteArray()
            // The same body and length are sent whatever the status, so a 500 still carries a MAC.
            exchange.sendResponseHeaders(macStatus, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    // The room media service: records each link request.
    private val links = mutableListOf<Pair<String, String>>()
    /**
     * linkChromeCastIfNeeded records the room and MAC and succeeds; any other method answers
     * false.
     */
    private val media = edge<ReservationApi> { name, args ->
        when (name) {
            "linkChromeCastIfNeeded" -> {
                // The reservation must have an assigned room, or the non-null assertion throws
                // inside the handler.
                links += (args[0] as ReservationDetails).assignedRoom!! to args[1] as String
                TResult.success(Unit)
            }
            else -> false
        }
    }

    /**
     * Only the Wi-Fi connect error key resolves, to the text the failure test expects.
     */
    private val settings = edge<SettingsRepository> { name, args ->
        if (name == "getValue" && args[0] == "media.wifi_connect.error") TResult.success("Could not reach the TV")
        else TResult.failure(IllegalStateException(name))
    }
    private val translate = Translate(
        settings, edge<RemoteConfigRepository> { _, _ -> TResult.failure(IllegalStateException()) },
        LocalizationInitUseCase(settings), edge<TextLogger>(),
    )

    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The Wi-Fi and connectivity managers are Robolectric's, so the SSID set in onGuestNet is what
     * the view model sees.
     */
    private val viewModel = MediaWifiViewModel(
        WifiNetworkConnector(app, wifiManager, app.getSystemService(ConnectivityManager::class.java)),
        wifiManager,
        WifiConnectErrorMessage(translate),
        ShareUrlFetcher(MacAddressDataRepository(ApiClientFactory())),
        SyncMediaAccess(media),
        IsMediaAvailable(media),
        ConnectedToHotelWiFi(edge()),
    )

    /**
     * Returns the shared details with only the MAC retrieval URL changed to point at the local
     * server; the copy chain keeps every other field.
     */
    private fun reservation(): ReservationDetails {
        val details = checkinStatesData().reservationDetails
        val hotel = details.hotelDetails
        val control = hotel.roomControlConfiguration
        val url = "http://localhost:${server.address.port}/mac"
        return details.copy(
            hotelDetails = hotel.copy(
                roomControlConfiguration = control.copy(
                    mediaOptions = control.mediaOptions.copy(chromecastMacAddressRetrievalUrl = url),
                ),
            ),
        )
    }

    /**
     * Sets the current connection's SSID on the shadow Wi-Fi manager before init reads it.
     */
    private fun onGuestNet() {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("GuestNet")
        shadowOf(wifiManager).setConnectionInfo(info)
    }

    /** Runs the main looper (and its delays) until the link run has ended. */
    private fun awaitLinkRun() {
        val looper = shadowOf(Looper.getMainLooper())
        // Allows up to 300 rounds of 50 ms looper time, 15 seconds in all. The 10 ms real sleep
        // gives the HTTP call on another thread time to finish.
        repeat(300) {
            looper.idleFor(Duration.ofMillis(50))
            // false means the run ended; null, before any value is set, keeps waiting.
            if (viewModel.connecting.value == false) return
            Thread.sleep(10)
        }
        error("the link run did not end")
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun onTheHotelWifiTheChromecastIsLinkedToTheRoom() {
        onGuestNet()
        viewModel.init(reservation())
        viewModel.ensureConnected()
        awaitLinkRun()

        assertEquals(listOf("/mac"), macRequests)
        // Room "101" from the shared details is paired with the MAC the server returned.
        assertEquals(listOf("101" to "AA:BB:CC:DD:EE:FF"), links)
        assertEquals(true, viewModel.linkSuccess.value)
        // After a successful link macAddress holds no value; on failure it carries the error text.
        assertEquals(null, viewModel.macAddress.value)
    }

    @Test
    fun anUnreachableMacServiceIsTriedThreeTimesThenReported() {
        macStatus = 500
        onGuestNet()
        viewModel.init(reservation())
        viewModel.ensureConnected()
        awaitLinkRun()
        // A last idle runs what the final step posted after connecting turned false.
        shadowOf(Looper.getMainLooper()).idle()

        // The failed fetch is made three times, and no link request follows.
        assertEquals(3, macRequests.size)
        assertEquals(emptyList<Pair<String, String>>(), links)
        assertEquals(false, viewModel.linkSuccess.value)
        assertEquals("Could not reach the TV", viewModel.macAddress.value)
    }
}
