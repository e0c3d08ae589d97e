/*
 * Runs a subscription checkout with Adyen Drop-in. loadData stores the flow data and publishes the
 * pay screen. A Pay action starts a payment session and sends the screen a Drop-in session and
 * configuration through the session events. When Drop-in finishes, the cart's payment status is
 * polled, then the profile is polled until it shows a subscription, and only then do the
 * completion and success-destination events fire. paymentState is the one persistent UI state,
 * while one-shot results go through shared flows; failures restore the pay screen and emit a
 * generic message.
 */
package subscription.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.sessions.core.CheckoutSessionProvider
import com.adyen.checkout.sessions.core.CheckoutSessionResult
import com.adyen.checkout.sessions.core.SessionModel
import app.language2.GetUserLocale
import app.payment.model.PaymentSession
import subscription.payment.mapper.SubscriptionPaymentDisplayMapper
import subscription.payment.mapper.SubscriptionCartRequestMapper
import app.payment.state.PaymentAction
import app.payment.state.PaymentState
import cache.CachingStrategy
import app.subscription.details.SubscriptionFlowData
import app.subscription.details.SubscriptionPaymentConfigDisplay
import app.payment3.StartSubscriptionPayment
import app.palette.PaletteSet
import app.subscription.toast.RedirectReturnUrlProvider
import app.subscription.toast.SubscriptionToastProvider
import booking.usecase.GetBookingCart
import app.payment.analytics.PaymentAnalytics
import profile2.GetProfile
import profile2.ProfileSection
import app.loading.mapper.FullScreenLoadingDisplayMapper
import app.snackbar.Emoji
import app.checkin4.OperationStatus
import app.tresult.onFailure
import app.tresult.onSuccess
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import subscription.flow.FlowDestination
import app.logger.Logger as Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SubscriptionPaymentViewModel(
    private val displayMapper: SubscriptionPaymentDisplayMapper,
    private val startSubscriptionPayment: StartSubscriptionPayment,
    private val subscriptionCartRequestMapper: SubscriptionCartRequestMapper,
    private val returnUrlProvider: RedirectReturnUrlProvider,
    private val getLocale: GetUserLocale,
    private val adyenEnvironment: Environment,
    private val adyenConfig: PaletteSet,
    private val tracker: PaymentAnalytics,
    private val getProfile: GetProfile,
    private val fullScreenLoadingDisplayMapper: FullScreenLoadingDisplayMapper,
    private val getPaymentStatus: GetBookingCart,
    private val subscriptionToastProvider: SubscriptionToastProvider,
) : ViewModel() {

    /**
     * Null until loadData runs; startPayment and showPayScreenWithError do nothing with it while
     * null.
     */
    private var paymentData: SubscriptionFlowData? = null
    /**
     * Stored when a payment session starts; onPaymentResult reads its cartId to know which cart to
     * poll.
     */
    private var sessionData: PaymentSession? = null
    private val paymentState: MutableStateFlow<PaymentState> = MutableStateFlow(displayMapper.defaultState())
    /**
     * These shared flows have no replay, so a value emitted while no collector is active is not
     * kept for later collectors.
     */
    private val statusEvents: MutableSharedFlow<FlowDestination> = MutableSharedFlow()
    private val completionEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val sessionEvents: MutableSharedFlow<SubscriptionPaymentConfigDisplay> = MutableSharedFlow()
    private val errorEvents = MutableSharedFlow<Pair<Emoji, String>>()

    fun getPaymentState(): StateFlow<PaymentState> = paymentState

    fun getStatusEvents() = statusEvents.asSharedFlow()

    fun getCompletion() = completionEvents.asSharedFlow()

    fun getSessionEvents(): SharedFlow<SubscriptionPaymentConfigDisplay> = sessionEvents

    fun getErrors(): SharedFlow<Pair<Emoji, String>> = errorEvents

    // Re-reads the profile until it shows an active subscription, giving up after MAX_RETRIES attempts.
    private fun pollForSubscription(retry: Int = 0) {
        // Each attempt launches a new coroutine carrying the count: retries 0 to 4 wait one second
        // and read the profile, and retry 5 gives up, so at most five reads happen.
        viewModelScope.launch {
            if (retry < MAX_RETRIES) {
                delay(1000)
            } else {
                setPaymentLoading(false)
                showPayScreenWithError()
                return@launch
            }
            getProfile(
                CachingStrategy.OnlineOnly,
                arrayOf(ProfileSection.SUBSCRIPTION)
            ).onSuccessAsync { profileData ->
                if (profileData.hasRalreTiaSubscription.not()) {
                    pollForSubscription(retry + 1)
                    return@onSuccessAsync
                }
                // Completion is emitted before the success destination, and both only after the
                // profile confirms the subscription.
                completionEvents.emit(Unit)
                statusEvents.emit(FlowDestination.SuccessDestination)
            }.onFailure {
                // A failed profile read counts as an attempt, the same as a missing subscription.
                pollForSubscription(retry + 1)
            }
        }
    }

    // Checks the cart's payment status once per second while it is pending, up to MAX_RETRIES attempts.
    private suspend fun pollPaymentStatus(cartId: String, retry: Int = 0) {
        // The wait comes before the limit check, so the first status read happens one second after
        // the call and the give-up path also waits a second.
        delay(1000)
        if (retry < MAX_RETRIES) {
            // Unlike pollForSubscription, the recursion stays in the caller's coroutine, so
            // onPaymentResult stays suspended until polling ends; at most five status reads
            // happen.
            getPaymentStatus.invoke(cartId).onSuccessAsync { paymentStatus ->
                when (paymentStatus.status.operationStatus) {
                    OperationStatus.SUCCESS -> {
                        tracker.trackPaymentSuccess()
                        // A successful payment hands over to profile polling, which has its own
                        // five-attempt budget starting from zero.
                        pollForSubscription()
                    }

                    OperationStatus.PENDING -> {
                        pollPaymentStatus(cartId, retry + 1)
                    }

                    else -> {
                        // Any status other than SUCCESS or PENDING is treated as a failed payment;
                        // a missing failure reason is tracked as an empty string.
                        setPaymentLoading(false)
                        tracker.trackPaymentFailed(paymentStatus.failureReason.orEmpty())
                        showPayScreenWithError()
                    }
                }
            }.onFailureAsync {
                // A failed status request uses up one attempt rather than ending the poll.
                pollPaymentStatus(cartId, retry + 1)
            }
        } else {
            setPaymentLoading(false)
            showPayScreenWithError()
        }
    }

    /**
     * The pay screen replaces the full-screen loading so the user can try again, and the generic
     * error shows.
     */
    private suspend fun showPayScreenWithError() {
        // With no paymentData the screen state stays as it is, but the error message is still
        // emitted.
        paymentData?.let { paymentState.emit(displayMapper.mapDataNonSubscriber(it)) }
        errorEvents.emit(subscriptionToastProvider.provideGenericMessage())
    }

    /**
     * Changes nothing unless the current state is PaymentDisplay, for example while FullLoading is
     * shown. The state is read when the launched coroutine runs, not when this is called.
     */
    private fun setPaymentLoading(loading: Boolean) {
        viewModelScope.launch {
            (paymentState.value as? PaymentState.PaymentDisplay)?.let { payment ->
                paymentState.emit(payment.copy(payLoading = loading))
            }
        }
    }

    private fun startPayment() {
        setPaymentLoading(true)
        viewModelScope.launch {
            // Both early returns end without starting a session.
            val data = paymentData ?: return@launch
            val subscription = subscriptionCartRequestMapper.map(data) ?: return@launch
            startSubscriptionPayment.invoke(subscription, returnUrlProvider.getReturnUrl())
                .onSuccess {
                    // The session is kept before Drop-in starts so the later result can be matched
                    // to its cart id.
                    sessionData = it
                    initDropInPayment(it)
                }.onFailure {
                    // A failed start only clears loading and logs; no error message reaches the
                    // user.
                    setPaymentLoading(false)
                    Logger2.AppLogger.e(it, "failed to init subscription payment")
                }
        }
    }

    fun initDropInPayment(sessionData: PaymentSession) {
        viewModelScope.launch {
            // Only FullAmount and Guarantee sessions can open Drop-in; any other variant ends here
            // without an event.
            val session = when (sessionData) {
                is PaymentSession.FullAmount -> SessionModel(
                    sessionData.sessionId,
                    sessionData.sessionData,
                )

                is PaymentSession.Guarantee -> SessionModel(
                    sessionData.sessionId,
                    sessionData.sessionData,
                )

                else -> return@launch
            }
            val shopperLocale = getLocale.getLocale()
            // The Drop-in and card configurations are built from the same locale, environment and
            // paletteDark string, and the card form requires the holder name.
            val dropInConfiguration = DropInConfiguration.Builder(
                shopperLocale, adyenEnvironment, adyenConfig.paletteDark.toString(),
            ).addCardConfiguration(
                CardConfiguration.Builder(
                    shopperLocale,
                    adyenEnvironment,
                    adyenConfig.paletteDark.toString(),
                )
                    .setHolderNameRequired(true)
                    .build(),
            ).setSkipListWhenSinglePaymentMethod(true).build()

            // This suspends until Adyen's session setup call returns a Success or an Error.
            val result = CheckoutSessionProvider.createSession(session, dropInConfiguration)
            when (result) {
                is CheckoutSessionResult.Success -> {
                    // Loading is cleared before the screen receives the session and configuration
                    // it needs to open Drop-in.
                    setPaymentLoading(false)
                    sessionEvents.emit(
                        SubscriptionPaymentConfigDisplay(
                            result.checkoutSession,
                            dropInConfiguration,
                        ),
                    )
                }

                is CheckoutSessionResult.Error -> {
                    // A null exception message is tracked as an empty string.
                    tracker.trackPaymentFailed(result.exception.message.orEmpty())
                    setPaymentLoading(false)
                    Logger2.AppLogger.e(result.exception, "failed to initialize subscription payment")
                }
            }
        }
    }

    fun loadData(data: SubscriptionFlowData) {
        // Price tracking happens only on the first load; later calls replace the data and
        // re-render without tracking again.
        if (paymentData == null) {
            tracker.trackPaymentPrice()
        }
        paymentData = data
        viewModelScope.launch {
            paymentState.emit(displayMapper.mapDataNonSubscriber(data))
        }
    }

    fun onEvent(event: PaymentAction) {
        when (event) {
            is PaymentAction.Pay -> {
                tracker.trackPayNow()
                startPayment()
            }
        }
    }

    /**
     * A null result or any unlisted result type falls into the empty branch and does nothing.
     */
    fun onPaymentResult(event: SessionDropInResult?) {
        viewModelScope.launch {
            when (event) {
                is SessionDropInResult.Finished -> {
                    // A full-screen loader replaces the pay screen while the payment status is
                    // confirmed.
                    paymentState.emit(
                        PaymentState.FullLoading(
                            fullScreenLoadingDisplayMapper.mapGeneralLoading(),
                        ),
                    )
                    val cartId = sessionData?.cartId
                    if (cartId != null) {
                        // This coroutine stays suspended through every status attempt.
                        pollPaymentStatus(cartId)
                    } else {
                        showPayScreenWithError()
                        setPaymentLoading(false)
                    }
                }

                is SessionDropInResult.CancelledByUser -> {
                    // Cancelling keeps the pay screen and only re-enables it.
                    setPaymentLoading(false)
                }

                is SessionDropInResult.Error -> {
                    // A Drop-in error clears loading and shows the generic message but leaves the
                    // pay screen in place.
                    tracker.trackPaymentFailed(event.reason ?: "")
                    Logger2.AppLogger.logMessage(event.reason)
                    setPaymentLoading(false)
                    errorEvents.emit(subscriptionToastProvider.provideGenericMessage())
                }

                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Used by both polls; each poll counts its own attempts from zero.
         */
        private const val MAX_RETRIES = 5
    }
}
