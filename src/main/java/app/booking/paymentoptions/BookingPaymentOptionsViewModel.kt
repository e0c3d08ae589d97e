/*
 * Drives a booking's payment-choice screen: it loads the payment options for the booking's cart,
 * reacts to the user's pick, and then confirms the payment by polling the cart status. initVM must
 * run first, because it stores the BookingFlowData that option selection, drop-in results and
 * polling read later. A no-payment option clears the cart and goes straight to polling. Other
 * options build an Adyen Drop-in session that the screen launches from sessionFlow, and the
 * outcome comes back through onPaymentResult. Screen state lives in uiState, while one-off signals
 * (options, errors, success, dismissal, navigation) go out on separate shared flows.
 */
package app.booking.paymentoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.BookingDestination
import app.booking.BookingFlowData
import app.booking.BookingPaymentConfigDisplay
import app.booking.payment.BookingPaymentSelectionDisplayMapper as BookingPaymentSelectionMapper
import app.booking.paymentoptions.state.PaymentOptionsEvent
import app.booking.payment.model.PaymentOptionsState
import app.checkin4.OperationStatus
import app.checkin4.PaymentStatus
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.language2.GetUserLocale
import app.palette.PaletteSet
import app.payment.model.PaymentSession
import app.zenleVex.PaymentEventTracking
import app.snackbar.Emoji
import app.subscription.toast.RedirectReturnUrlProvider
import app.toast.ToastProvider
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import api.error.CMNetworkException
import app.logger.Logger as AppLogger
import booking.usecase.ClearCart
import booking.usecase.GetBookingCart
import booking.usecase.GetCartOptionsForReturn
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.sessions.core.CheckoutSessionProvider
import com.adyen.checkout.sessions.core.CheckoutSessionResult
import com.adyen.checkout.sessions.core.SessionModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.Pair
import zenlevex.PaymentEvents
import java.util.UUID

