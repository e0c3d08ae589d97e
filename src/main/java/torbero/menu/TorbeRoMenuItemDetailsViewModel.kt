/*
 * Backs a menu item details screen: it holds the chosen product and basket item ids, the outlet
 * menu info, the loaded item, the chosen modifiers, the chosen frequent requests and a quantity.
 * It republishes a display model through LiveData after each change. setItemIds must come first,
 * because setMenuInfo and restoreFromBasket use those ids to start loadMenuItem. Until that load
 * sets currentItem, the selection methods still update the ids and the count, but they skip the
 * price and display refresh. The later load then prices with whatever was selected.
 * submitBasketItem emits the result as a one-shot basket event, and onLocationPermissionChanged
 * can switch ordering off on the shown item.
 */
package torbero.menu

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.torbero.itemdisplay.TorbeRoMenuItemDisplayMapper
import app.foodmenu.TorbeRoMenuItemDisplay
import app.instant3.InstantAppChecker
import app.order.PlaceOrder
import app.permission2.PermissionsManager
import app.tresult.onFailure
import basketprice.BasketPriceCalculator
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.selectAmount
import dining.torbero.toTorbeRoDetails
import torbero.location.IsNearInstantHotel
import kotlinx.coroutines.launch
import app.logger.Logger as AppLogger
import java.util.UUID

/**
 * getTorbeRoMenuItem is called like a function in loadMenuItem to fetch the item for a product id;
 * the other dependencies price, map and gate that item.
 */
