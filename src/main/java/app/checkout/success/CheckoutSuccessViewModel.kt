/*
 * Drives the checkout result screen for one reservation. init starts a coroutine that reloads the
 * reservation online every five seconds until neither the open-balance flag nor a pending balance
 * remains, then runs checkout. After checkout succeeds, the details are loaded again and published
 * to paymentState and, through the mapper, to state. A failed balance lookup, checkout or final
 * detail load replaces state with a mapped error screen whose callbacks emit on errors and
 * retryEvents. The two reservation-id fields stop the same reservation from being started twice.
 */
package app.checkout.success

import androidx.lifecycle.ViewModel
import app.checkin4.ReservationDetails
import app.pridaTo.CheckoutTracker
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.logger.Logger as Logger2
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.tresult.getOrNull
import app.tresult.onFailure
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import cache.CachingStrategy
import checkinout.usecase.CheckOut as CheckOutUseCase
import checkout.success.display.CheckoutSuccessDisplayMapper
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import invoice.state.InvoiceState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CheckoutSuccessViewModel(
    private val mapper: CheckoutSuccessDisplayMapper,
    private val getReservationDetails: GetReservationDetails,
    private val checkout: CheckOutUseCase,
    private val getReservationBalance: GetReservationBalance,
    private val tracker: CheckoutTracker
) : ViewModel() {
    /**
     * Set in onSuccess only once checkout has succeeded, and compared against in init.
     */
    private var currentReservationId: ReservationID? = null
    /**
     * Overwritten on each poll that loads details, and passed to the tracker when the error screen
     * is shown, so it reflects the last successful poll.
     */
    private var hasPendingPayment: Boolean = false
    /**
     * Holds the reservation whose poll coroutine is running. The finally block in init clears it
     * only if it still matches, so a newer init for another reservation keeps its marker.
     */
    private var pollingReservationId: ReservationID? = null

    private val mutableState = MutableStateFlow<InvoiceState?>(null)
    val state: StateFlow<InvoiceState?> = mutableState

    /**
     * Created with no replay or buffer, so an event emitted while nobody collects is dropped. The
     * same applies to the success and retry flows.
     */
    private val mutableErrorEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val errorEvents: SharedFlow<Unit> = mutableErrorEvents
    val errors: SharedFlow<Unit> get() = errorEvents

    private val mutableSuccessEvents = MutableSharedFlow<Unit>()
    val successEvents: SharedFlow<Unit> = mutableSuccessEvents

    private val mutablePaymentState = MutableStateFlow<ReservationDetails?>(null)
    val paymentState: StateFlow<ReservationDetails?> = mutablePaymentState

    private val mutableRetryEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val retryEvents: SharedFlow<Unit> = mutableRetryEvents

    /**
     * Runs in its own launched coroutine, so callers inside the polling or checkout chain return
     * without waiting for tracking or mapping.
     */
    private fun initError(isPaymentError: Boolean) {
        launchInViewModelScope(this) {
            tracker.trackErrorScreen(hasPendingPayment)
            val onError = asCallback { mutableErrorEvents.emit(Unit) }
            val onRetry = asCallback { mutableRetryEvents.emit(Unit) }
            mutableState.emit(mapper.mapError(onRetry, onError, isPaymentError))
        }
    }

    private fun handleCheckoutError(isPaymentIssue: Boolean, error: Throwable) {
        initError(isPaymentIssue)
        Logger2.AppLogger.d(error)
    }

    private suspend fun onSuccess(reservationId: ReservationID) {
        currentReservationId = reservationId

        tracker.trackCheckoutSuccess()
        getReservationDetails.getReservationDetails(reservationId)
            .onSuccessAsync { reservationDetails: ReservationDetails ->
                tracker.trackResultScreen(false)
                mutablePaymentState.emit(reservationDetails)
                val onSuccess: () -> Unit = asCallback {
                    mutableSuccessEvents.emit(Unit)
                }
                mutableState.emit(mapper.map(onSuccess, reservationDetails))
            }.onFailure {
                initError(false)
            }
    }

    // Polls until no payment is pending; after 30 seconds of retries it checks out anyway.
    private suspend fun awaitPaymentsForReservation(
        reservationId: ReservationID, retryCount: Int
    ) {
        // With RETRY_DELAY_MS at 5000, retryCount 6 gives 30000, which meets the limit, so
        // checkout runs after six waits whatever the balance.
        if (retryCount * RETRY_DELAY_MS >= 30 * 1000) {
            doCheckOut(reservationId)
            return
        }
        val reservationDetailsResult = getReservationDetails.getReservationDetails(
            reservationId = reservationId, strategy = CachingStrategy.OnlineOnly
        )
        // finished is true whenever details loaded, even if the balance lookup then failed. It is
        // false only when loading details failed, which leads to another wait and retry rather
        // than an error screen.
        val finished = reservationDetailsResult.getOrNull()?.let { reservationDetails ->
            hasPendingPayment = reservationDetails.hasOpenBalanceRalbelor

            getReservationBalance.getBalance(reservationDetails).onSuccessAsync { balance ->
                if (hasPendingPayment || balance.totalPending > 0f) {
                    delay(RETRY_DELAY_MS)
                    // Each retry nests a further suspend call; depth is bounded by the 30-second
                    // cap above.
                    awaitPaymentsForReservation(reservationId, retryCount + 1)
                } else {
                    doCheckOut(reservationId)
                }
            }.onFailureAsync { throwable ->
                handleCheckoutError(true, throwable)
            }
            true
        } ?: false

        if (!finished) {
            delay(RETRY_DELAY_MS)
            awaitPaymentsForReservation(reservationId, retryCount + 1)
        }
    }

    private suspend fun doCheckOut(reservationId: ReservationID) {
        // Replaces any earlier screen with loading while the checkout request runs.
        mutableState.emit(mapper.mapLoading())
        checkout(reservationId = reservationId).onSuccessAsync {
            onSuccess(reservationId)
        }.onFailureAsync { throwable: Throwable ->
            handleCheckoutError(false, throwable)
        }
    }

    /**
     * Entry point for the screen. Repeated calls with the same reservation during polling or after
     * success return at once.
     */
    fun init(reservationId: ReservationID) {
        // currentReservationId is set only after a checkout succeeds. So this skips a
        // reservation already checked out here, or one whose poll is still running.
        if (reservationId == currentReservationId || reservationId == pollingReservationId) return
        pollingReservationId = reservationId

        launchInViewModelScope(this) {
            try {
                mutableState.emit(mapper.mapLoading())
                tracker.trackResultScreen(isLoading = true)
                awaitPaymentsForReservation(reservationId, retryCount = 0)
            } finally {
                // Clearing here, even on cancellation, lets a later init for this reservation poll
                // again.
                if (pollingReservationId == reservationId) pollingReservationId = null
            }
        }
    }

    companion object {
        /**
         * Both the wait between polls and the retry-cap arithmetic use this value.
         */
        private const val RETRY_DELAY_MS = 5_000L
    }
}
