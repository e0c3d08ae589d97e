/*
 * Builds the pick-service screen state from a reservation menu and exposes it through read-only
 * LiveData for display, loading and error messages. init stores the menu, marks loading, maps the
 * menu plus the recent-order count into a display on the IO dispatcher and posts it. When asked,
 * it then replaces that display with a table-confirm display and runs the deeplink room check.
 * confirmTable depends on init having stored a menu first.
 */
package torbero.pickservice

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.TorbeRoTracker
import app.torbero.errors.TorbeRoErrorProvider
import app.torbero.legacy2.ServiceType
import app.torbero.legacy2.selectOrderMenu
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import app.torbero.mapper3.TorbeRoLegacyPickServiceDisplayMapper
import app.torbero.usecase.GetOrdersUseCase
import app.melnelio.TorbeRoLegacyPickServiceDisplay
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.onSuccess
import app.tresult.safeRunAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TorbeRoLegacyPickServiceViewModel(
    private val displayMapper: TorbeRoLegacyPickServiceDisplayMapper,
    private val getTorbeRoOrders: GetOrdersUseCase,
    private val torbeRoErrorProvider: TorbeRoErrorProvider,
    private val tracker: TorbeRoTracker
) : ViewModel() {

    /**
     * Written by init and read by confirmTable, which returns without doing anything while this is
     * still null.
     */
    private var selectedMenu: TorbeRoLegacyReservationMenu? = null

    private val mutableDisplay = MutableLiveData<TorbeRoLegacyPickServiceDisplay>()
    val display: LiveData<TorbeRoLegacyPickServiceDisplay> = mutableDisplay

    private val errorEvent = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = errorEvent

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private suspend fun loadDisplay(
        menu: TorbeRoLegacyReservationMenu
    ) {
        // Loading is set back to false only inside the onSuccess block, so any other outcome
        // leaves it at true.
        TResult.safeRunAsync {
            withContext(Dispatchers.IO) {
                // A null orders result counts as zero, so three orders give recentOrdersAmount 3
                // and no orders list gives 0.
                val orders = getTorbeRoOrders.getOrders().getOrNull()

                displayMapper.map(
                    menu = menu,
                    recentOrdersAmount = orders?.size ?: 0
                )
            }
        }.onSuccess { display ->
            mutableDisplay.postValue(display)
            mutableLoading.postValue(false)

            // A screen view is tracked only when the mapped display carries a tracking screen
            // name.
            display?.trackingScreenName?.let { screenName ->
                tracker.trackScreenView(
                    hotelCode = menu.menuInfo.hotelDetails.hotel.hotelCode,
                    screenName = screenName
                )
            }
        }
    }

    private suspend fun showWarningToastIfNecessary(menu: TorbeRoLegacyReservationMenu) {
        if (menu.roomNumber == null) return

        val isRoomFromDeeplink = menu.fromDeeplink && menu.roomNumber != menu.roomNumber
        if (!isRoomFromDeeplink) return

        val selectedMenu = menu.menuInfo.selectOrderMenu()
        val doesMenuOffersRoom = selectedMenu?.orderOptions?.contains(ServiceType.ROOM_SERVICE) == true
        if (doesMenuOffersRoom) {
            errorEvent.postValue(
                torbeRoErrorProvider.getDeeplinkRoomNumberInvalidMessage()
            )
        }
    }

    fun confirmTable(errorMessage: String? = null) {
        // The field is copied to a local value so the launched coroutine uses the menu present at
        // call time.
        val selectedMenu = selectedMenu ?: return

        viewModelScope.launch {
            mutableDisplay.postValue(
                displayMapper.getTableConfirmDisplay(
                    menu = selectedMenu,
                    errorMessage = errorMessage
                )
            )
        }
    }

    fun init(
        menu: TorbeRoLegacyReservationMenu,
        shouldConfirmTable: Boolean
    ) {
        selectedMenu = menu

        viewModelScope.launch {
            // Loading is set to true before the fetch, and only loadDisplay turns it off again.
            mutableLoading.postValue(true)

            loadDisplay(
                menu = menu
            )

            // loadDisplay suspends until its display is posted, so the table-confirm display is
            // posted afterwards and becomes the latest value.
            if (shouldConfirmTable) {
                confirmTable()
            }

            showWarningToastIfNecessary(
                menu = menu
            )
        }
    }

}