class BookingPaymentOptionsViewModel(
    private val mapper: BookingPaymentSelectionMapper,
    private val toastProvider: ToastProvider,
    private val startBookingPayment: GetCartOptionsForReturn,
    private val skipBookingPayment: ClearCart,
    private val adyenEnvironment: Environment,
    private val adyenConfig: PaletteSet,
    private val getLocale: GetUserLocale,
    private val returnUrlProvider: RedirectReturnUrlProvider,
    private val getPaymentStatus: GetBookingCart,
    private val tracker: PaymentEvents,
    private val dropInTracker: PaymentEventTracking,
) : ViewModel() {

    private var bookingId: String? = null
    /**
     * A fresh random UUID is made for each paid selection and passed to every drop-in tracking
     * call for that attempt; before any selection, toString() on the null value gives the text
     * "null".
     */
    private var merchantReference: String? = null
    /**
     * Set only when a paid option starts a drop-in session, and cleared on cancel, drop-in error
     * or session-creation failure. Polling reads it for success and failure tracking, and the
     * no-payment path leaves it as it was.
     */
    private var selectedOption: PaymentSession? = null
    /**
     * Null until the first initVM. That null check limits select-type screen tracking to the first
     * call, and polling and the retry callbacks read the cart id from here.
     */
    private var selectedBooking: BookingFlowData? = null
    /**
     * Starts in the mapper's loading state; updateDisplay edits it only once it holds a
     * PaymentOptionsStateCopy.
     */
    private val mutableState = MutableStateFlow<PaymentOptionsState>(mapper.loadingState())
    val uiState: StateFlow<PaymentOptionsState> = mutableState

    /**
     * The shared flows below have no replay or buffer, so emit suspends until every current
     * collector takes the value, and a value emitted with no collector is lost; the screen must be
     * collecting before initVM or a selection runs.
     */
    private val mutableOptions = MutableSharedFlow<List<PaymentSession>>()
    val options = mutableOptions.asSharedFlow()

    private val mutableSession = MutableSharedFlow<BookingPaymentConfigDisplay>()
    val sessionFlow = mutableSession.asSharedFlow()

    private val mutableErrors = MutableSharedFlow<Pair<Emoji, String>>()
    val errors = mutableErrors.asSharedFlow()

    private val mutableSuccess = MutableSharedFlow<Unit>()
    val successFlow = mutableSuccess.asSharedFlow()

    private val mutableContinue = MutableSharedFlow<Unit>()
    val continueFlow = mutableContinue.asSharedFlow()

    private val mutableDismiss = MutableSharedFlow<Unit>()
    val dismissFlow = mutableDismiss.asSharedFlow()

    private val mutableUiEvents = MutableSharedFlow<BookingDestination>()
    val uiEvents: SharedFlow<BookingDestination> = mutableUiEvents.asSharedFlow()

    /**
     * Wall-clock time of the first poll attempt. Later attempts measure elapsed seconds from it,
     * so it is reset only when attempt is 0.
     */
    private var pollStartTime: Long = 0L

    /**
     * Called again by the retry callbacks and after a failed poll, each time replacing
     * selectedBooking. Without paymentData it fetches sessions for the cart and hands them out on
     * options, leaving uiState unchanged on success; with paymentData it maps that data straight
     * into uiState.
     */
    fun initVM(data: BookingFlowData) {
        launchInViewModelScope {
            if (selectedBooking == null) tracker.trackPaymentSelectTypeScreen()
            selectedBooking = data
            val paymentData = data.paymentData
            if (paymentData == null) {
                startBookingPayment(data.cartData.cartId, returnUrlProvider.getReturnUrl())
                    .onSuccessAsync {
                        tracker.trackPaymentOptionsView(it.map { session -> session.typeCode })
                        mutableOptions.emit(it)
                    }
                    .onFailureAsync {
                        tracker.trackPaymentSessionsFailure(it.message)
                        onError(it)
                    }
            } else mutableState.emit(mapper.mapData(paymentData, data.cartData))
        }
    }

    fun setBookingId(data: String) {
        this.bookingId = data
    }

    /**
     * Only OptionSelected is handled; every other event is ignored.
     */
    fun onEvent(event: PaymentOptionsEvent) {
        launchInViewModelScope {
            when (event) {
                is PaymentOptionsEvent.OptionSelected -> onPaymentOptionSelected(event.option)
                else -> Unit
            }
        }
    }

    private fun onPaymentOptionSelected(option: PaymentSession) {
        launchInViewModelScope {
            when (option) {
                is PaymentSession.NoPayment -> {
                    // No drop-in session is made for this option: once the cart is cleared, the
                    // status of selectedBooking's cart is polled just as for a paid option.
                    skipBookingPayment(option.cartId)
                        .onSuccessAsync {
                            tracker.trackPaymentSuccess(option.typeCode)
                            selectedBooking?.let { state -> pollPaymentStatus(state.cartData.cartId) }
                        }
                        .onFailureAsync {
                            tracker.trackPaymentFailure(it.message, option.typeCode)
                            onError(it)
                        }
                }
                else -> {
                    // A new reference for each attempt, so tracking for a retried payment does not
                    // reuse the previous one.
                    merchantReference = UUID.randomUUID().toString()
                    val bookingData = selectedBooking?.cartData
                    // Booking fields that are absent become the text "null" through toString().
                    dropInTracker.trackPaymentStart(bookingData?.currency.toString(), bookingData?.total.toString(), bookingData?.bookingCodeV2.toString(), merchantReference.toString())
                    tracker.trackSelectPaymentType(option.typeCode)
                    selectedOption = option
                    // Marks as selected only the options whose type code matches, before the
                    // session exists, so the choice shows at once.
                    updateDisplay { state -> state.copy(options = state.options.map { it.copy(isSelected = option.typeCode == it.id.typeCode) }) }
                    val locale = getLocale.getLocale()
                    // Only FullAmount and Guarantee carry session data; any other subtype ends the
                    // coroutine here, with the option still shown as selected and no session
                    // emitted.
                    val sessionModel = when (option) {
                        is PaymentSession.FullAmount -> SessionModel(option.sessionId, option.sessionData)
                        is PaymentSession.Guarantee -> SessionModel(option.sessionId, option.sessionData)
                        else -> return@launchInViewModelScope
                    }
                    // Both builders take the same locale, environment and the text of
                    // adyenConfig.paletteLight. The card form requires a holder name, and the
                    // method list is skipped when only one method is offered.
                    val config = DropInConfiguration.Builder(locale, adyenEnvironment, adyenConfig.paletteLight.toString())
                        .addCardConfiguration(
                            CardConfiguration.Builder(locale, adyenEnvironment, adyenConfig.paletteLight.toString())
                                .setHolderNameRequired(true)
                                .build()
                        )
                        .setSkipListWhenSinglePaymentMethod(true)
                        .build()
                    // On success, the session and config go to sessionFlow for the screen to
                    // launch Drop-in; on error, the selection is undone and a toast is emitted.
                    when (val session = CheckoutSessionProvider.createSession(sessionModel, config)) {
                        is CheckoutSessionResult.Success -> mutableSession.emit(BookingPaymentConfigDisplay(session.checkoutSession, config))
                        is CheckoutSessionResult.Error -> {
                            dropInTracker.trackPaymentFailed(bookingData?.currency.toString(), bookingData?.total.toString(), bookingData?.bookingCodeV2.toString(), merchantReference.toString(), session.exception.message.toString())
                            tracker.trackPaymentFailure(session.exception.message, option.typeCode)
                            selectedOption = null
                            updateDisplay { state -> state.copy(options = state.options.map { it.copy(isSelected = false) }) }
                            mutableErrors.emit(toastProvider.errorToast())
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles what Drop-in returns. Cancel and error only clear the selection so the user can pick
     * again, while Finished starts polling because the outcome is known only from the cart status.
     * A null or any other result changes nothing.
     */
    fun onPaymentResult(result: SessionDropInResult?) {
        launchInViewModelScope {
            when (result) {
                is SessionDropInResult.CancelledByUser -> {
                    selectedOption = null
                    AppLogger.debug("booking payment cancelled")
                    updateDisplay { state -> state.copy(options = state.options.map { it.copy(isSelected = false) }) }
                }
                is SessionDropInResult.Error -> {
                    selectedOption?.let { tracker.trackPaymentFailure(result.reason, it.typeCode) }
                    selectedOption = null
                    AppLogger.debug("booking payment error", result.reason)
                    updateDisplay { state -> state.copy(options = state.options.map { it.copy(isSelected = false) }) }
                }
                is SessionDropInResult.Finished -> selectedBooking?.let { pollPaymentStatus(it.cartData.cartId) } ?: run {
                    updateDisplay { state -> state.copy(options = state.options.map { it.copy(isSelected = false) }) }
                }
                else -> Unit
            }
        }
    }

    /**
     * Each attempt launches a new coroutine that waits one second and then fetches the status. A
     * pending result schedules the next attempt, so with attempt starting at 0 there are at most
     * six fetches, about six seconds of waiting plus network time, before the error toast.
     */
    private fun pollPaymentStatus(bookingId: String, attempt: Int = 0) {
        if (attempt == 0) pollStartTime = System.currentTimeMillis()
        viewModelScope.launch {
            delay(1000)
            getPaymentStatus(bookingId)
                .onSuccessAsync { response ->
                    val duration = ((System.currentTimeMillis() - pollStartTime).toFloat() / 1000)
                    val bookingData = selectedBooking?.cartData
                    // Success emits on both successFlow and uiEvents, so collectors of either can
                    // react.
                    if (response.status.operationStatus == OperationStatus.SUCCESS) {
                        tracker.trackPaymentPollResult(duration, response.status.code)
                        dropInTracker.trackPaymentSuccess(bookingData?.currency.toString(), bookingData?.total.toString(), bookingData?.bookingCodeV2.toString(), merchantReference.toString())
                        selectedOption?.typeCode?.let { tracker.trackPaymentSuccess(it) }
                        mutableSuccess.emit(Unit)
                        mutableUiEvents.emit(BookingDestination.Success)
                    } else if (response.status.operationStatus == OperationStatus.PENDING) {
                        // Poll again while the payment is pending, up to five retries
                        if (attempt < 5) {
                            pollPaymentStatus(bookingId, attempt + 1)
                        } else {
                            mutableErrors.emit(toastProvider.errorToast())
                            tracker.trackPaymentPollResult((System.currentTimeMillis() - pollStartTime).toFloat() / 1000, response.status.code, "max poll amount reached")
                        }
                    } else if (response.status == PaymentStatus.PURCHASE_FAILED_V2) {
                        dropInTracker.trackPaymentFailed(bookingData?.currency.toString(), bookingData?.total.toString(), bookingData?.bookingCodeV2.toString(), merchantReference.toString(), response.failureReason.toString())
                        tracker.trackPaymentPollResult(duration, response.status.code, response.failureReason)
                        mutableState.emit(mapper.mapNoPurchaseError(asCallback { mutableDismiss.emit(Unit) }))
                    } else {
                        tracker.trackPaymentPollResult(duration, response.status.code, response.failureReason)
                        dropInTracker.trackPaymentFailed(bookingData?.currency.toString(), bookingData?.total.toString(), bookingData?.bookingCodeV2.toString(), merchantReference.toString(), response.failureReason.toString())
                        selectedOption?.let { tracker.trackPaymentFailure("polling status ${response.status.code}", it.typeCode) }
                        AppLogger.debug("booking payment poll error", response.status.code)
                        mutableErrors.emit(toastProvider.errorToast())
                        selectedBooking?.let { selected -> initVM(selected) }
                    }
                }
                .onFailureAsync {
                    val duration = ((System.currentTimeMillis() - pollStartTime).toFloat() / 1000)
                    // A failure that is not a CMNetworkException has no HTTP code, so the code is
                    // tracked as the text "null".
                    tracker.trackPaymentPollResult(duration, (it as? CMNetworkException)?.httpCode.toString(), it.message)
                    AppLogger.debug("booking payment poll error", it)
                    onError(it)
                }
        }
    }

    /**
     * Applies the transform in its own coroutine, so the caller does not wait for it. It reads the
     * state, transforms it, and writes only if uiState still equals what was read; otherwise it
     * retries, so a concurrent emit is not overwritten. Loading or error states end the loop with
     * no change.
     */
    private fun updateDisplay(state: suspend (PaymentOptionsState.PaymentOptionsStateCopy) -> PaymentOptionsState.PaymentOptionsStateCopy) {
        launchInViewModelScope {
            while (true) {
                val prev = mutableState.value as? PaymentOptionsState.PaymentOptionsStateCopy ?: return@launchInViewModelScope
                val next = state(prev)
                if (mutableState.compareAndSet(prev, next)) break
            }
        }
    }

    /**
     * Logs the throwable when present and switches uiState to the mapper's error state. Its first
     * action reruns initVM with the stored booking, and its second emits on continueFlow.
     */
    private suspend fun onError(throwable: Throwable?) {
        throwable?.let { AppLogger.error(it, "booking payment options error") }
        mutableState.emit(mapper.mapError({ selectedBooking?.let { initVM(it) } }, asCallback { mutableContinue.emit(Unit) }))
    }

    companion object {}
}
