/*
 * Shows a recent-order prompt after login and, on request, opens the food and beverage menu for
 * the newest order. Each onResume reloads recent orders into recentOrders and publishes through
 * state either null, when there are none, or the provider's display text. navigateMostRecentOrder
 * reads that cached list, so it acts only after a load has found orders. It first looks up the
 * in-house reservation and room-charge eligibility, then resolves the navigation intent and posts
 * it through navigationIntent.
 */
package login

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charge.CanChargeToRoom
import app.common.extension.onSuccessAsync
import livedata.SingleLiveEvent
import app.convenience.model.ReservationNavigationAction
import app.dashboard.navigation.InstantNavigator
import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.reservation.usecase2.GetInHouseReservation
import app.tresult.getOrNull
import auth2.LoginRecentOrderTextProvider
import food.beverage.TorbeRoRecentOrdersUseCase
import kotlinx.coroutines.launch
import login.display.LoginRecentTorbeRoOrderDisplay

class LoginRecentTorbeRoOrderViewModel(
    private val getTorbeRoRecentOrders: TorbeRoRecentOrdersUseCase,
    private val loginRecentOrderTextProvider: LoginRecentOrderTextProvider,
    private val instantNavigator: InstantNavigator,
    private val getInHouseReservation: GetInHouseReservation,
    private val canChargeToRoom: CanChargeToRoom
) : ViewModel(), DefaultLifecycleObserver {

    private val mutableState = MutableLiveData<LoginRecentTorbeRoOrderDisplay?>()
    val state: LiveData<LoginRecentTorbeRoOrderDisplay?> = mutableState

    private val navigationEvent = SingleLiveEvent<Intent?>()
    val navigationIntent: LiveData<Intent?> = navigationEvent

    /**
     * Holds the result of the last successful load and starts empty, so navigating before any load
     * does nothing.
     */
    private var recentOrders = emptyList<DashboardTorbeRoRecentOrder>()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch {
            getTorbeRoRecentOrders.getRecentOrders().onSuccessAsync {
                recentOrders = it
                if (recentOrders.isEmpty()) {
                    // Null tells observers there is no recent order to show.
                    mutableState.postValue(null)
                } else {
                    mutableState.postValue(loginRecentOrderTextProvider.provide())
                }
            }

        }
    }

    fun navigateMostRecentOrder() {
        viewModelScope.launch {
            val reservation = getInHouseReservation().getOrNull()
            // Without an in-house reservation or on failure, charging to the room is not offered
            val canChargeToRoom = reservation?.identifier?.let {
                canChargeToRoom.canChargeToRoom(it).getOrNull()
            } ?: false

            // Only the first list entry is used, and an empty list posts no event.
            recentOrders.firstOrNull()?.let {
                navigationEvent.postValue(
                    instantNavigator.resolveIntent(
                        destination = ReservationNavigationAction.FoodAndBeverageMenu(
                            it.hotelCode,
                            reservationState = null,
                            roomNumber = null,
                            orderId = it.id,
                            outletName = it.outletName,
                            reservationId = reservation?.identifier,
                            canChargeToRoom = canChargeToRoom
                        )
                    ).getOrNull()
                )
            }
        }
    }

}
