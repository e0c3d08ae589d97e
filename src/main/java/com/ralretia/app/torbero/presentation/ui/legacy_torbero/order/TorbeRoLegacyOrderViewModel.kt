/*
 * Keeps the state of a menu ordering screen and rebuilds what it shows each time that state
 * changes. The reservation menu, service option, filter, category and order list are set by the
 * public methods, and each change calls refreshDisplay. Nothing is built until both a reservation
 * menu and a service option have been given, in either order. refreshDisplay maps the menu to a
 * display off the main thread, then derives the category buttons from that display. postResult
 * hands back the chosen menu together with the current orders.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.replaceOrAppend
import livedata.SingleLiveEvent
import app.torbero.legacy2.selectOrderMenu
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import app.torbero.legacy4.ServiceType
import app.torbero.order.CategoryMenuMapper
import app.torbero.order.TorbeRoLegacyOrderMenuDisplayMapper
import app.foodorder.CategoryButtonDisplay
import app.foodorder.TorbeRoMenuDisplay
import app.foodorder.OrderItem
import analytics5.TorbeRoTracker
import torbero.filter.FilterSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TorbeRoLegacyOrderViewModel(
    private val displayMapper: TorbeRoLegacyOrderMenuDisplayMapper,
    private val categoryButtonsDisplayMapper: CategoryMenuMapper,
    private val tracker: TorbeRoTracker
) : ViewModel() {

    private val _orderItems = MutableLiveData<List<CategoryButtonDisplay>>()
    val orderItems: LiveData<List<CategoryButtonDisplay>>
        get() = _orderItems

    private val _display = MutableLiveData<TorbeRoMenuDisplay>()
    val display: LiveData<TorbeRoMenuDisplay> get() = _display

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _result = SingleLiveEvent<TorbeRoLegacyMenuWithOrder>()
    val result: LiveData<TorbeRoLegacyMenuWithOrder> = _result

    /**
     * The fields below are inputs to refreshDisplay; orders and selectedOption are read when the
     * coroutine runs, so a refresh uses their latest values rather than those at launch.
     */
    private var categoryId: String? = null
    private var filterSelection: FilterSelection? = null
    private var orders = listOf<OrderItem>()
    private var reservationMenu: TorbeRoLegacyReservationMenu? = null
    private var selectedOption: ServiceType? = null
    private val refreshMutex = Mutex()

    fun setReservationMenu(reservationMenu: TorbeRoLegacyReservationMenu) {
        this.reservationMenu = reservationMenu

        // Loading stays true until a refresh completes, so it also stays true while no service
        // option has been selected.
        _loading.postValue(true)

        if (selectedOption != null) {
            refreshDisplay()
        }
    }

    fun selectOption(option: ServiceType) {
        // Choosing an option replaces any filter set earlier by applyFilter with a fresh one built
        // from that option.
        this.selectedOption = option
        this.filterSelection = FilterSelection.create(option)

        if (reservationMenu != null) {
            refreshDisplay()
        }
    }

    fun applyFilter(filterSelection: FilterSelection) {
        this.filterSelection = filterSelection

        // Before both the reservation menu and an option are set, this call stores the filter and
        // the refresh then exits early.
        refreshDisplay()
    }

    fun selectCategory(categoryId: String?) {
        // A repeated id, including null after null, skips the refresh.
        if (this.categoryId == categoryId) {
            return
        }

        this.categoryId = categoryId

        refreshDisplay()
    }

    fun addOrder(order: OrderItem) {
        // An order whose code matches an existing entry replaces that entry; otherwise it is
        // appended, so adding code "A" twice leaves one "A".
        orders = orders.replaceOrAppend(order) { it.code == order.code }

        refreshDisplay()
    }

    fun postResult() {
        // Without a selectable order menu nothing is posted.
        val menu = reservationMenu?.menuInfo?.selectOrderMenu() ?: return

        _result.postValue(
            TorbeRoLegacyMenuWithOrder(
                menu = menu,
                orders = orders
            )
        )
    }

    private fun refreshDisplay() {
        // Any missing input makes the refresh exit silently, leaving the loading flag unchanged.
        val menuWithHotel = reservationMenu?.menuInfo ?: return
        val hotelDetails = menuWithHotel.hotelDetails ?: return
        val currency = hotelDetails.currencyCode ?: return
        val menu = menuWithHotel.selectOrderMenu() ?: return
        val filterSelection = filterSelection ?: return

        viewModelScope.launch {
            // The mutex runs refreshes one at a time, so each mapUpdate starts from the display
            // stored by the previous run.
            refreshMutex.withLock { withContext(Dispatchers.IO) {
                // The first successful run has no previous display and takes the mapCreate branch;
                // later runs update the existing one.
                val display = _display.value?.let {
                    displayMapper.mapUpdate(
                        previousDisplay = it,
                        menu = menu,
                        currencyCode = currency,
                        orders = orders,
                        filters = filterSelection
                    )
                } ?: displayMapper.mapCreate(
                    hotel = hotelDetails.hotel,
                    selectedOrderOption = selectedOption,
                    menu = menu,
                    currencyCode = currency,
                    orders = orders,
                    filters = filterSelection
                ).also { createdDisplay ->
                    // Views are tracked only when the display is built from scratch
                    if (createdDisplay.isDisplayFullMenuWithoutOrderOption) {
                        reservationMenu?.let { currentMenu ->
                            tracker.trackMenuView(
                                hotelCode = currentMenu.menuInfo!!.hotelDetails!!.hotel.hotelCode,
                                outlet = currentMenu.menuInfo!!.outletType
                            )
                        }
                    } else {
                        // Order start is tracked only when the selected option has a non-null
                        // type.
                        reservationMenu?.let { currentMenu ->
                            selectedOption?.type?.let { serviceType ->
                                tracker.trackOrderStart(
                                    hotelCode = currentMenu.menuInfo!!.hotelDetails!!.hotel.hotelCode,
                                    serviceType = serviceType,
                                    outlet = currentMenu.menuInfo!!.outletType
                                )
                            }
                        }
                    }
                }

                _loading.postValue(false)
                // The display is set directly on the main thread before the lock is released, so
                // the next queued refresh reads it; a posted value might not be visible yet.
                withContext(Dispatchers.Main) { _display.value = display }

                val categoryButtons = categoryButtonsDisplayMapper.buildCategoryList(
                    menu = display,
                    selectedCategoryId = categoryId
                )

                // Buttons are posted only when they differ from the current list, which avoids
                // emitting an unchanged list again.
                if (orderItems.value != categoryButtons) {
                    _orderItems.postValue(categoryButtons)
                }
            } }
        }
    }

}