class TorbeRoMenuItemDetailsViewModel(
    private val getTorbeRoMenuItem: PlaceOrder,
    private val errorMapper: ErrorMapper,
    private val displayMapper: TorbeRoMenuItemDisplayMapper,
    private val priceCalculator: BasketPriceCalculator,
    private val permissionProvider: PermissionsManager,
    private val isNearInstantHotel: IsNearInstantHotel,
    private val isInstantApp: InstantAppChecker
) : ViewModel() {
    /**
     * Set by setItemIds and replaced by the stored product id when restoring from a basket.
     */
    private var productId: String? = null
    /**
     * Non-null means an existing basket item is being edited: the count may reach zero, the
     * display gets inEditMode, and submit reuses this id.
     */
    private var basketItemId: String? = null
    private var menuInfo: TorbeRoSelectedOutletMenuInfo? = null
    /**
     * Stays null until a load succeeds, and every price recalculation and submit returns early
     * while it is null.
     */
    private var currentItem: TorbeRoItem? = null

    private val itemState = MutableLiveData<TorbeRoMenuItemDisplay>()

    val itemStateLiveData: LiveData<TorbeRoMenuItemDisplay>
        get() = itemState

    private val loadingState = MutableLiveData<Boolean>()

    val loadingStateLiveData: LiveData<Boolean>
        get() = loadingState

    private val errorState = MutableLiveData<DialogType?>()

    val errorStateLiveData: LiveData<DialogType?>
        get() = errorState

    /**
     * A one-shot event, so each submit reaches the observer as a single basket update paired with
     * the item it came from.
     */
    private val basketUpdates = SingleLiveEvent<Pair<TorbeRoBasketItem, TorbeRoItem>>()

    val basketUpdatesLiveData: LiveData<Pair<TorbeRoBasketItem, TorbeRoItem>>
        get() = basketUpdates

    private val hasBasketItemId
        get() = basketItemId != null

    /**
     * selectModifier keeps a single id here, while restoreFromBasket adds every modifier stored on
     * the basket item.
     */
    private val modifierIds = mutableSetOf<String>()
    private val frequentRequestIds = mutableSetOf<String>()
    /**
     * Starts at one for a new item; restoreFromBasket overwrites it with the stored quantity.
     */
    private var itemCount = 1

    fun setItemIds(productId: String?, basketItemId: String?) {
        this.productId = productId
        this.basketItemId = basketItemId
    }

    /**
     * Single choice: any earlier modifier is dropped before the new one is added, even when
     * nothing has loaded yet.
     */
    fun selectModifier(modifierId: String) {
        modifierIds.clear()
        modifierIds += modifierId

        val menuInfo = menuInfo ?: return
        val currentItem = currentItem ?: return
        val price =
            priceCalculator.calculateItemTotal(
                product = currentItem,
                selectedModifiers = modifierIds,
                selectedFrequentRequests = frequentRequestIds,
                itemCount = itemCount,
                priceIncludesTax = menuInfo.outletMenu!!.pricesIncludeTax
            )
        // There is nothing to update until loadMenuItem has posted a first display.
        val item = itemStateLiveData.value ?: return
        itemState.value = displayMapper.withSelectedModifiers(menuInfo, item, modifierIds, price)
    }

    /**
     * No upper limit; a count of 2 becomes 3, and the total is repriced for 3.
     */
    fun plusItemCount() {
        itemCount++
        val menuInfo = menuInfo ?: return
        val currentItem = currentItem ?: return
        val proce =
            priceCalculator.calculateItemTotal(
                product = currentItem,
                selectedModifiers = modifierIds,
                selectedFrequentRequests = frequentRequestIds,
                itemCount = itemCount,
                priceIncludesTax = menuInfo.outletMenu!!.pricesIncludeTax
            )
        // The display is posted from a coroutine with postValue, so it lands asynchronously,
        // unlike the direct assignment in selectModifier.
        viewModelScope.launch {
            val item = itemStateLiveData.value ?: return@launch
            itemState.postValue(
                displayMapper.mapItemCountUpdate(
                    menuInfo,
                    item,
                    itemCount,
                    totalPrice = proce,
                    inEditMode = hasBasketItemId
                )
            )
        }
    }

    fun minusItemCount() {
        // An item already in the basket may go down to zero; a new one keeps at least one
        if (itemCount > if (hasBasketItemId) 0 else 1) {
            // Example: when editing, a count of 1 drops to 0; for a new item, a count of 1 stays
            // at 1 and nothing is posted.
            itemCount--
            val menuInfo = menuInfo ?: return
            val currentItem = currentItem ?: return
            val price =
                priceCalculator.calculateItemTotal(
                    product = currentItem,
                    selectedModifiers = modifierIds,
                    selectedFrequentRequests = frequentRequestIds,
                    itemCount = itemCount,
                    priceIncludesTax = menuInfo.outletMenu!!.pricesIncludeTax
                )
            viewModelScope.launch {
                val item = itemStateLiveData.value ?: return@launch
                itemState.postValue(
                    displayMapper.mapItemCountUpdate(
                        menuInfo,
                        item,
                        itemCount,
                        price,
                        inEditMode = hasBasketItemId
                    )
                )
            }
        }
    }

    /**
     * Submits at once with quantity 0, which marks the item for removal from the basket; if the
     * item is not loaded the submit returns early and the count stays 0.
     */
    fun resetItemCount() {
        itemCount = 0
        submitBasketItem()
    }

    /**
     * Adds the id if absent and removes it if present, so two taps restore the earlier selection.
     */
    fun toggleFrequentRequest(frequentRequestId: String) {
        if (frequentRequestIds.contains(frequentRequestId)) {
            frequentRequestIds.remove(frequentRequestId)
        } else {
            frequentRequestIds += frequentRequestId
        }

        val menuInfo = menuInfo ?: return
        val currentItem = currentItem ?: return
        val price =
            priceCalculator.calculateItemTotal(
                product = currentItem,
                selectedModifiers = modifierIds,
                selectedFrequentRequests = frequentRequestIds,
                itemCount = itemCount,
                priceIncludesTax = menuInfo.outletMenu!!.pricesIncludeTax
            )
        val item = itemStateLiveData.value ?: return
        itemState.value =
            displayMapper.withSelectedFrequentRequests(
                menuInfo,
                item,
                frequentRequestIds,
                price
            )
    }

    /**
     * Only runs when editing. The stored selections are added to the current sets rather than
     * replacing them, and the stored quantity replaces itemCount.
     */
    fun restoreFromBasket(basket: TorbeRoBasket) {
        val basketItemId = basketItemId ?: return
        val basketItem = basket.items.find { it.id == basketItemId }
        if (basketItem == null) {
            AppLogger.logMessage("baskedItem not found: $basketItemId")
            return
        }
        productId = basketItem.productId
        modifierIds += basketItem.selectedModifiers
        frequentRequestIds += basketItem.selectedFrequentRequests
        itemCount = basketItem.quantity
        val menuInfo = menuInfo ?: return
        // Loads only if menu info has arrived; otherwise setMenuInfo loads later with the restored
        // productId.
        loadMenuItem(menuInfo, basketItem.productId)
    }

    /**
     * Stores the info and starts a load only once a product id is known.
     */
    fun setMenuInfo(menuInfo: TorbeRoSelectedOutletMenuInfo) {
        this.menuInfo = menuInfo
        val productId = productId ?: return
        loadMenuItem(menuInfo, productId)
    }

    /**
     * Needs a product id, a loaded item and an outlet menu, and otherwise emits nothing.
     */
    fun submitBasketItem() {
        val productId = productId ?: return
        val currentItem = currentItem ?: return
        val outletMenu = menuInfo?.outletMenu ?: return
        // A new item gets a fresh random id on each call, so two submits of a new item yield two
        // distinct ids.
        val basketItemId = basketItemId ?: UUID.randomUUID().toString()
        // Unit price picked for the menu's tax mode, not the total that calculateItemTotal
        // computes.
        val price = currentItem.price.selectAmount(outletMenu.pricesIncludeTax)
        basketUpdates.value =
            TorbeRoBasketItem(
                id = basketItemId,
                productId = productId,
                price = price,
                selectedModifiers = modifierIds,
                selectedFrequentRequests = frequentRequestIds,
                quantity = itemCount,
                type = currentItem.type
            ) to currentItem
    }

    /**
     * Clears any earlier error and shows loading, then fetches the item; on success it keeps and
     * prices the item, and on failure it maps and logs the error.
     */
    private fun loadMenuItem(menuInfo: TorbeRoSelectedOutletMenuInfo, itemId: String) {
        viewModelScope.launch {
            errorState.postValue(null)
            loadingState.postValue(true)
            val fbDetails = menuInfo.toTorbeRoDetails()
            getTorbeRoMenuItem(fbDetails, itemId).onSuccessAsync { currentItem ->
                this@TorbeRoMenuItemDetailsViewModel.currentItem = currentItem
                val price =
                    priceCalculator.calculateItemTotal(
                        product = currentItem,
                        selectedModifiers = modifierIds,
                        selectedFrequentRequests = frequentRequestIds,
                        itemCount = itemCount,
                        priceIncludesTax = menuInfo.outletMenu!!.pricesIncludeTax
                    )
                itemState.postValue(
                    displayMapper.map(menuInfo, currentItem, modifierIds, frequentRequestIds, itemCount, price, hasBasketItemId)
                )
            }.onFailure { err: Throwable ->
                errorState.postValue(errorMapper.toErrorType(err))
                AppLogger.logError(err)
            }
            // Runs after both outcomes, so loading always ends.
            loadingState.postValue(false)
        }
    }

    /**
     * This method can only switch ordering off, never back on.
     */
    fun onLocationPermissionChanged() {
        viewModelScope.launch {
            val hotelDetails = menuInfo?.hotelDetails
            if (hotelDetails == null) {
                // Without hotel details, ordering is always unavailable.
                itemState.postValue(itemStateLiveData.value?.copy(isOrderAvailable = false))
            } else {
                // In an instant app the proximity check is skipped and the device counts as not
                // near.
                val checkNearInstantHotel = if (!isInstantApp.isInstantApp()) isNearInstantHotel(hotelDetails.hotel) else false
                // Disables ordering only when coarse location is granted and the device is not
                // near the hotel; if the permission is missing, the state is left unchanged.
                if (permissionProvider.isCourseLocationGranted() && !checkNearInstantHotel) {
                    itemState.postValue(itemStateLiveData.value?.copy(isOrderAvailable = false))
                }
            }
        }
    }
}
