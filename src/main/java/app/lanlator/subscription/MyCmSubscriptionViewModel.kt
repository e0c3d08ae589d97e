/*
 * Drives the membership subscription screen for both subscribers and non-subscribers. Incoming
 * SubscriptionFlowData is mapped into one SubscriptionState flow. User actions arrive through
 * onEvent, which either rewrites that state or emits one-shot events on shared flows for the
 * screen to act on. Editing the payment card runs in stages: a checkout session is created and
 * parsed, a drop-in configuration is emitted on pollingEvents, the drop-in result returns through
 * onDropInResult, and the payment session is then polled until it succeeds, fails or runs out of
 * tries. Selected currency, promo code and the last flow data are mutable fields read by the
 * mapping calls, so currency, promo and plan actions only find offers after updateData has run.
 */
package app.lanlator.subscription

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import torbero.analytics.EventTracker as EventListener
import app.keycard.viewmodel.toJsonObjectOrNull
import app.language2.GetUserLocale
import app.membership.tracking2.MembershipEvents
import app.palette.PaletteSet
import app.payment3.CancelSubscription
import app.payment3.CreateCheckoutSession
import app.payment3.GetInvoices
import app.payment3.GetPaymentSession
import app.snackbar.Emoji
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionFlowData
import app.subscription.details.SubscriptionPaymentConfigDisplay
import app.subscription.details.SubscriptionPlanData
import app.subscription.details.SubscriptionPromoRequest
import app.subscription.details.SubscriptionState
import app.subscription.details.SubscriptionState.NonSubscriberData as NonSubscriberState
import app.subscription.details.SubscriptionState.SubscriberData as SubscriberState
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionOfferCurrency
import app.subscription.domain.SubscriptionPaymentAdyenSession
import app.subscription.toast.RedirectReturnUrlProvider
import app.subscription.toast.SubscriptionToastProvider
import app.tresult.getOrElse
import app.tresult.onFailure
import app.ui.extensions.launchInViewModelScope
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.sessions.core.CheckoutSessionProvider
import com.adyen.checkout.sessions.core.CheckoutSessionResult
import com.adyen.checkout.sessions.core.SessionModel
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.subscription.flow.SubscriptionFlowActions
import currency.DeviceCurrency
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import meldetro.MeldeTroListener
import membership.cancel.display.MyCmSubscriptionDisplayMapper
import app.subscription.domain.SubscriptionPaymentStatus
import subscription.flow.FlowDestination
import app.logger.Logger as AppLogger

/**
 * Every collaborator comes in through the constructor. subscriptionToastProvider is internal so
 * the nested EditPaymentErrorHandler can build its failure message from it.
 */
