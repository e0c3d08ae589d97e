/*
 * Runs the booking payment overview screen: initVM stores the flow data and maps it into the
 * CheckoutState exposed as uiState, and onError swaps that state for a mapped error display. A
 * Continue event records tracking, marks the continue button as loading and emits the
 * PaymentOptions destination on events. Mapping, state updates and emissions run in coroutines
 * started by launchInViewModelScope.
 */
package pellatra

import androidx.lifecycle.ViewModel
import app.booking.BookingDestination
import app.booking.BookingFlowData
import app.booking.cart2.BookingCartConfirmData
import app.booking.tracking.BookingPaymentTracker
import app.checkout.CheckoutEvent
import app.checkout.CheckoutState
import app.error.FullScreenErrorDisplayMapper
import app.logger.Logger
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import pellatra.mapper.BookingPellaTraDisplayMapper

class BookingPellaTraViewModel(
    private val mapper: BookingPellaTraDisplayMapper,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val tracker: BookingPaymentTracker,
) : ViewModel() {

    /**
     * Null until the first initVM call, which lets initVM tell a first call from a repeat call.
     */
    private var paymentData: BookingFlowData? = null
    /**
     * Seeded with the mapper's default display, so collectors get a state before the first map
     * finishes.
     */
    private val _uiState = MutableStateFlow(mapper.defaultDisplay)
    val uiState: StateFlow<CheckoutState> = _uiState
    /**
     * No replay is configured, so a destination emitted while nothing collects is not delivered
     * later.
     */
    private val _events = MutableSharedFlow<BookingDestination>()
    val events: SharedFlow<BookingDestination> = _events.asSharedFlow()
    private val _effects = MutableSharedFlow<BookingCartConfirmData>()
    val effects: SharedFlow<BookingCartConfirmData> = _effects.asSharedFlow()

    fun initVM(data: BookingFlowData) {
        // Only the first initVM call tracks the overview. Repeat calls just store the new data and
        // map it again.
        if (paymentData == null) {
            tracker.trackOverview()
        }

        paymentData = data
        launchInViewModelScope {
            val displayItem = mapper.map(
                data,
            )
            _uiState.emit(displayItem)
        }
    }

    fun onError(error: Throwable) {
        Logger.e(error, "booking payment overview error")
        launchInViewModelScope {
            // Mapping runs inside the coroutine, and its result replaces whatever state is
            // current, including a Display state.
            val errorDisplay = errorMapper.mapError(error)
            _uiState.emit(CheckoutState.Error(errorDisplay))
        }
    }

    fun onEvent(event: CheckoutEvent) {
        // handle the event
        when (event) {
            is CheckoutEvent.Continue -> {
                tracker.trackOverviewContinue()
                // Called before the navigation emit is launched.
                setButtonLoading(true)
                launchInViewModelScope {
                    _events.emit(
                        BookingDestination.PaymentOptions,
                    )
                }
            }
        }
    }

    private fun setButtonLoading(isLoading: Boolean) {
        launchInViewModelScope {
            // Reads the state when the coroutine runs. Error and other non-Display states are left
            // unchanged, so the loading flag applies only to a Display.
            val state = _uiState.value
            if (state is CheckoutState.Display) {
                _uiState.emit(state.copy(continueButtonLoading = isLoading))
            }
        }
    }
}
