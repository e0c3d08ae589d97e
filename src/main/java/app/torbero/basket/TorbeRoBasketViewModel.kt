/*
 * Keeps one basket per outlet, keyed by the outlet's posOutletId, for an in-hotel food and drink
 * ordering screen, and places the order for the current outlet. An item the UI selects is first
 * checked against hotel Wi-Fi or the guest's location, then against an alcohol age check, before
 * updateBasket changes the basket and posts it. If either check stops the item, it is kept in
 * pendingItem and selectedItem until handleLocationAtHotelConfirmed or onAgeCheckPassed resumes
 * the flow. setMenuInfo has to be called first, because without menuInfo no basket can be read,
 * changed or ordered. Results reach the UI through LiveData and one-shot SingleLiveEvent streams.
 */
package app.torbero.basket

import livedata.SingleLiveEvent
import wifi.ConnectedToHotelWiFi
import analytics5.TorbeRoTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.state.AuthStateObserver
import app.common.extension.onFinished
import app.fnb.alcoholcheck.AlcoholAgeCheckDisplayMapper
import app.torbero.toast.ToastMessageProvider
import app.instant3.InstantAppChecker
import app.order.PlaceTorbeRoOrder
import app.permission2.PermissionsManager
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.ServiceType
import dining.torbero.ServingType
import torbero.location.IsNearInstantHotel
import profile.GetInstantProfileUseCase
import kotlinx.coroutines.launch
import installdialog.InstantInstallDialogContent
import toast.TorbeRoToastDisplay
import app.logger.Logger as AppLogger

