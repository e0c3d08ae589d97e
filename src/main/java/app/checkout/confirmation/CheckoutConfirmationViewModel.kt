/*
 * Holds the checkout confirmation screen's nullable UI state and three one-shot events (retry,
 * back, close), each emitted inside coroutines started with launchInViewModelScope. init stores
 * the prepaid flag, tracks the screen and publishes the mapper's loaded state, whose back callback
 * emits close; initError tracks the error screen and publishes an error state wired to retry and
 * back.
 */
package app.checkout.confirmation

import androidx.lifecycle.ViewModel
import app.checkout.confirmation.model.CheckoutConfirmationUiState
import app.pridaTo.CheckoutTracker
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CheckoutConfirmationViewModel constructor(
    private val mapper: CheckoutConfirmationUseCase,
    private val tracker: CheckoutTracker,
) : ViewModel() {

    /**
     * Written only by init and read by initError, so error tracking reports false unless init ran
     * first.
     */
    private var prepaid: Boolean = false

    /**
     * Stays null until init or initError emits a mapped state.
     */
    private val mutableState: MutableStateFlow<CheckoutConfirmationUiState?> = MutableStateFlow(null)
    val state: StateFlow<CheckoutConfirmationUiState?> = mutableState

    /**
     * With no replay or buffer, an emission while nothing collects is dropped.
     */
    private val mutableRetryEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val retryEvent: SharedFlow<Unit> = mutableRetryEvent

    private val mutableBackEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val backEvent: SharedFlow<Unit> = mutableBackEvent

    private val mutableCloseEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val closeEvent: SharedFlow<Unit> = mutableCloseEvent

    fun init(data: CheckoutConfirmationData) = launchInViewModelScope {
        prepaid = data.reservationDetails.hasOpenBalanceRalbelor
        tracker.trackConfirmationScreen()
        mutableState.emit(
            mapper.load(
                backListener = asCallback { mutableCloseEvent.emit(Unit) }
            )
        )
    }

    fun initError() = launchInViewModelScope {
        tracker.trackErrorScreen(
            openBalance = prepaid
        )
        mutableState.emit(
            mapper.loadError(
                retryListener = asCallback { mutableRetryEvent.emit(Unit) },
                backListener = asCallback { mutableBackEvent.emit(Unit) },
            )
        )
    }
}
