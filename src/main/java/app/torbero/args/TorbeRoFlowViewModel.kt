/*
 * Runs a hotel dining flow from a list of outlets to one outlet's menu. It checks hotel Wi-Fi,
 * permissions and proximity along the way, and publishes menu state, navigation, dialogs and
 * toasts through LiveData. startFlow must come first: it stores the guest context and posts the
 * outlet list, then resolves any requested outlet and starts error tracking. Later calls
 * (selectOutlet, reselectOutlet, retrySelectedOutlet, onViewOnlyMenuClicked) read that posted list
 * and end in onOutletSelected, which fetches the menu and posts flowState plus a destination.
 * Mutable fields such as selectedOutlet, pendingOutlet and permissionInfo carry state between
 * these user-driven calls.
 */
package app.torbero.args

import wifi.ConnectedToHotelWiFi
import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.TorbeRoTracker
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ProgressRepository
import app.dialog.DialogType
import app.torbero.mapper2.TorbeRoOutletErrorMapper
import app.torbero.mapper2.OutletAvailabilityMapper
import app.torbero.mapper2.ServiceAvailabilityMapper
import app.torbero.permission.PermissionDialogMapper
import app.torbero.toast.ToastMessageProvider
import app.hotel4.HotelDetails
import app.instant3.InstantAppChecker
import app.order.GetMenu
import app.permission.sheet.PermissionKind
import app.tresult.TResult
import app.tresult.getOrDefault
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoPickHotelInfo
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.OutletIdentifier
import dining.torbero.ProximityStatus
import dining.torbero.ServiceAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locationdialog.TorbeRoLocationDialogDisplay as LocationDialogDisplay
import permission.PermissionInfo
import toast.TorbeRoToastDisplay
import app.logger.Logger as Logger2
import wifi.WifiNetworkConnector
import navigation.NavigationIds