class TorbeRoBasketViewModel(
    private val placeTorbeRoOrder: PlaceTorbeRoOrder,
    private val isInstantApp: InstantAppChecker,
    private val hasRegisteredAccount: AuthStateObserver,
    private val getProfile: GetInstantProfileUseCase,
    private val alcoholAgeCheckMapper: AlcoholAgeCheckDisplayMapper,
    private val connectedToHotelWiFi: ConnectedToHotelWiFi,
    private val isNearInstantHotel: IsNearInstantHotel,
    private val permissionProvider: PermissionsManager,
    private val toastMessageProvider: ToastMessageProvider,
    private val torbeRoTracker: TorbeRoTracker
) : ViewModel() {

    /**
     * Maps posOutletId to that outlet's basket. Switching outlets through setMenuInfo leaves the
     * other outlets' baskets in place.
     */
    private var baskets: MutableMap<String, TorbeRoBasket> = LinkedHashMap()

    private val basketLiveData = MutableLiveData<TorbeRoBasket?>()
    val basket: LiveData<TorbeRoBasket?> = basketLiveData

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    /**
     * One-shot error text. Null is posted to clear an earlier message before an order is sent.
     */
    private val errorMessges = SingleLiveEvent<String?>()
    val errorMessageState: LiveData<String?> = errorMessges

    private val toastEvents = SingleLiveEvent<TorbeRoToastDisplay>()
    val toastEventsState: LiveData<TorbeRoToastDisplay> = toastEvents

    private val alcoholCheckEvents = SingleLiveEvent<InstantInstallDialogContent>()
    val alcoholCheckState: LiveData<InstantInstallDialogContent> = alcoholCheckEvents

    private val nearHotelPromptEvents = SingleLiveEvent<Unit>()
    val nearHotelPrompt: LiveData<Unit> = nearHotelPromptEvents

    /**
     * The first value is what the order call returned on success, and the second is the outlet key
     * whose basket was then dropped.
     */
    private val orderPlacedEvents = SingleLiveEvent<Pair<String, String>>()
    val orderPlacedState: LiveData<Pair<String, String>> = orderPlacedEvents

    private val basketChangedEvents = SingleLiveEvent<Unit>()
    val basketChanged: LiveData<Unit> = basketChangedEvents

    /**
     * The catalog item behind the last selection, used for cart tracking and for retrying the
     * location check.
     */
    private var selectedItem: TorbeRoItem? = null
    /**
     * Holds an item that is waiting for the location confirmation or for the age check to pass.
     */
    private var pendingItem: TorbeRoBasketItem? = null
    private var menuInfo: TorbeRoSelectedOutletMenuInfo? = null
    /**
     * Set by onAgeCheckPassed and reset only by resetBaskets, so one pass covers all later
     * alcoholic items.
     */
    private var ageCheckPassed = false

    /**
     * The given quantity replaces any line with the same id. Quantity 0 removes the line, and a
     * new id is merged into a line with the same configuration or appended at the end.
     */
    private fun updateBasket(basketItem: TorbeRoBasketItem) {
        // Posted before the menuInfo check, so it fires even when nothing changes, and twice when
        // the recursive call below runs.
        basketChangedEvents.postValue(Unit)
        val localMenuInfo = menuInfo ?: return
        val key = localMenuInfo.outletMenu.outlet.posOutletId ?: return
        val currentBasket = baskets[key]
        val items = currentBasket?.items.orEmpty().toMutableList()
        val existsItem = items.find { it.id == basketItem.id }
        menuInfo?.let { info ->
            selectedItem?.let { selected ->
                val isAdd = basketItem.quantity > (existsItem?.quantity ?: 0)
                torbeRoTracker.trackCartChange(info, selected, isAdd)
            }
        }

        if (existsItem == null) {
            // Example: an existing line with quantity 1 and the same configuration, plus a new
            // item with quantity 2, becomes one line with quantity 3.
            val sameConfigurationItem = items.find { it.hasSameConfiguration(basketItem) }
            if (sameConfigurationItem == null) items.add(basketItem)
            else {
                // The line is removed and re-inserted at the same index, so the basket keeps its
                // order.
                val itemIndex = items.indexOf(sameConfigurationItem)
                items.removeAt(itemIndex)
                items.add(
                    itemIndex,
                    sameConfigurationItem.copy(quantity = sameConfigurationItem.quantity + basketItem.quantity)
                )
            }
        } else {
            val itemIndex = items.indexOf(existsItem)
            items.removeAt(itemIndex)
        }

        baskets[key] = TorbeRoBasket(items)

        // An existing entry was removed above; run again to add the item with its new quantity.
        if (existsItem != null && basketItem.quantity > 0) {
            // selectedItem is hidden during the second pass so the change is tracked only once,
            // and it is restored afterwards.
            val trackedItem = selectedItem
            selectedItem = null
            updateBasket(basketItem)
            selectedItem = trackedItem
        } else {
            postCurrentBasket()
        }
    }

    private fun checkAlcoholAndAdd(
        item: TorbeRoItem,
        basketItem: TorbeRoBasketItem,
    ) {
        // Maps the selected request ids to the item's frequent requests by pluId. Ids with no
        // match are dropped and do not count toward the alcohol check.
        val selectedFrequentRequestsPlu = basketItem
            .selectedFrequentRequests
            .mapNotNull { config ->
                item.frequentRequests.firstOrNull { it.pluId == config }
            }
        val isInstantDrinkSelected = selectedFrequentRequestsPlu.any { it.containsAlcohol == true }

        // "== true" treats a null containsAlcohol as non-alcoholic.
        if (isInstantDrinkSelected || item.containsAlcohol == true) {
            if (!ageCheckPassed)
                // With no menuInfo no dialog is shown and the item is not added.
                menuInfo?.let {
                    viewModelScope.launch {
                        val displayContent = alcoholAgeCheckMapper.map(it)
                        alcoholCheckEvents.postValue(displayContent)
                        // onAgeCheckPassed adds this item once the user confirms their age.
                        pendingItem = basketItem
                    }
                }
            else updateBasket(basketItem)
        } else updateBasket(basketItem)
    }

    private fun checkNearHotel(
        item: TorbeRoItem,
        basketItem: TorbeRoBasketItem
    ) {
        viewModelScope.launch {
            // These are stored before the suspending check so that handleLocationAtHotelConfirmed
            // can rerun it with the same item.
            pendingItem = basketItem
            selectedItem = item

            val isConnectedOrNear = isConnectedOrNear()
            if (isConnectedOrNear) {
                // Records the passed check on a copy of menuInfo. A later setMenuInfo call
                // replaces that record.
                menuInfo = menuInfo?.copy(isNearToHotel = true)
                checkAlcoholAndAdd(item, basketItem)
                pendingItem = null
            } else {
                // If location permission is already granted, the guest is simply not near, so a
                // toast is shown. Otherwise the UI is asked to prompt for location.
                if (permissionProvider.isCourseLocationGranted()) {
                    viewModelScope.launch { toastEvents.postValue(toastMessageProvider.provideNotNearMessage()) }
                } else nearHotelPromptEvents.postValue(Unit)
            }
        }
    }

    /**
     * Checks run in order. Missing menu or hotel details give false, and a failed Wi-Fi lookup
     * counts as not connected. An instant app that is off the hotel Wi-Fi gets false without a
     * location check.
     */
    private suspend fun isConnectedOrNear(): Boolean {
        val localMenuInfo = menuInfo ?: return false
        val hotelDetails = localMenuInfo.hotelDetails ?: return false
        val isConnected = when (val result = connectedToHotelWiFi.isConnected(hotelDetails.hotel.hotelCode)) {
            is TResult.Failure -> false
            is TResult.Success -> result.value
        }
        if (isConnected) return true
        if (isInstantApp.isInstantApp()) return false
        return isNearInstantHotel.invoke(hotelDetails.hotel)
    }

    private fun postCurrentBasket() {
        // Posts null when there is no menuInfo, the outlet has no posOutletId, or that outlet has
        // no basket yet.
        basketLiveData.postValue(menuInfo?.outletMenu?.outlet?.posOutletId?.let { baskets[it] })
    }

    /**
     * The pair holds the basket entry first and the catalog item second, which is the reverse of
     * checkNearHotel's parameter order.
     */
    fun onItemSelected(data: Pair<TorbeRoBasketItem, TorbeRoItem>) {
        checkNearHotel(
            data.second,
            data.first,
        )
    }

    /**
     * Does nothing unless an earlier selection left both the pending item and the selected item
     * set.
     */
    fun handleLocationAtHotelConfirmed() {
        viewModelScope.launch {
            val currentPendingItem = pendingItem
            val currentSelectedItem = selectedItem
            if (currentPendingItem != null && currentSelectedItem != null)
                checkNearHotel(currentSelectedItem, currentPendingItem)
        }
    }

    /**
     * Clears every outlet's basket and requires the age check again for the next alcoholic item.
     */
    fun resetBaskets() {
        baskets.clear()
        basketLiveData.postValue(null)
        ageCheckPassed = false
    }

    /**
     * Posts the new outlet's stored basket, or null if it has none.
     */
    fun setMenuInfo(menuInfo: TorbeRoSelectedOutletMenuInfo) {
        this.menuInfo = menuInfo
        postCurrentBasket()
    }

    fun placeOrder(
        firstName: String?,
        roomNumber: String?,
        phoneNumber: String?,
        addPaymentToOpenBalance: Boolean,
        comment: String,
        tableNumber: String?,
        serviceType: ServiceType?,
        torbeRoServingType: ServingType?
    ) {
        // The checks run in a fixed order. Each failure posts a single message and returns before
        // loading starts.
        val localMenuInfo = menuInfo
        if (localMenuInfo == null) {
            errorMessges.postValue("For which outlet?")
            return
        }
        val key = localMenuInfo.outletMenu.outlet.posOutletId!!

        val basket = baskets[key]
        if (basket == null || basket.items.isEmpty()) {
            errorMessges.postValue("Basket is empty")
            return
        }

        // An instant app is always treated as signed out. A failed auth lookup counts as signed
        // in, so no first name is then required.
        val isUserSignedIn = if (isInstantApp.isInstantApp()) false
        else hasRegisteredAccount.observeAuthState()
            .let {
                when (it) {
                    is TResult.Failure -> true
                    is TResult.Success -> it.value
                }
            }

        if (!isUserSignedIn) {
            if (firstName.isNullOrBlank()) {
                errorMessges.postValue("First name is required")
                return
            }
        }

        if (torbeRoServingType == null) {
            errorMessges.postValue("Serving type is required")
            return
        }

        if (serviceType == null) {
            errorMessges.postValue("Service type is required")
            return
        }

        // setValue writes synchronously and must run on the main thread, unlike the postValue
        // calls used elsewhere.
        errorMessges.value = null
        loading.value = true

        viewModelScope.launch {
            // A profile first name wins over the typed one. The typed name is used when the
            // profile fetch fails or has no first name.
            val profileName = getProfile.invoke().getOrNull()?.firstName ?: firstName
            placeTorbeRoOrder.invoke(
                menuInfo = localMenuInfo,
                basket = basket,
                firstName = profileName,
                roomNumber = roomNumber,
                phoneNumber = phoneNumber,
                comment = comment,
                tableNumber = tableNumber,
                serviceType = serviceType,
                servingType = torbeRoServingType,
                addPaymentToOpenBalance = addPaymentToOpenBalance
            ).onSuccess {
                // Only the ordered outlet's basket is removed, and its now-empty state is posted.
                torbeRoTracker.trackPurchase(localMenuInfo, basket)
                orderPlacedEvents.postValue(it to key)
                baskets.remove(key)
                postCurrentBasket()
                AppLogger.info("order placed: $it")
            }.onFailure {
                AppLogger.error(it)
                errorMessges.postValue(it.message ?: "Something went wrong")
            }.onFinished {
                // Runs after either outcome, so the loading indicator always stops.
                loading.postValue(false)
            }
        }
    }

    /**
     * Adds the stored pending item directly, skipping the location and age checks. With nothing
     * pending, it only records the passed check.
     */
    fun onAgeCheckPassed() {
        ageCheckPassed = true

        val localPendingItem = pendingItem ?: return
        updateBasket(localPendingItem)
    }

}
