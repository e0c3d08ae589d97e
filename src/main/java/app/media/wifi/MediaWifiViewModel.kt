/*
 * Connects the device to the "GuestNet" Wi-Fi network and, once it is on that network, links
 * casting for the reservation: it fetches a share URL from the reservation's MAC address retrieval
 * URL and syncs media access with it, reporting progress and results through LiveData. init must
 * run first, because the linking step returns without doing anything while no details are stored.
 * ensureConnected links straight away when the device is already on GuestNet; otherwise it joins
 * through WifiNetworkConnector on Android Q and later, or through a WifiConfiguration on earlier
 * versions. linkJob and the connecting flag keep a single link run active at a time. A failure in
 * either the Wi-Fi step or the link step posts false to linkSuccess and an error message into
 * macAddress.
 */
package app.media.wifi

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.ReservationDetails
import app.common.extension.onFinished
import wifi.ConnectedToHotelWiFi
import app.logger.Logger
import app.media.usecase.IsMediaAvailable
import app.media.usecase.SyncMediaAccess
import app.permission2.PermissionState
import app.share.ShareUrlFetcher
import app.tresult.mapAsync
import app.tresult.onFailure
import app.tresult.onSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import wifi.WifiNetworkConnector
import wifi.connect.WifiConnectErrorMessage

class MediaWifiViewModel(
    private val wifiConnector: WifiNetworkConnector,
    private val wifiManager: WifiManager,
    private val toastMessageProvider: WifiConnectErrorMessage,
    private val getMacAddress: ShareUrlFetcher,
    private val linkChromeCastIfNeeded: SyncMediaAccess,
    private val hasChromecastCastingLink: IsMediaAvailable,
    private val isOnHotelWiFi: ConnectedToHotelWiFi
) : ViewModel() {

    /**
     * Stored by init and read by the linking step, which stops early while it is null.
     */
    private var details: ReservationDetails? = null

    private val mutableConnecting = MutableLiveData<Boolean>()
    val connecting: LiveData<Boolean> = mutableConnecting

    private val mutableLinkSuccess = MutableLiveData<Boolean>()
    val linkSuccess: LiveData<Boolean> = mutableLinkSuccess

    private val mutableMacAddress = MutableLiveData<String>()
    val macAddress: LiveData<String> = mutableMacAddress

    private val mutableStatusMessage = MutableLiveData<String>()
    val statusMessage: LiveData<String> = mutableStatusMessage

    /**
     * Holds the running link coroutine so that starting a new run cancels the previous one.
     */
    private var linkJob: Job? = null
    private var permissionState: PermissionState? = null

    fun init(details: ReservationDetails) {
        this.details = details
        // linkSuccess is posted true up front only when media is available for the reservation and
        // the device already reports being on the hotel's Wi-Fi; otherwise nothing is posted here.
        if (hasChromecastCastingLink.isAvailable(details)) {
            viewModelScope.launch {
                isOnHotelWiFi.isConnected(details.hotelDetails.hotel.code).onSuccess { connectedToHotel ->
                    if (connectedToHotel) {
                        mutableLinkSuccess.postValue(true)
                    }
                }
            }
        }
    }

    fun onPermissionResult(permissionResult: PermissionState) {
        permissionState = permissionResult
        ensureConnected()
    }

    fun ensureConnected() {
        // A new attempt is ignored while a link run is active, since connecting is true only from
        // the start of a run until its own onFinished.
        if (connecting.value == true) return

        // The SSID reported by connectionInfo can be wrapped in quotes, so both the bare and the
        // quoted form count as already connected.
        if (wifiManager.connectionInfo.ssid != "GuestNet" && wifiManager.connectionInfo.ssid != "\"GuestNet\"") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectViaSuggestion()
            } else {
                connectWithConfiguration()
            }
        } else {
            getMacAndLinkChromecast()
        }
    }

    private fun connectViaSuggestion() {
        var isAvailable: Boolean? = null
        // Suggestions are read only on Android R or later with granted permission; in every other
        // case, or if reading throws, isAvailable stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (permissionState == PermissionState.GRANTED) {
                try {
                    isAvailable = wifiManager.networkSuggestions.find { it.ssid == "GuestNet" } != null
                } catch (e: Exception) {
                    // suggestions could not be read; availability stays unknown
                }
            }
        }

        // A null or true isAvailable gives true. It is false only when the lookup ran and found no
        // GuestNet suggestion, and then onConnected does not start linking.
        val waitForConnection = isAvailable != false
        wifiConnector.callback = object : WifiNetworkConnector.ConnectionCallback {
            override fun onConnected() {
                if (waitForConnection) {
                    getMacAndLinkChromecast()
                }
            }

            override fun onFailed() {
                onWifiError()
            }
        }
        wifiConnector.connect("GuestNet")
    }

    @Suppress("DEPRECATION")
    private fun connectWithConfiguration() {
        val wifiConfig = WifiConfiguration()
        // The SSID is wrapped in quotes, which gives "\"GuestNet\"", matching the quoted form
        // checked in ensureConnected.
        wifiConfig.SSID = String.format("\"%s\"", "GuestNet")
        val netId = wifiManager.addNetwork(wifiConfig)
        wifiManager.disconnect()
        wifiManager.enableNetwork(netId, true)
        wifiManager.reconnect()

        getMacAndLinkChromecast()
    }

    private fun getMacAndLinkChromecast() {
        linkJob?.cancel()

        val details = details ?: return

        // With no MAC address retrieval URL, no run starts and connecting is never set.
        details.hotelDetails.roomControlConfiguration.mediaOptions.chromecastMacAddressRetrievalUrl?.let { code ->
            mutableConnecting.postValue(true)
            linkJob = viewModelScope.launch {
                // syncMediaAccess runs only if getMacAddress succeeds. The isActive checks keep a
                // run cancelled by a newer one from posting its results.
                getMacAddress(code).mapAsync { shareUrl ->
                    if (isActive) {
                        linkChromeCastIfNeeded.syncMediaAccess(details, shareUrl, true)
                    }
                }.onSuccess {
                    if (isActive) {
                        onSuccess()
                    }
                }.onFailure { error ->
                    if (isActive) {
                        onNetworkError(error)
                    }
                }.onFinished {
                    // Only an active run clears connecting and linkJob, so a cancelled run leaves
                    // them to the run that replaced it.
                    if (isActive) {
                        mutableConnecting.postValue(false)
                        linkJob = null
                    }
                }
            }
        }
    }

    private fun onNetworkError(error: Throwable) {
        viewModelScope.launch {
            mutableLinkSuccess.postValue(false)
            // The error text goes into macAddress, so observers of that LiveData receive either a
            // MAC-related value or this message.
            mutableMacAddress.postValue(toastMessageProvider.loadErrorMessage())
        }

        Logger.d(error)
    }

    private fun onSuccess() {
        viewModelScope.launch {
            mutableLinkSuccess.postValue(true)
        }
    }

    private fun onWifiError() {
        viewModelScope.launch {
            mutableLinkSuccess.postValue(false)
            mutableMacAddress.postValue(toastMessageProvider.loadErrorMessage())
        }
    }

    companion object
}