class TorbeRoFlowViewModel(
    private val serviceAvailabilityMapper: ServiceAvailabilityMapper,
    private val isInstantApp: InstantAppChecker,
    private val toastMessageProvider: ToastMessageProvider,
    private val getTorbeRoOutlet: GetMenu,
    private val torbeRoOutletErrorMapper: TorbeRoOutletErrorMapper,
    private val torbeRoPermissionDialogDisplayMapper: PermissionDialogMapper,
    private val connectedToHotelWiFi: ConnectedToHotelWiFi,
    private val trackErrorDispatcher: ProgressRepository,
    private val tracker: TorbeRoTracker,
    private val outletAvailabilityMapper: OutletAvailabilityMapper,
    private val wifiConnector: WifiNetworkConnector
) : ViewModel() {

    /**
     * Set by startFlow; later methods read its current value instead of taking the list as a
     * parameter, so they return early until the posted value has been delivered.
     */
    private val mutableOutlets = MutableLiveData<TorbeRoPickHotelInfo>()
    val outlets: LiveData<TorbeRoPickHotelInfo> get() = mutableOutlets
    /**
     * Holds the selected outlet's menu context; onBack and onCloseFlow clear it with a direct
     * assignment, which has to happen on the main thread.
     */
    private val mutableFlowState = MutableLiveData<TorbeRoSelectedOutletMenuInfo>()
    val flowState: LiveData<TorbeRoSelectedOutletMenuInfo> get() = mutableFlowState

    /**
     * Keeps the first destination as a lasting value so a newly attached screen still sees where
     * the flow starts; later destinations go to the one-off navigationEvent.
     */
    private val mutableDestination = MutableLiveData<Int>()
    val destination: LiveData<Int> get() = mutableDestination
    private val mutableNavigationEvent = SingleLiveEvent<Int>()
    val navigationEvent: LiveData<Int> get() = mutableNavigationEvent

    private val mutableResult = MutableLiveData<DialogType>()
    val result: LiveData<DialogType> get() = mutableResult

    private val mutableApiError = MutableLiveData<DialogType>()
    val apiError: LiveData<DialogType> get() = mutableApiError
    private val mutableWarning = SingleLiveEvent<TorbeRoToastDisplay>()
    val warning: LiveData<TorbeRoToastDisplay> get() = mutableWarning
    /**
     * Starts as true so a spinner shows before startFlow has run.
     */
    private val mutableLoading = MutableLiveData(true)
    val loading: LiveData<Boolean> get() = mutableLoading
    private val mutableClose = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> get() = mutableClose

    /**
     * Carries the instant-app result computed in onCloseFlow, so the screen decides whether it may
     * close.
     */
    private val mutableCloseAllowed = SingleLiveEvent<Boolean>()
    val closeAllowed: LiveData<Boolean> get() = mutableCloseAllowed

    private val mutableWifiConnected = SingleLiveEvent<Boolean>()
    val wifiConnected: LiveData<Boolean> get() = mutableWifiConnected

    /**
     * May carry null when startFlow received no table number.
     */
    private val mutableTableNumberEvent = SingleLiveEvent<String?>()
    val tableNumberEvent: LiveData<String?> get() = mutableTableNumberEvent


    private val mutableLocationSheet = SingleLiveEvent<LocationDialogDisplay>()
    val locationSheet: LiveData<LocationDialogDisplay> get() = mutableLocationSheet

    private val mutableRetry = SingleLiveEvent<Unit>()
    val retry: LiveData<Unit> get() = mutableRetry

    /**
     * The most recent permission state, from handlePermissionResult or selectOutlet;
     * showLocationBottomSheetDialog reads its canAskAgain flag.
     */
    private var permissionInfo: PermissionInfo? = null

    /**
     * Set by selectOutlet and reused by reselectOutlet and viewOnlyMenu.
     */
    private var selectedOutlet: TorbeRoMenuSetup? = null

    /**
     * Guest context stored by startFlow and copied into every TorbeRoSelectedOutletMenuInfo built
     * in onOutletSelected.
     */
    private var reservationId: String? = null
    private var tableNumber: String? = null
    private var inHouseHotelCode: String? = null
    private var canChargeToRoom: Boolean = false
    private var roomNumber: String? = null
    /**
     * Set before the menu fetch starts, so retrySelectedOutlet can repeat the last attempt even
     * when that fetch failed.
     */
    private var pendingOutlet: OutletIdentifier? = null
    private var fromDeeplink: Boolean = false

    /**
     * Returns without posting anything when no hotel code is known, so observers of wifiConnected
     * get no update in that case.
     */
    private suspend fun checkWifiConnected() {
        val hotelCode = outlets.value?.hotelDetails?.hotel?.hotelCode ?: return
        // A failed check counts as not connected
        val wifiConnected = when (val result = connectedToHotelWiFi.isConnected(hotelCode)) {
            is TResult.Failure -> false
            is TResult.Success -> result.value
        }

        mutableWifiConnected.postValue(wifiConnected)
    }

   /**
    * Matches only on outletId. For example, outlet id "A12" loads that outlet's menu directly,
    * while a null or unmatched id sends the user to the outlet picker. An empty outlet list
    * dismisses the flow and goes through onCloseFlow.
    */
   private fun determineOutlet(
        outletsInfo: TorbeRoPickHotelInfo,
        posOutletId: String?,
        orderId: String?
    ) {
        if (outletsInfo.menuSetup.isNotEmpty()) {
            val outlet = outletsInfo.menuSetup.find { it.identifier.outletId == posOutletId }
            if (outlet != null) {
                // This path goes straight to the menu without the Wi-Fi or proximity checks, and
                // with viewOnly false, so isNearToHotel ends up true.
                viewModelScope.launch {
                    onOutletSelected(outletsInfo.hotelDetails, outlet, orderId)
                }
            } else {
                postDestination(NavigationIds.outletPickerDestination)
            }
        } else {
            Logger2.warn("No outlets found")
            // A dismissal dialog result tells the screen there is nothing to show.
            mutableResult.postValue(DialogType.DismissedDialogType)
            onCloseFlow()
        }
    }

    // The first destination starts the flow, later ones are sent as one-off navigation events
    private fun postDestination(destination: Int) {
        // The value is read before any post lands, so only the very first call sets the lasting
        // destination.
        if (mutableDestination.value == null) {
            mutableDestination.postValue(destination)
        } else {
            mutableNavigationEvent.postValue(destination)
        }
    }

    private fun handleWifiConnectionFailed() {
        viewModelScope.launch {
            // The toast text comes from a suspend provider, which is why this runs in a coroutine.
            mutableWarning.postValue(
                toastMessageProvider.provideNoWifiConnectionMessage()
            )
        }
    }

    /**
     * Forwards each progress item to the tracker for as long as the ViewModel lives; an exception
     * in the flow is logged and ends collection.
     */
    private fun observeApiErrors() {
        trackErrorDispatcher.observeProgress()
            .catch { Logger2.error(it) }
            .onEach { tracker.trackFlowError(it) }
            .launchIn(viewModelScope)
    }

    private suspend fun onOutletSelected(
        hotelDetails: HotelDetails,
        outlet: TorbeRoMenuSetup,
        orderId: String? = null,
        viewOnly: Boolean = false,
        notNearNorConnected: Boolean = false
    ) {
        // Recorded before the fetch so a failed load can still be retried.
        pendingOutlet = outlet.identifier
        // Launches its own coroutine, so callers return before the menu arrives and all results
        // come back only through LiveData.
        viewModelScope.launch {
            val result = getTorbeRoOutlet(outlet)
            result.onSuccessAsync { menu: TorbeRoMenu ->
                val serviceAvailability =
                    serviceAvailabilityMapper.map(hotelDetails.hotel, menu)

                // Keeps only the services marked AVAILABLE. A map with three entries, two of them
                // AVAILABLE, gives a two-item list in map order.
                val availableServices = serviceAvailability
                    .filterValues { it == ServiceAvailability.AVAILABLE }
                    .keys
                    .toList()

                // Needs both conditions. With inHouseHotelCode "H1", canChargeToRoom true and this
                // hotel "H1", the result is true; with hotel "H2", or with canChargeToRoom false,
                // it is false.
                val chargeToRoomAvailable =
                    inHouseHotelCode == hotelDetails.hotel.hotelCode && canChargeToRoom

                // Either flag marks the guest as away. Both flags false gives true; viewOnly true
                // gives false.
                val isNearToHotel = !notNearNorConnected && !viewOnly

                mutableFlowState.postValue(
                    TorbeRoSelectedOutletMenuInfo(
                        hotelDetails = hotelDetails,
                        outletMenu = menu,
                        allServices = serviceAvailability,
                        availableServices = availableServices,
                        roomNumber = roomNumber,
                        tableNumber = tableNumber,
                        fromDeeplink = fromDeeplink,
                        viewOnly = viewOnly,
                        chargeToRoomAvailable = chargeToRoomAvailable,
                        isNearToHotel = isNearToHotel,
                        reservationId = reservationId
                    )
                )
                // An order id routes to the order screen instead of the menu.
                if (orderId != null) {
                    postDestination(NavigationIds.orderDestination)
                } else {
                    postDestination(NavigationIds.menuDestination)
                }
            }.onFailureAsync {
                Logger2.error(it, "failed to retrieve outlets")
                mutableApiError.postValue(torbeRoOutletErrorMapper.map(it))
                mutableLoading.postValue(false)
            }
        }
    }

    /**
     * Returns silently when the outlet list, its hotel details or the selected outlet is missing.
     */
    private fun viewOnlyMenu(
        viewOnly: Boolean = false,
        notNearNorConnected: Boolean = false
    ) {
        val outletInfo = outlets.value ?: return
        val hotel = outletInfo.hotelDetails ?: return

        val selected = selectedOutlet ?: return
        viewModelScope.launch {
            onOutletSelected(hotel, selected, null, viewOnly, notNearNorConnected)
        }
    }

    fun clearApiError() {
        // Posts null, so apiError observers have to accept a null dialog.
        mutableApiError.postValue(null)
    }

    fun reselectOutlet() {
        // Repeats the full selection, Wi-Fi check included, with the stored permission info; does
        // nothing if no outlet was ever selected.
        selectedOutlet?.let {
            selectOutlet(
                it.identifier.outletId,
                it.identifier.outletName,
                permissionInfo
            )
        }
    }

    fun handleLocationPermissionDenied() {
        viewModelScope.launch {
            // Stops the spinner before the warning so the toast is not shown under a loading
            // state.
            mutableLoading.postValue(false)
            mutableWarning.postValue(toastMessageProvider.provideNoLocationMessage())
        }
    }

    fun handlePermissionResult(permission: PermissionKind, info: PermissionInfo) {
        mutableLoading.postValue(false)
        permissionInfo = info
        viewModelScope.launch {
            // A granted permission only emits retry; the screen is expected to restart the
            // selection.
            if (info.hasPermission) {
                mutableRetry.postValue(Unit)
            } else {
                // Location and Wi-Fi denials each show their own toast; other permission kinds are
                // ignored.
                when (permission) {
                    PermissionKind.LOCATION -> {
                        handleLocationPermissionDenied()
                    }

                    PermissionKind.WIFI -> {
                        handleWifiConnectionFailed()
                    }

                    else -> {}
                }
            }
        }
    }


    fun startFlow(
        outletsInfo: TorbeRoPickHotelInfo,
        fromDeeplink: Boolean,
        roomNumber: String?,
        tableNumber: String?,
        inHouseHotelCode: String?,
        canChargeToRoom: Boolean,
        outlet: String?,
        orderId: String?,
        reservationId: String?
    ) {
        // The fields are stored before determineOutlet because onOutletSelected reads them when it
        // builds the menu state.
        mutableLoading.postValue(true)
        this.reservationId = reservationId
        this.fromDeeplink = fromDeeplink
        this.roomNumber = roomNumber
        this.tableNumber = tableNumber
        this.inHouseHotelCode = inHouseHotelCode
        this.canChargeToRoom = canChargeToRoom
        mutableOutlets.postValue(outletsInfo)
        // Gets outletsInfo directly, since the posted outlets value may not be set yet.
        determineOutlet(outletsInfo, outlet, orderId)
        observeApiErrors()
    }

    /**
     * Closes when a menu or the outlet list is showing, clearing the menu state in the first case;
     * with neither, it falls back to onCloseFlow.
     */
    fun onBack() {
        if (flowState.value != null) {
            mutableFlowState.value = null
            mutableClose.postValue(Unit)
        } else if (outlets.value != null) {
            mutableClose.postValue(Unit)
        } else {
            onCloseFlow()
        }
    }

    fun onCloseFlow() {
        val isInstantApp = isInstantApp.isInstantApp()
        // In an instant app the flow is not left: the menu state is cleared and the picker is
        // shown again, because a null outlet id never matches.
        if (isInstantApp) {
            mutableFlowState.value = null
            outlets.value?.let {
                viewModelScope.launch {
                    determineOutlet(it, null, null)
                }
            }
        }
        mutableCloseAllowed.postValue(isInstantApp)
    }

    /**
     * Looks up by id and name first, then by id alone. For example, with two outlets of id "7"
     * named "Bar" and "Cafe", the name "Cafe" picks the second, and an unmatched name picks the
     * first outlet with id "7".
     */
    fun selectOutlet(
        outletId: String,
        outletName: String?,
        permissionInfo: PermissionInfo?
    ) {
        this.permissionInfo = permissionInfo
        mutableLoading.postValue(true)
        val info = outlets.value
        selectedOutlet =
            info?.menuSetup?.find { it.identifier.outletId == outletId && it.identifier.outletName == outletName }
                ?: info?.menuSetup?.find { it.identifier.outletId == outletId }

        if (selectedOutlet == null) {
            Logger2.warn("Outlet not found")
            mutableLoading.postValue(false)
            mutableResult.postValue(DialogType.DismissedDialogType)
            return
        }

        viewModelScope.launch {
            // Ends without posting anything when the list or the hotel code is missing.
            val outletInfo = info ?: return@launch
            val hotelCode = outletInfo.hotelDetails?.hotel?.hotelCode ?: return@launch
            // A failed check counts as not connected
            val isConnected = connectedToHotelWiFi.isConnected(hotelCode).getOrDefault(false)
            isConnected.let {
                // An instant app that is off the hotel Wi-Fi gets the location sheet and skips the
                // proximity check.
                if (isInstantApp.isInstantApp() && !it) {
                    mutableLoading.postValue(false)
                    showLocationBottomSheetDialog()
                    return@let
                }

                when {
                    // Being on the hotel Wi-Fi is enough to load the full menu without any
                    // location checks.
                    it ->
                        selectedOutlet?.let { selected ->
                            onOutletSelected(
                                outletInfo.hotelDetails,
                                selected
                            )
                        }

                    // Here permissionInfo is this call's parameter, which hides the field of the
                    // same name; a denied permission shows the location sheet.
                    permissionInfo != null && !permissionInfo.hasPermission -> {
                        mutableLoading.postValue(false)
                        showLocationBottomSheetDialog()
                    }

                    else -> {
                        val info = outlets.value ?: return@let
                        // AVAILABLE loads the full menu; NOT_NEAR_NOR_CONNECTED opens it in
                        // view-only form with isNearToHotel false.
                        when (outletAvailabilityMapper.getOutletAvailability(info.hotelDetails)) {
                            ProximityStatus.AVAILABLE -> {
                                selectedOutlet?.let { selected ->
                                    onOutletSelected(
                                        outletInfo.hotelDetails,
                                        selected
                                    )
                                }
                            }

                            ProximityStatus.NOT_NEAR_NOR_CONNECTED -> {
                                // viewOnlyMenu reads selectedOutlet and outlets again and launches
                                // a further coroutine.
                                viewOnlyMenu(
                                    notNearNorConnected = true
                                )
                            }
                        }
                    }
                }

            }
        }

        if (selectedOutlet == null) {
            Logger2.warn("Outlet not found")
            mutableLoading.postValue(false)
            mutableResult.postValue(DialogType.DismissedDialogType)
        }
    }

    fun onViewOnlyMenuClicked() {
        // The menu opens without a proximity check, and isNearToHotel is set to false.
        viewOnlyMenu(viewOnly = true)
    }

    /**
     * Replays the last outlet whose menu fetch started, clearing the error dialog first so it can
     * show again.
     */
    fun retrySelectedOutlet(){
        mutableLoading.postValue(true)
        val outlet = pendingOutlet ?: return
        clearApiError()
        selectOutlet(outlet.outletId, outlet.outletName, permissionInfo)
     }

    fun setLoading(isLoading: Boolean) {
        mutableLoading.postValue(isLoading)
    }

    /**
     * canAskAgain counts as false when no permission info has been stored.
     */
    fun showLocationBottomSheetDialog() {
        viewModelScope.launch {
            val info = permissionInfo
            mutableLocationSheet.postValue(
                torbeRoPermissionDialogDisplayMapper.map(
                    info?.canAskAgain == true
                )
            )
        }
    }

    fun requestTableNumber() {
        // Echoes the table number given to startFlow, which may be null.
        mutableTableNumberEvent.postValue(tableNumber)
    }

    fun suggestWifiConnection() {
        // Set before connect so callbacks fired during the attempt are handled; it replaces any
        // earlier callback.
        wifiConnector.callback = object : WifiNetworkConnector.ConnectionCallback {
            override fun onConnected() {
               viewModelScope.launch {
                   // Give the device time to join the suggested network before checking
                   delay(5000L)
                   // Uses the hotel code from the posted outlet list and posts nothing if that
                   // code is missing.
                   checkWifiConnected()
               }
            }
            override fun onFailed() {
                viewModelScope.launch {
                    // Reports failure directly without a new Wi-Fi check.
                    mutableWifiConnected.postValue(false)
                    mutableWarning.postValue(
                        toastMessageProvider.provideNoWifiConnectionMessage()
                    )
                }
            }
        }
        // The network name is fixed here and not taken from the hotel details.
        val wifiNetworkName = "GuestNet"
        wifiConnector.connect(wifiNetworkName)
    }

    companion object
}
