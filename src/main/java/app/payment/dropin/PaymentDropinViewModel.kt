/*
 * Drives a card drop-in payment for a reservation and reports its progress to the screen through
 * three shared flows. The screen supplies the reservation and amount with setReservation and asks
 * for the drop-in with openPayments. Whichever call comes first, the session request starts only
 * once both values exist, with the openPending flag linking the two. A successful request becomes
 * a checkout session that is emitted on sessionFlow together with its drop-in configuration, while
 * a failure emits a failed PaymentResult with a retry dialog. When the drop-in reports Finished,
 * the stored session id is used to poll the reservation balance until the payment is final, and
 * each stage is tracked under one generated transaction id.
 */
package app.payment.dropin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.PaymentStatus
import app.checkin4.ReservationDetails
import app.common.extension.onFinishedAsync
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.logger.Logger as AppLogger
import app.palette.PaletteSet
import app.zenleVex.PaymentEventTracking
import app.zenleVex.PaymentMenuTracking
import app.payment.ralbelor.RalbelorPaymentErrorToastProvider
import app.payment.ralbelor.RalbelorPaymentResponseMapper
import app.payment.model.PaymentResult
import app.payment.model.PaymentSessionState
import app.reservation.usecase.GetReservationBalanceUseCase
import app.reservation.usecase.InitiatePaymentUseCase
import app.tresult.onFailure
import app.ui.extensions.launchInViewModelScope
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.sessions.core.CheckoutSessionProvider
import com.adyen.checkout.sessions.core.CheckoutSessionResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.domain.reservation.model.keep.getBookingId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.UUID