class MyCmSubscriptionViewModel(
    private val doCancelSubscription: CancelSubscription,
    internal val subscriptionToastProvider: SubscriptionToastProvider,
    private val createPaymentSession: CreateCheckoutSession,
    private val getPaymentSession: GetPaymentSession,
    private val returnUrlProvider: RedirectReturnUrlProvider,
    private val mapper: MyCmSubscriptionDisplayMapper,
    private val tracker: MembershipEvents,
    private val nonSubscriberTracker: MeldeTroListener,
    private val adyenEnvironment: Environment,
    private val adyenConfig: PaletteSet,
    private val getLocale: GetUserLocale,
    private val deviceCurrency: DeviceCurrency,
    private val sendOblanorEvent: EventListener,
    private val getSubscriptionInvoices: GetInvoices
) : ViewModel() {

    /**
     * Starts from the mapper's fallback state, so collectors get a value before the first
     * updateData call has been mapped.
     */
    internal val _displayState: MutableStateFlow<SubscriptionState> =
        MutableStateFlow(mapper.getFallbackState())

    val displayStateFlow: StateFlow<SubscriptionState> = _displayState

    /**
     * Compose state for the general loading indicator. It is set true around a successful payment
     * or cancel, and cleared on the failure paths of payment setup and cancel.
     */
    val loadingState = mutableStateOf(false)

    /** Visibility of the subscriber screen's cancel sheet; a successful cancel closes it. */
    val cancelSheetVisible = mutableStateOf(false)

    /**
     * Every event flow here is created with no replay and no buffer. emit suspends until each
     * current collector has taken the value, and a value emitted while nothing collects is
     * dropped.
     */
    private val _pricesLoadingTrigger: MutableSharedFlow<Unit> = MutableSharedFlow()
    val pricesLoadingEvents: SharedFlow<Unit> = _pricesLoadingTrigger

    private val _promoCodeTrigger: MutableSharedFlow<SubscriptionPromoRequest> = MutableSharedFlow()
    val promoCodeEvents: SharedFlow<SubscriptionPromoRequest> = _promoCodeTrigger

    private val _cancelSubscriptionTrigger: MutableSharedFlow<Unit> = MutableSharedFlow()
    val cancelSubscriptionEvents: SharedFlow<Unit> = _cancelSubscriptionTrigger

    private val _editPaymentTrigger: MutableSharedFlow<Unit> = MutableSharedFlow()
    val editPaymentEvents: SharedFlow<Unit> = _editPaymentTrigger

    private val _submitPlanTrigger: MutableSharedFlow<SubscriptionPlanData> = MutableSharedFlow()
    val submitPlanEvents: SharedFlow<SubscriptionPlanData> = _submitPlanTrigger

    /**
     * Emitted after a successful payment update and after a successful cancel. selectCurrency
     * itself never emits it.
     */
    internal val _selectCurrencyTrigger: MutableSharedFlow<Unit> =
        MutableSharedFlow()
    val selectCurrencyEvents: SharedFlow<Unit> = _selectCurrencyTrigger

    /**
     * Carries the created checkout session and its drop-in configuration to the screen. The
     * drop-in's outcome comes back through onDropInResult.
     */
    private val _pollingTrigger: MutableSharedFlow<SubscriptionPaymentConfigDisplay> =
        MutableSharedFlow()
    val pollingEvents: SharedFlow<SubscriptionPaymentConfigDisplay> = _pollingTrigger

    /**
     * Each pair is an emoji plus a message from the toast provider. Success messages travel on
     * this flow as well as failures.
     */
    internal val _errorTrigger: MutableSharedFlow<Pair<Emoji, String>> = MutableSharedFlow()
    val errorEvents: SharedFlow<Pair<Emoji, String>> = _errorTrigger

    private val _trackingTrigger: MutableSharedFlow<FlowDestination> = MutableSharedFlow()
    val trackingEvents: SharedFlow<FlowDestination> = _trackingTrigger.asSharedFlow()

    private val _updateTrigger: MutableSharedFlow<NavDirections> = MutableSharedFlow()
    val updateEvents: SharedFlow<NavDirections> = _updateTrigger.asSharedFlow()

    /**
     * Last data passed to updateData. It is assigned inside the coroutine that updateData
     * launches, so it stays null until that coroutine runs.
     */
    private var currentData: SubscriptionFlowData? = null
    /**
     * Null until set, and always read through orEmpty or a blank check, so null and blank both act
     * as "no code".
     */
    private var promoCode: String? = null
    /**
     * Starts as the device currency. On each non-subscriber update it is checked against the
     * offered currencies.
     */
    private var selectedCurrency: String = deviceCurrency.currencyCode

    /**
     * Runs in its own coroutine because the error branch suspends on emit. A null result, or any
     * result type other than Finished or Error, is ignored.
     */
    fun onDropInResult(result: SessionDropInResult?) {
        viewModelScope.launch {
            when (result) {
                is SessionDropInResult.Finished -> {
                    // A finished drop-in without a session id starts no polling and shows no
                    // message.
                    result.result.sessionId?.let { startPollingPaymentStatus(it) }
                }

                is SessionDropInResult.Error -> {
                    _errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())

                    tracker.trackEditPaymentResult(false)
                }

                else -> {}
            }
        }
    }

    /**
     * Tracking and promo bookkeeping run synchronously. The state mapping runs in a launched
     * coroutine, which emits either the non-subscriber or the subscriber display.
     */
    fun updateData(data: SubscriptionFlowData) {
        // Screen-view tracking fires only for the first data or when subscriber status flips. The
        // details status comes from the new data.
        if (currentData == null || currentData?.isSubscriber != data.isSubscriber) {
            tracker.trackPlanScreenView(data.isSubscriber)

            tracker.trackViewDetailsStatus(
                data.subscriptionDetails?.activeSubscriptions?.firstOrNull()?.status
            )
        }

        // Offers go to nonSubscriberTracker only when they differ from the previous call's offers,
        // so repeated identical data is not reported again. A change to null is skipped by the
        // let.
        if (currentData?.subscriptionOffers != data.subscriptionOffers) {
            data.subscriptionOffers?.let(nonSubscriberTracker::applyPromo)
        }

        // An offer's promo code fills promoCode only while the stored code is null or blank, so a
        // code the user already entered wins. For example, with "ABC" stored and offers carrying
        // "XYZ", promoCode stays "ABC".
        data.subscriptionOffers?.promoCode?.let { promo ->
            if (promoCode.isNullOrBlank()) {
                promoCode = promo
            }
        }

        AppLogger.log("got subscription new data")

        // currentData is replaced only here, after the comparisons above, which therefore see the
        // previous call's data.
        viewModelScope.launch {
            currentData = data

            if (!data.isSubscriber) {
                // Keeps the current choice if offered, else falls back. For example, "EUR" stays
                // "EUR" when the offers list EUR, but becomes "USD" when they list only GBP and
                // USD.
                selectedCurrency =
                    findCurrencyOrDefault(selectedCurrency, data.subscriptionOffers)

                // Without offers no non-subscriber state is emitted, and the previous display
                // stays.
                data.subscriptionOffers?.let {
                    _displayState.emit(
                        mapper.mapDataNonSubscriber(
                            data.subscriptionConfig,
                            it,
                            selectedCurrency,
                            promoCode.orEmpty()
                        )
                    )
                }
            } else {
                // Invoices are fetched on every subscriber update. A failed fetch becomes an empty
                // list, so the display is still emitted.
                _displayState.emit(
                    mapper.mapDataSubscriber(
                        data.subscriptionConfig,
                        data.subscriptionBenefits,
                        data.subscriptionDetails,
                        getSubscriptionInvoices().getOrElse { emptyList() },
                        data.coWorkingUrl
                    )
                )
            }
        }
    }

    internal fun applyPromoCode(showLoading: Boolean = true) {
        // Loading is switched on before the checks below and cleared again when no request is
        // sent. Passing false clears the loading flags instead.
        setPricesLoading(showLoading)

        val state = _displayState.value

        // Subscriber screens have no promo field, so the call stops here. The loading flag set
        // above is then a no-op, since setPricesLoading only rewrites non-subscriber state.
        if (state !is NonSubscriberState) return

        // Offers missing or without a currency list end the call and clear the price loading
        // flags.
        val offers = currentData?.subscriptionOffers?.takeIf { it.currencies != null }
            ?: return setPricesLoading(false)

        // The promo request is emitted only when the selected currency is among the offered
        // currencies. Otherwise nothing is sent and loading is cleared.
        if (offers.currencies?.any { it.currencyCode == selectedCurrency } == true) {
            // For example, with "EUR" selected and offered currencies USD and EUR, a request
            // carrying the stored code (or an empty one) is emitted. Loading stays on for whoever
            // handles the request.
            launchInViewModelScope {
                _promoCodeTrigger.emit(
                    SubscriptionPromoRequest(
                        promoCode.orEmpty()
                    )
                )
            }
        } else {
            setPricesLoading(false)
        }
    }

    /**
     * Calls use case to cancel subscription.
     */

    private fun cancelSubscription(subscriptionId: String) {
        // On success the success toast and follow-up events are emitted before the result is
        // tracked. On failure the cancel dialog's error is shown, and then the failure is tracked.
        viewModelScope.launch {
            doCancelSubscription(subscriptionId)
                .onSuccessAsync {
                    emitCancelSubscriptionSuccess()
                    tracker.trackCancelMembershipResult(true)
                }
                .onFailureAsync {
                    handleCancelSubscriptionError(it)
                    tracker.trackCancelMembershipResult(false)
                }
        }
    }

    /**
     * Updates user payment card.
     */

    private fun onEditPayment() {
        // The card's drop-in loading flag is raised before the session request. Both outcomes
        // below clear it again.
        setPaymentLoading(true)

        viewModelScope.launch {
            val lang = getLocale.getLocale()

            val createSession = createPaymentSession(returnUrlProvider.getReturnUrl())

            // Success continues into handleEditPaymentSession with the locale read above. Failure
            // goes to EditPaymentErrorHandler, which clears the loading flags and shows the
            // failure toast.
            createSession
                .onSuccessAsync { session -> handleEditPaymentSession(session, lang) }
                .onFailure(EditPaymentErrorHandler(this@MyCmSubscriptionViewModel))
        }
    }

    /**
     * Picking the currency already selected does nothing, including no tracking. The field is
     * updated synchronously, before the remap runs.
     */
    private fun selectCurrency(currency: SubscriptionOfferCurrency) {
        if (currency.currencyCode != selectedCurrency) {
            nonSubscriberTracker.selectCurrency(currency.currencyCode)

            selectedCurrency = currency.currencyCode

            launchInViewModelScope {
                // Data and offers are read when the coroutine runs. With either still missing,
                // only the stored currency changes.
                val data = currentData ?: return@launchInViewModelScope
                val offers = data.subscriptionOffers ?: return@launchInViewModelScope

                val displayState =
                    mapper.mapDataNonSubscriber(
                        data.subscriptionConfig,
                        offers,
                        selectedCurrency,
                        promoCode.orEmpty()
                    )

                _displayState.emit(displayState)
            }
        }
    }

    /**
     * The code is stored immediately, even when the display is not a non-subscriber state and
     * nothing is redrawn.
     */
    private fun updatePromoCode(code: String) {
        promoCode = code

        val currentDisplay = _displayState.value

        if (currentDisplay is NonSubscriberState) {
            launchInViewModelScope {
                // Editing always turns the button back into an apply action, enabled only for
                // non-blank text. When the field was showing a remove action, its label is swapped
                // for the mapper's non-applied label; otherwise the label is kept.
                currentDisplay.promoField.copy(
                    promoCode = code,
                    button =
                    if (currentDisplay.promoField.buttonEvent != SubscriptionDetailsAction.RemoveDiscountCode) {
                        currentDisplay.promoField.button
                    } else {
                        mapper.getPromoButtonLabel(false)
                    },
                    buttonEnabled = !code.isBlank(),
                    buttonEvent = SubscriptionDetailsAction.ApplyDiscountCode
                ).let { newField ->
                    currentDisplay.copy(
                        promoField = newField
                    )
                }.let { newDisplay ->
                    _displayState.emit(newDisplay)
                }
            }
        }
    }

    // Checks the payment session every two seconds; after the seventh try the old display is restored.
    internal suspend fun pollPaymentStatus(
        sessionId: String,
        retry: Int,
        oldDisplay: SubscriptionState
    ) {
        // Polling starts at retry 1. Lookups therefore run for retries 1 through 7, and the call
        // with retry 8 restores the display, so giving up takes at least seven two-second waits,
        // about 14 seconds plus lookup time.
        if (retry > 7) {
            _displayState.emit(oldDisplay)

            _errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())

            tracker.trackEditPaymentResult(false)

            return
        }

        // The wait comes before each lookup, including the first, giving the payment time to
        // settle.
        delay(2000.toLong())

        getPaymentSession(sessionId)
            .onSuccessAsync {
                // SUCCESS ends the polling and signals a reload; PENDING or a failed lookup counts
                // as one more try; any other status restores the display captured before polling.
                when (it.status) {
                    SubscriptionPaymentStatus.SUCCESS -> {
                        // The general loading flag is raised for two seconds before the success
                        // follow-ups. Nothing in this branch clears it or the card loading flag.
                        loadingState.value = true
                        delay(2000)
                        _selectCurrencyTrigger.emit(Unit)
                        _errorTrigger.emit(subscriptionToastProvider.provideSuccessPaymentMessage())
                        tracker.trackEditPaymentResult(true)
                    }
                    // Recursion is the loop: each pending status adds one to retry and waits
                    // again.
                    SubscriptionPaymentStatus.PENDING -> pollPaymentStatus(
                        sessionId,
                        retry + 1,
                        oldDisplay
                    )
                    else -> {
                        // Restores the display captured before polling began, which drops the card
                        // loading flag set afterwards.
                        _displayState.emit(oldDisplay)
                        _errorTrigger.emit(subscriptionToastProvider.provideFailedPaymentMessage())
                        loadingState.value = false
                        tracker.trackEditPaymentResult(false)
                    }
                }
            }
            .onFailureAsync {
                // A failed lookup is treated like a pending status and uses up one try.
                pollPaymentStatus(
                    sessionId,
                    retry + 1,
                    oldDisplay
                )
            }
    }

    /**
     * Only touches a subscriber state that has details. A null payment method stays null, so no
     * flag is set. The read and the emit happen inside a new coroutine, so the change lands after
     * the caller continues.
     */
    private fun setPaymentLoading(loading: Boolean) {
        viewModelScope.launch {
            // The state is read when the coroutine runs, not when setPaymentLoading was called.
            val oldState = _displayState.value as? SubscriberState
            val oldDetails = oldState?.details

            if (oldState != null && oldDetails != null) {
                oldState.copy(
                    details =
                    oldDetails.copy(
                        paymentMethod =
                        oldDetails.paymentMethod?.copy(
                            loadingDropIn =
                            loading
                        )
                    )
                ).let { newState ->
                    _displayState.emit(newState)
                }
            }
        }
    }

    /**
     * Sets the same flag on the promo button, the plan price and the pay price together, so they
     * load and settle as one. A null plan stays null. Subscriber states are left unchanged.
     */
    private fun setPricesLoading(loading: Boolean) {
        viewModelScope.launch {
            val oldState = _displayState.value as? NonSubscriberState

            if (oldState != null) {
                oldState
                    .copy(
                        promoField =
                        oldState.promoField.copy(
                            buttonLoading =
                            loading
                        ),
                        plan =
                        oldState.plan?.copy(
                            priceLoading =
                            loading
                        ),
                        payPrice =
                        oldState.payPrice.copy(
                            priceLoading =
                            loading
                        )
                    )
                    .let { newState ->
                        _displayState.emit(newState)
                    }
            }
        }
    }

    /**
     * The display is captured before the loading flag is set. setPaymentLoading emits from its own
     * coroutine, so the captured state is the one without the card loading flag, and restoring it
     * on failure clears the spinner.
     */
    internal fun startPollingPaymentStatus(sessionId: String) {
        viewModelScope.launch {
            val oldDisplay = _displayState.value

            setPaymentLoading(true)

            pollPaymentStatus(sessionId, 1, oldDisplay)
        }
    }

    /**
     * Precondition: the display must be a non-subscriber state, or the cast throws. Tracking gets
     * a null promo when there are no offers, and the plan request is emitted only when offers
     * exist.
     */
    private fun submitPlan() {
        val state = displayStateFlow.value as NonSubscriberState

        nonSubscriberTracker.overviewContinue(
            selectedCurrency,
            if (currentData?.subscriptionOffers == null) null else promoCode,
            state.payPrice.price
        )

        viewModelScope.launch {
            currentData?.subscriptionOffers?.let { offers ->
                _submitPlanTrigger.emit(
                    SubscriptionPlanData(
                        promoCode.orEmpty(),
                        selectedCurrency,
                        offers.offerId
                    )
                )
            }
        }
    }

    /**
     * Returns the requested code when the offers list it. Otherwise, including when offers or
     * their currency list are null, it returns "USD".
     */
    private fun findCurrencyOrDefault(currencyCode: String,
                                      offers: SubscriptionOffer?
    ): String =
        offers?.currencies?.find { it.currencyCode == currencyCode }?.currencyCode ?: "USD"


    /**
     * Steps run in order. Each emit suspends until collectors have taken it, so loadingState stays
     * true while the success toast and edit-payment event are delivered. After that the cancel
     * sheet closes and a refresh event follows.
     */
    private suspend fun emitCancelSubscriptionSuccess() {
        loadingState.value = true
        _errorTrigger.emit(
            subscriptionToastProvider.provideSuccessMessage()
        )
        _editPaymentTrigger.emit(Unit)
        loadingState.value = false
        cancelSheetVisible.value = false
        _selectCurrencyTrigger.emit(Unit)
    }

    /**
     * Only the general loading flag is cleared. The dialog error is shown only when the display is
     * a subscriber state that has a cancel dialog; otherwise nothing else changes.
     */
    private suspend fun handleCancelSubscriptionError(e: Throwable) {
        loadingState.value = false
        val subState = displayStateFlow.value as? SubscriberState
        val dialog = subState?.cancelDialog
        if (subState != null && dialog != null) {
            // Mark the cancel dialog's error as visible
            _displayState.emit(subState.copy(
                cancelDialog = dialog.copy(error = dialog.error.copy(visible = true))
            ))
        }
    }

    private suspend fun handleEditPaymentSession(session: SubscriptionPaymentAdyenSession, locale: Locale) {
        // Every occurrence of the text sessionId in the raw body becomes id before parsing. A body
        // that does not parse as JSON yields null.
        val sessionJson = session.sessionBody.replace("sessionId", "id")
            .toJsonObjectOrNull()

        // On a parse failure both loading flags are cleared and the failure toast is emitted
        // before returning. No drop-in is configured.
        if (sessionJson == null) {
            setPaymentLoading(false)
            _errorTrigger.emit(
                subscriptionToastProvider.provideFailedPaymentMessage()
            )
            loadingState.value = false
            AppLogger.appLogger.warn("failed to initialize subscription payment - session parsing error")
            return
        }

        val model = SessionModel.SERIALIZER.deserialize(sessionJson)

        // The drop-in and its card configuration share one locale, environment and palette string.
        // The card form requires the holder name. The method list is skipped when only one payment
        // method is available.
        val configuration = DropInConfiguration.Builder(
            locale,
            adyenEnvironment,
            adyenConfig.paletteDark.toString()
        )
            .addCardConfiguration(
                CardConfiguration.Builder(locale, adyenEnvironment, adyenConfig.paletteDark.toString())
                    .setHolderNameRequired(true)
                    .build()
            )
            .setSkipListWhenSinglePaymentMethod(true)
            .build()

        // A successful session goes to the screen with the same configuration on pollingEvents. An
        // error clears both loading flags, shows the failure toast and logs the exception.
        when (val checkoutSessionResult = CheckoutSessionProvider.createSession(model, configuration)) {
            is CheckoutSessionResult.Success -> {
                setPaymentLoading(false)
                _pollingTrigger.emit(
                    SubscriptionPaymentConfigDisplay(checkoutSessionResult.checkoutSession, configuration)
                )
            }

            is CheckoutSessionResult.Error -> {
                setPaymentLoading(false)
                _errorTrigger.emit(
                    subscriptionToastProvider.provideFailedPaymentMessage()
                )
                loadingState.value = false
                AppLogger.appLogger.error(
                    checkoutSessionResult.exception, "failed to initialize subscription payment"
                )
            }
        }
    }

    /**
     * Handles each action in the view model's scope, since several branches suspend on emits.
     */
    public fun onEvent(event: SubscriptionDetailsAction) { launchInViewModelScope {
        // Each event is handled in a newly launched coroutine. Several branches call functions
        // that launch further coroutines, so their effects can land after this one finishes.
        when (event) {
            is SubscriptionDetailsAction.Back -> _pricesLoadingTrigger.emit(Unit)
            is SubscriptionDetailsAction.EditPaymentMethod -> onEditPayment()
            is SubscriptionDetailsAction.ApplyDiscountCode -> applyPromoCode()
            is SubscriptionDetailsAction.UpdateDiscountCode -> updatePromoCode(event.code)
            is SubscriptionDetailsAction.RemoveDiscountCode -> {
                updatePromoCode("")
                _cancelSubscriptionTrigger.emit(Unit)
            }

            is SubscriptionDetailsAction.CancelSubscription -> cancelSubscription(event.subscriptionId)
            is SubscriptionDetailsAction.CancelDialogDismissed -> tracker.trackCancelSheetClose()
            is SubscriptionDetailsAction.CancelDialogOpened -> {
                tracker.trackCancelMembership(event.code.toString())
            }

            is SubscriptionDetailsAction.SubmitPlan -> {
                // submitPlan launches its own emit, so the purchase destination can be emitted
                // before the plan data.
                submitPlan()
                _trackingTrigger.emit(FlowDestination.PurchaseDestination)
            }
            is SubscriptionDetailsAction.CurrencySelected -> selectCurrency(event.currency)
            is SubscriptionDetailsAction.OpenFaq -> _updateTrigger.emit(
                SubscriptionFlowActions.createWebViewUrlAction(event.url)
            )
            is SubscriptionDetailsAction.OpenFnb -> {
                _trackingTrigger.emit(FlowDestination.PromotionDestination)
            }
            is SubscriptionDetailsAction.OpenCoworking -> _updateTrigger.emit(
                SubscriptionFlowActions.createWebViewUrlAction(event.url)
            )
            is SubscriptionDetailsAction.OpenPerksPage -> _trackingTrigger.emit(FlowDestination.PerksDestination(event.perk))
            is SubscriptionDetailsAction.OpenChat -> {
                _updateTrigger.emit(
                    SubscriptionFlowActions.createChatAction(
                        MessagingSessionType.PLUS_MEMBERSHIP, event.initialMessage
                    )
                )

            }

            is SubscriptionDetailsAction.ManageInvoices -> _trackingTrigger.emit(
                FlowDestination.InvoicesDestination
            )

            is SubscriptionDetailsAction.OpenedSavingsDialog -> {
                // Only the opening of the savings dialog is tracked. Closing it does nothing.
                if (event.opened) {
                    tracker.trackSavingsInfoClick()
                }
            }

            is SubscriptionDetailsAction.PerksExpanded -> tracker.trackPerksToggle(
                event.expand
            )

        }
    } }


    /**
     * A function object handed to onFailure in onEditPayment. It reaches the view model's internal
     * and private members from inside the class.
     */
    class EditPaymentErrorHandler(private val viewModel: MyCmSubscriptionViewModel): (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            viewModel.setPaymentLoading(false)
            // The toast emit suspends, so it runs in its own coroutine. loadingState is reset
            // right away rather than after delivery.
            viewModel.viewModelScope.launch {
                viewModel._errorTrigger.emit(
                    viewModel.subscriptionToastProvider.provideFailedPaymentMessage()
                )
            }
            viewModel.loadingState.value = false
            AppLogger.appLogger.error(it, "failed to initialize subscription payment")
        }
    }
}
