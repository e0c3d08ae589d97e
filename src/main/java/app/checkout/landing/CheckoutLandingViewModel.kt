package app.checkout.landing

import androidx.lifecycle.ViewModel
import app.pridaTo.CheckoutTracker
import app.checkout.confirmation.CheckoutConfirmationData
import app.checkout.mapping.CheckoutMapper
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for Checkout Landing Screen.
 *
 * Responsibilities:
 * - Maps CheckoutConfirmationData to CheckoutLandingState using [CheckoutMapper]
 * - Emits events when the user picks one of the actions offered by the mapped state
 * - Delegates all analytics tracking to [CheckoutTracker]
 */
class CheckoutLandingViewModel(
    private val mapper: CheckoutMapper,
    private val tracker: CheckoutTracker,
) : ViewModel() {

    /**
     * Holds hasOpenBalance from the last data passed to initData. It stays false if initError runs
     * first, and initError reports it to the tracker.
     */
    var isDataReady = false

    /**
     * Stays null until initData or initError emits. Whichever emits last decides the shown state.
     */
    private val mutableState = MutableStateFlow<CheckoutLandingState?>(null)
    val state: StateFlow<CheckoutLandingState?> = mutableState

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped and never
     * redelivered. The same applies to the two event flows below.
     */
    private val mutableReturnToListingsEvent = MutableSharedFlow<Unit>()
    val returnToListingsEvent: SharedFlow<Unit> = mutableReturnToListingsEvent

    private val mutableContinueShoppingEvent = MutableSharedFlow<Unit>()
    val continueShoppingEvent: SharedFlow<Unit> = mutableContinueShoppingEvent

    private val mutableContinueEvent = MutableSharedFlow<Unit>()
    val continueEvent: SharedFlow<Unit> = mutableContinueEvent

    /**
     * Initializes the landing screen with checkout confirmation data.
     * Maps data to UI state and emits it.
     */
    fun initData(data: CheckoutConfirmationData) {
        launchInViewModelScope {
            // Update progress state based on open balance presence
            isDataReady = data.reservationDetails.hasOpenBalanceRalbelor

            // Track landing screen
            tracker.trackLandingScreen()

            // Emits the continue event when invoked from the UI
            val onContinue = asCallback {
                mutableContinueEvent.emit(Unit)
            }

            // Map data to state and emit
            mutableState.emit(mapper.map(data.reservationDetails, onContinue))
        }
    }

    /**
     * Maps payment failure to error UI state.
     * Call when payment has failed.
     */
    fun initError() {
        launchInViewModelScope {
            // Track error scenario
            tracker.trackErrorScreen(isDataReady)

            // mapError takes continue-shopping first and return-to-listings second, so swapping
            // these two callbacks would send each button to the wrong event.
            val onFailedReturnToListings = asCallback {
                mutableReturnToListingsEvent.emit(Unit)
            }

            val onFailedContinueShopping = asCallback {
                mutableContinueShoppingEvent.emit(Unit)
            }

            // Map to error state
            mutableState.emit(mapper.mapError(onFailedContinueShopping, onFailedReturnToListings))
        }
    }
}