class PaymentDropinViewModel(
    private val createPaymentSession: InitiatePaymentUseCase,
    private val adyenConfig: PaletteSet,
    private val adyenEnvironment: Environment,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper,
    private val ralbelorPaymentResponseMapper: RalbelorPaymentResponseMapper,
    private val paymentTracker: PaymentMenuTracking,
    private val dropInPaymentTracker: PaymentEventTracking,
    private val getPaymentStatus: GetReservationBalanceUseCase,
    private val ralbelorPaymentErrorToastProvider: RalbelorPaymentErrorToastProvider,
    private val context: Context,
) : ViewModel() {

    // Shared Flows
    private val sessionMutableFlow = MutableSharedFlow<PaymentSessionState>()
    /**
     * Carries the checkout session and configuration the screen needs to launch the drop-in. Like
     * the other two flows it has no replay, so a value emitted while nothing collects is lost.
     */
    val sessionFlow: SharedFlow<PaymentSessionState> =
        sessionMutableFlow.asSharedFlow()
    private val paymentStateMutableFlow = MutableSharedFlow<PaymentResult>()
    /**
     * Receives a failed result carrying either a retry dialog or a toast message, or a success
     * result once polling sees PaymentStatus.SUCCESS.
     */
    val paymentState: SharedFlow<PaymentResult> =
        paymentStateMutableFlow.asSharedFlow()
    private val loadingMutableFlow = MutableSharedFlow<Boolean>()
    /**
     * Set to true when a session request or status polling starts. It goes back to false on
     * session success and on every error path, but the SUCCESS polling branch emits no false here.
     */
    val loading: SharedFlow<Boolean> =
        loadingMutableFlow.asSharedFlow()

    // Data
    private var reservation: ReservationDetails? = null
    /**
     * openPayments requests a session only when both reservation and amount are non-null.
     */
    private var amount: Float? = null
    /**
     * Records that openPayments was called before setReservation supplied its data, so
     * setReservation can start the request then.
     */
    private var openPending: Boolean = false
    /**
     * Session id from the last session response, which onDropInResult needs in order to poll the
     * payment status.
     */
    private var sessionId: String? = null
    /**
     * A fresh random UUID for each created session, sent as the transaction id with every tracking
     * event so that start, failure and success of one attempt share it.
     */
    private var merchantReference: String? = null

    // Handle Result -Drop In
    fun onDropInResult(result: SessionDropInResult) {
        // Finished leads to status polling and cancellation is ignored. Error is only logged and
        // tracked and emits no PaymentResult, so the screen's state flows stay unchanged.
        when (result) {
            is SessionDropInResult.Finished -> {
                sessionId?.let { payAtCheckoutId ->
                    handleDropinSuccess(payAtCheckoutId)
                } ?: kotlin.run {
                    paymentTracker.trackFlowError("no session id found")
                }
            }

            is SessionDropInResult.CancelledByUser -> {
                // Nothing to do when the user cancels the drop-in.
            }

            is SessionDropInResult.Error -> {
                AppLogger.logWarning(result.reason, "Adyen error")
                paymentTracker.trackFlowError(result.reason.orEmpty())
                // The failure is tracked only while a reservation is stored, because the currency
                // and booking code come from it.
                reservation?.let {
                    dropInPaymentTracker.trackPaymentFailed(
                        currencyCode = it.hotelDetails.currencyCode,
                        value = amount.toString(),
                        bookingCode = it.reservation.identifier.getBookingId(),
                        transactionId = merchantReference.toString(),
                        reason = result.reason.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Holds the polling coroutine started by waitForPaymentSuccess.
     */
    private var waitJob: Job? = null

    companion object

    /**
     * Completes a deferred open. For example, openPayments() followed by setReservation(details,
     * 20f) starts the session request from here.
     */
    fun setReservation(reservationDetails: ReservationDetails, amount: Float) {
        reservation = reservationDetails
        this.amount = amount
        if (openPending) {
            openPayments()
        }
    }

    fun openPayments() {
        val reservation = reservation
        val amount = amount
        // If either value is missing, the call is only remembered through openPending.
        if (reservation != null && amount != null) {
            openPending = false
            viewModelScope.launch {
                loadingMutableFlow.emit(true)
                // A zero amount is flagged separately, for example 0f gives isGuarentee = true.
                createPaymentSession.initiatePayment(
                    reservationID = reservation.reservation.identifier,
                    isGuarentee = amount == 0f,
                    returnUrl = RedirectComponent.getReturnUrl(context)
                )
                    .onSuccessAsync { paymentSession ->
                        sessionId = ralbelorPaymentResponseMapper.mapSessionId(paymentSession.session)
                        // sessionId is stored before the session model is checked, so it stays set
                        // even when a null model sends the flow to the retry dialog.
                        val session =
                            ralbelorPaymentResponseMapper.mapSessionModel(paymentSession.session)
                        if (session == null) {
                            onErrorRetry(amount)
                            return@onSuccessAsync
                        }
                        // Generated only after the session model exists, so that tracking starts
                        // under the new id.
                        merchantReference = UUID.randomUUID().toString()
                        dropInPaymentTracker.trackPaymentStart(
                            currencyCode = reservation.hotelDetails.currencyCode,
                            value = amount.toString(),
                            bookingCode = reservation.reservation.identifier.getBookingId(),
                            transactionId = merchantReference.toString()
                        )
                        // The string form of the light palette is passed as the locale argument to
                        // both builders.
                        val localeText = adyenConfig.paletteLight.toString()
                        val cardConfiguration = CardConfiguration
                            .Builder(context, adyenEnvironment, localeText)
                            .setHolderNameRequired(true)
                            .build()

                        // With a single payment method the list screen is skipped and that method
                        // opens directly, and the card form requires a holder name.
                        val dropInConfiguration = DropInConfiguration.Builder(
                            context, adyenEnvironment, localeText
                        )
                            .addCardConfiguration(cardConfiguration)
                            .setSkipListWhenSinglePaymentMethod(true)
                            .build()
                        // createSession combines the mapped session model with the configuration.
                        // An Error result takes the same retry path as a failed request, plus
                        // logging and failure tracking.
                        when (val result =
                            CheckoutSessionProvider.createSession(session, dropInConfiguration)) {
                            is CheckoutSessionResult.Success -> {
                                sessionMutableFlow.emit(
                                    value = PaymentSessionState(result.checkoutSession, dropInConfiguration),
                                )
                                // Open the payments again if that was requested in the meantime
                                if (openPending) openPayments()
                                // Loading is turned off only after the session has been emitted.
                                loadingMutableFlow.emit(false)
                            }

                            is CheckoutSessionResult.Error -> {
                                onErrorRetry(amount)
                                AppLogger.logError(result.exception, "session parsing failed")
                                // Reads the stored field rather than the local copy captured at
                                // the start of openPayments.
                                this@PaymentDropinViewModel.reservation?.let {
                                    dropInPaymentTracker.trackPaymentFailed(
                                        currencyCode = it.hotelDetails.currencyCode,
                                        value = amount.toString(),
                                        bookingCode = it.reservation.identifier.getBookingId(),
                                        transactionId = merchantReference.toString(),
                                        reason = result.exception.message.orEmpty()
                                    )
                                } ?: run {
                                    onErrorRetry(amount)
                                }
                            }
                        }
                    }
                    .onFailure {
                        onErrorRetry(amount)
                        AppLogger.logException(it)
                    }
            }
        } else {
            openPending = true
        }
    }

    /**
     * Clears loading and emits a failed result whose dialog action retries. That action sets
     * openPending and calls setReservation with the stored reservation and this attempt's amount,
     * and setReservation then calls openPayments. If no reservation is stored, the action does
     * nothing.
     */
    private fun onErrorRetry(amount: Float) {
        launchInViewModelScope {
            loadingMutableFlow.emit(false)
            val errorState = fullScreenErrorDisplayMapper.map(DialogType.DismissedDialogType, {
                reservation?.let {
                    openPending = true
                    setReservation(it, amount)
                }
            })
            paymentStateMutableFlow.emit(
                PaymentResult(
                    success = false,
                    errorDialogDisplayState = errorState
                ),
            )
        }
    }

    /**
     * Shows loading for the whole wait, because polling can take many seconds before a result
     * arrives.
     */
    private fun handleDropinSuccess(sessionId: String) {
        viewModelScope.launch {
            loadingMutableFlow.emit(true)
            waitForPaymentSuccess(sessionId)
        }
    }

    /**
     * Reached for an empty session id, a FAILED status or exhausted polling. It shows the
     * provider's toast text instead of a retry dialog.
     */
    private fun showPaymentError() {
        launchInViewModelScope {
            loadingMutableFlow.emit(false)
            paymentStateMutableFlow.emit(
                PaymentResult(
                    success = false,
                    errorMessage = ralbelorPaymentErrorToastProvider.getToastMessage()
                ),
            )
        }
    }

    private fun waitForPaymentSuccess(
        sessionId: String,
    ) {
        // An empty id cannot be polled, so it is reported as an error at once.
        if (sessionId.isNotEmpty()) {
            val reservation = reservation
            if (reservation != null) {
                // Polling runs on the IO dispatcher, starting at attempt 1 with a 5000 ms wait
                // before each check.
                waitJob = viewModelScope.launch(Dispatchers.IO) {
                    pollForFinalStatus(reservation.reservation.identifier, sessionId, 5000, 1)
                }
            }
        } else {
            showPaymentError()
        }
    }

    /**
     * Recursive poll that waits delayMs, asks for the balance status and stops on FAILED or
     * SUCCESS. Any other outcome that leaves isFinalState false polls again with attempts + 1.
     * With 5000 ms this means up to 30 checks and at least 150 seconds before the error toast.
     */
    private suspend fun pollForFinalStatus(
        reservationId: ReservationID,
        paymentId: String,
        delayMs: Long,
        attempts: Int
    ) {
        delay(delayMs)
        // Set inside the success callback and read in onFinishedAsync to decide whether to poll
        // again.
        var isFinalState = false
        getPaymentStatus.getBalance(reservationId, paymentId)
            .onSuccessAsync {
                when (it) {
                    PaymentStatus.FAILED -> {
                        // The currency falls back to an empty string if the reservation has been
                        // cleared during polling.
                        dropInPaymentTracker.trackPaymentFailed(
                            currencyCode = reservation?.hotelDetails?.currencyCode.orEmpty(),
                            value = amount.toString(),
                            bookingCode = reservationId.getBookingId(),
                            transactionId = merchantReference.toString(),
                            reason = it.code
                        )
                        showPaymentError()
                        isFinalState = true
                    }

                    PaymentStatus.SUCCESS -> {
                        // Emits success before tracking it, so the screen sees the result even if
                        // tracking is slow.
                        paymentStateMutableFlow.emit(
                            PaymentResult(
                                success = true
                            ),
                        )
                        dropInPaymentTracker.trackPaymentSuccess(
                            currencyCode = reservation?.hotelDetails?.currencyCode.orEmpty(),
                            value = amount.toString(),
                            bookingCode = reservationId.getBookingId(),
                            transactionId = merchantReference.toString()
                        )
                        isFinalState = true
                    }

                    else -> {}
                }
            }.onFinishedAsync {
                if (!isFinalState) {
                    // Attempt 30 is the last check. For example, attempt 29 without a final status
                    // still schedules one more poll, while attempt 30 shows the error.
                    if (attempts < 30) {
                        pollForFinalStatus(reservationId, paymentId, delayMs, attempts + 1)
                    } else {
                        showPaymentError()
                    }
                }
            }
    }
}
