/*
 * Drives a legacy ordering flow: init wraps the hotel menu info in a reservation menu and picks a
 * route by outlet type, posting outlet selection, the menu or service selection as navigation ids.
 * For a concrete outlet, the chosen order menu gets its options from the availability mapper, and
 * serving hours, disabled ordering and empty options decide between the menu and service selection
 * with a toast or note. Later UI calls (outlet, service option, table number, back, close) update
 * shared LiveData and the outletChosen and flowPending flags, which onBackPressed unwinds one step
 * per press. Toasts, closing and repeat destinations go out as one-off SingleLiveEvents.
 */
package app.torbero.legacy3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.TorbeRoTracker
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.torbero.errors.TorbeRoErrorProvider
import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo
import app.torbero.legacy2.TorbeRoLegacyMenu
import app.torbero.legacy2.OutletType
import app.torbero.legacy2.ServiceType
import app.torbero.legacy2.selectOrderMenu
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import tv.LegacyServiceOptionAvailabilityMapper
import app.instant3.InstantAppChecker
import livedata.SingleLiveEvent
import navigation.NavigationIds
import hotel2.GetHotelUseCase
import kotlinx.coroutines.launch

class TorbeRoLegacyFlowViewModel(
    private val errorMapper: ErrorMapper,
    private val getTorbeRoSwitchInfo: GetHotelUseCase,
    private val torbeRoErrorProvider: TorbeRoErrorProvider,
    private val serviceOptionAvailabilityMapper: LegacyServiceOptionAvailabilityMapper,
    private val isInstantApp: InstantAppChecker,
    private val tracker: TorbeRoTracker,
) : ViewModel() {

    /**
     * Carries whether the app is an instant app at the moment the flow is closed.
     */
    private val closeFlowEnabledEvent = SingleLiveEvent<Boolean>()
    val closeFlowEnabled: LiveData<Boolean>
        get() = closeFlowEnabledEvent

    private val toastMessageEvent = SingleLiveEvent<String>()
    /**
     * Emits the toast texts from the error provider, such as the not-serving message or the Wi-Fi
     * title.
     */
    val processReservationMenu: LiveData<String>
        get() = toastMessageEvent

    private val mutableOrder = MutableLiveData<TorbeRoLegacyMenuWithOrder>()
    val order: LiveData<TorbeRoLegacyMenuWithOrder>
        get() = mutableOrder

    private val mutableReservationMenu = MutableLiveData<TorbeRoLegacyReservationMenu?>()
    val reservationMenu: LiveData<TorbeRoLegacyReservationMenu?>
        get() = mutableReservationMenu

    private val mutableMenuSelection = MutableLiveData<DialogType?>()
    val menuSelection: LiveData<DialogType?>
        get() = mutableMenuSelection

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableDestination = MutableLiveData<Int>()
    val destination: LiveData<Int>
        get() = mutableDestination

    /**
     * Receives every destination after the first, so a re-observing screen does not replay them.
     */
    private val destinationEventSource = SingleLiveEvent<Int>()
    val destinationEvent: LiveData<Int>
        get() = destinationEventSource

    private val mutableNote = MutableLiveData<String>()
    val note: LiveData<String>
        get() = mutableNote

    private val mutableServiceType = MutableLiveData<app.torbero.legacy4.ServiceType?>()
    val serviceType: LiveData<app.torbero.legacy4.ServiceType?>
        get() = mutableServiceType

    /**
     * Raw table text typed by the user; it is only checked and trimmed when table service is
     * picked.
     */
    private var selectedTableNumber: String? = null

    /**
     * Holds what setOrderOption posts for a missing table, not the typed number; a non-null value
     * also makes back clear the table step.
     */
    private val mutableTableNumber = MutableLiveData<String?>()
    val tableNumber: LiveData<String?>
        get() = mutableTableNumber

    private val closeEventSource = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit>
        get() = closeEventSource

    /**
     * Set once an outlet pick has been processed, so back closes the outlet step before closing
     * the flow.
     */
    private var outletChosen = false
    private var flowPending = false

    // The first destination starts the flow; later ones are sent as one-off events.
    private fun postDestination(destination: Int) {
        if (mutableDestination.value == null) mutableDestination.postValue(destination)
        else destinationEventSource.postValue(destination)
    }

    private fun onNoService() {
    }

    /**
     * Stores the updated order menu in the slot matching the outlet, so later reads of the
     * reservation menu see the mapped options; any other outlet type yields null.
     */
    private fun updateOutletTypeInReservation(
        reservationMenu: TorbeRoLegacyReservationMenu,
        orderMenu: TorbeRoLegacyMenu,
    ): TorbeRoLegacyReservationMenu? {
        when (reservationMenu.menuInfo.outletType) {
            OutletType.CANTEENM -> return reservationMenu.copy(
                menuInfo = reservationMenu.menuInfo.copy(
                    canteenOrderMenu = orderMenu
                )
            )
            OutletType.CLOUDM -> return reservationMenu.copy(
                menuInfo = reservationMenu.menuInfo.copy(
                    cloudOrderMenu = orderMenu
                )
            )
            else -> return null
        }
    }

    /**
     * UNKNOWN means the user must choose an outlet and NO_OUTLETS goes straight to the menu; both
     * keep the reservation menu unchanged, while every other outlet type goes through service
     * checks.
     */
    private suspend fun handleReservationMenu(reservationMenu: TorbeRoLegacyReservationMenu) {
        when (reservationMenu.menuInfo.outletType) {
            OutletType.UNKNOWN -> {
                mutableReservationMenu.postValue(reservationMenu)
                postDestination(NavigationIds.outletSelection)

            }
            OutletType.NO_OUTLETS -> {
                mutableReservationMenu.postValue(reservationMenu)
                postDestination(NavigationIds.menu)
            }
            else -> determineService(reservationMenu)
        }
    }

    private suspend fun determineService(reservationMenu: TorbeRoLegacyReservationMenu) {
        // With no order menu for the outlet, nothing is posted and no destination is set.
        val selectedOrderMenu = reservationMenu.menuInfo.selectOrderMenu()
        if (selectedOrderMenu == null) {
            onNoService()
            return
        }

        val orderOptions = serviceOptionAvailabilityMapper.map(reservationMenu)

        val selectedMenuUpdated = selectedOrderMenu.copy(orderOptions = orderOptions)
        val outletUpdated = updateOutletTypeInReservation(reservationMenu, selectedMenuUpdated)

        mutableReservationMenu.postValue(outletUpdated)

        val isTheOrderModuleNotAvailable = selectedMenuUpdated.disableOrderOptions
        val isCloudRestInServingHours = selectedMenuUpdated.isServing
        val areServiceTypesAvailable = selectedMenuUpdated.orderOptions.isNotEmpty()

        // Example: ordering not disabled, serving now and options [PICKUP_SERVICE] opens the menu;
        // if the options come back empty, the flow falls through to service selection.
        if (!isTheOrderModuleNotAvailable && isCloudRestInServingHours && areServiceTypesAvailable) {
            postDestination(NavigationIds.menu)
        } else {
            if (!reservationMenu.fromDeeplink) {
                // Only the first matching case posts a toast, so a closed outlet never also shows
                // the Wi-Fi title.
                when {
                    !isCloudRestInServingHours -> {
                        val restaurantStart = selectedOrderMenu.servingStartTime
                        val restaurantEnd = selectedOrderMenu.servingEndTime
                        // With either serving time missing, no toast is shown, but the flow still
                        // moves on to service selection.
                        if (restaurantStart != null && restaurantEnd != null) {
                            toastMessageEvent.postValue(
                                torbeRoErrorProvider.provideNotServingError(
                                    restaurantStart,
                                    restaurantEnd
                                )
                            )
                        }
                    }
                    // This checks the options of the menu as it was before the mapper replaced
                    // them.
                    selectedOrderMenu.orderOptions.contains(ServiceType.TABLE_SERVICE) || selectedOrderMenu.orderOptions.contains(
                        ServiceType.PICKUP_SERVICE
                    ) -> {
                        toastMessageEvent.postValue(torbeRoErrorProvider.getConnectToWifiTitle())
                    }
                }
            } else {
                val unavailableMessage = torbeRoErrorProvider.getDeeplinkUnavailableMessage()
                mutableNote.postValue(unavailableMessage)
            }

            // Every failed check ends here, clearing any service choice before service selection
            // is shown.
            mutableServiceType.postValue(app.torbero.legacy4.ServiceType.NoServiceType)
            postDestination(NavigationIds.serviceSelection)
        }
    }

    fun init(
        menuInfo: TorbeRoLegacyHotelMenuInfo,
        fromDeeplink: Boolean,
        roomNumber: String?,
        tableNumber: String?,
        reservationInHouse: Boolean?,
    ) {
        // Work runs in viewModelScope and uses postValue, so observers see these values on a later
        // main-thread pass.
        viewModelScope.launch {
            mutableMenuSelection.postValue(null)
            mutableLoading.postValue(true)

            handleReservationMenu(
                TorbeRoLegacyReservationMenu(
                    menuInfo = menuInfo,
                    fromDeeplink = fromDeeplink,
                    tableNumber = tableNumber,
                    roomNumber = roomNumber,
                    reservationInHouse = reservationInHouse
                )
            )
        }
    }

    /**
     * Unwinds one step per press, in order: chosen service, table prompt, chosen outlet, pending
     * flow, then closing the whole flow.
     */
    fun onBackPressed() {
        when {
            serviceType.value != null -> {
                mutableServiceType.value = null
                closeEventSource.postValue(Unit)
            }
            tableNumber.value != null -> {
                selectedTableNumber = null
                mutableTableNumber.value = null
                // Reposts the current reservation menu so its observers redraw without the table
                // step.
                mutableReservationMenu.value = reservationMenu.value
            }
            outletChosen -> {
                outletChosen = false
                closeEventSource.postValue(Unit)
            }
            flowPending -> {
                flowPending = false
                mutableReservationMenu.postValue(null)
                closeEventSource.postValue(Unit)
            }
            else -> onCloseFlow()
        }
    }

    /**
     * Outside an instant app, or with no service chosen, the close is signalled at once; otherwise
     * the choices are reset and the route is worked out again from the stored reservation menu
     * before closing.
     */
    fun onCloseFlow() {
        val isInstantAppEnabled = isInstantApp.isInstantApp()
        if (!isInstantAppEnabled || mutableServiceType.value == null) {
            closeFlowEnabledEvent.postValue(isInstantAppEnabled)
        } else {
            mutableServiceType.value = null
            selectedTableNumber = null
            outletChosen = false
            mutableTableNumber.value = null
            reservationMenu.value?.let {
                viewModelScope.launch {
                    handleReservationMenu(it)
                    // Posted after handleReservationMenu returns, so the recomputed destination is
                    // queued before the close signal.
                    closeFlowEnabledEvent.postValue(isInstantAppEnabled)
                }
            }
        }
    }

    fun setOrder(value: TorbeRoLegacyMenuWithOrder) {
        mutableOrder.postValue(value)
    }

    /**
     * The new outlet type goes into a copy of the stored reservation menu and through
     * determineService, skipping the UNKNOWN and NO_OUTLETS branches.
     */
    fun setChosenOutlet(outletType: OutletType) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            reservationMenu.value?.let {
                determineService(
                    it.copy(
                        menuInfo = it.menuInfo.copy(
                            outletType = outletType
                        )
                    )
                )
            }
            // Set even when no reservation menu was stored yet, because it runs after the let
            // block either way.
            outletChosen = true
        }
    }

    /**
     * Maps the picked option to a service type; null means the pick could not be completed, and
     * then no destination is posted.
     */
    fun setOrderOption(option: ServiceType) {
        mutableLoading.postValue(true)
        when (option) {
            ServiceType.TABLE_SERVICE -> {
                // Example: "  12 " becomes TableServiceType("12"), while null or "   " trims to
                // blank and gives null.
                val tempSelectedTableNumber = selectedTableNumber.orEmpty().trim()
                if (tempSelectedTableNumber.isBlank()) {
                    viewModelScope.launch {
                        val isTableSelected = tableNumber.value != null
                        mutableTableNumber.postValue(
                            when (isTableSelected) {
                                true -> torbeRoErrorProvider.getTableNumberRequiredTitle()
                                else -> ""
                            }
                        )
                        mutableLoading.postValue(false)
                    }
                    null
                } else {
                    app.torbero.legacy4.ServiceType.TableServiceType(tempSelectedTableNumber)
                }
            }
            ServiceType.ROOM_SERVICE -> {
                // Null when the reservation menu or its room number is missing.
                reservationMenu.value?.roomNumber?.let {
                    app.torbero.legacy4.ServiceType.RoomServiceType(it)
                }
            }
            ServiceType.PICKUP_SERVICE -> {
                app.torbero.legacy4.ServiceType.PickupServiceType
            }
            else -> {
                app.torbero.legacy4.ServiceType.NoServiceType
            }
        }.let {
            mutableServiceType.postValue(it)
            // A picked service opens the menu to order from (the landing's destination event).
            if (it != null) postDestination(NavigationIds.serviceSelection)
        }
    }

    /**
     * Only stores the text; nothing is posted until setOrderOption reads it.
     */
    fun setSelectedTableNumber(tableNumber: String?) {
        selectedTableNumber = tableNumber
    }

    fun onLoading(loading: Boolean) {
        mutableLoading.postValue(loading)
    }
}
