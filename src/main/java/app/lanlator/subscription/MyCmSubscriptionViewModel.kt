package app.lanlator.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keycard.viewmodel.toJsonObjectOrNull
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionPaymentConfigDisplay
import app.subscription.details.SubscriptionState
import app.subscription.domain.SubscriptionPaymentAdyenSession
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.sessions.core.CheckoutSessionProvider
import com.adyen.checkout.sessions.core.CheckoutSessionResult
import com.adyen.checkout.sessions.core.SessionModel
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.subscription.flow.SubscriptionFlowActions
import java.util.Locale
import kotlinx.coroutines.launch
import subscription.flow.FlowDestination

class MyCmSubscriptionViewModel() : ViewModel() {

    private suspend fun emitCancelSubscriptionSuccess() {
        subscriptionTracker.setLoading(true)
        errorTrigger.emit(
            subscriptionToastProvider.provideSuccessMessage()
        )
        editPaymentTrigger.emit(Unit)
        loadingState.value = false
        selectCurrencyTrigger.emit(Unit)
    }

    private suspend fun handleCancelSubscriptionError(e: Throwable) {
        // Loading is cleared even when no dialog can show the error.
        subscriptionTracker.setLoading(false)
        // The error is shown only when the state is a subscriber state with a cancel dialog
        // present; otherwise the failure leaves the display state unchanged.
        val subState = displayStateFlow.value as? SubscriptionState.SubscriberState
        val dialog = subState?.cancelDialog
        if (subState != null && dialog != null) {
            // Mark the cancel dialog's error as visible
            displayStateFlow.emit(subState.copy(
                cancelDialog = dialog.copy(error = dialog.error.copy(visible = true))
            ))
        }
    }

    private suspend fun handleEditPaymentSession(session: SubscriptionPaymentAdyenSession, locale: Locale) {
        // Every "sessionId" in the body becomes "id", including any inside values, so that
        // SessionModel can read the key; {"sessionId":"x"} becomes {"id":"x"}.
        val sessionJson = session.sessionBody.replace("sessionId", "id")
            .toJsonObjectOrNull()

        // An unparseable body clears both loading flags, shows the failed-payment toast and
        // returns before any Drop-in configuration is built.
        if (sessionJson == null) {
            callSetPaymentLoading(false)
            errorTrigger.emit(
                subscriptionToastProvider.provideFailedPaymentMessage()
            )
            subscriptionTracker.setEditPaymentLoading(false)
            Logger2.appLogger.warn("failed to initialize subscription payment - session parsing error")
            return
        }

        val model = SessionModel.SERIALIZER.deserialize(sessionJson)

        // The Drop-in and card configurations share the same locale, environment and client key;
        // the card form requires a holder name, and the method list is skipped when only one
        // method exists.
        val configuration = DropInConfiguration.Builder(
            locale,
            adyenEnvironment,
            adyenConfig.clientKey.toString()
        )
            .addCardConfiguration(
                CardConfiguration.Builder(locale, adyenEnvironment, adyenConfig.clientKey.toString())
                    .setHolderNameRequired(true)
                    .build()
            )
            .setSkipListWhenSinglePaymentMethod(true)
            .build()

        // Both outcomes clear payment loading first; only success hands the session and
        // configuration on to pollingTrigger.
        when (val checkoutSessionResult = CheckoutSessionProvider.createSession(model, configuration)) {
            is CheckoutSessionResult.Success -> {
                callSetPaymentLoading(false)
                pollingTrigger.emit(
                    SubscriptionPaymentConfigDisplay(checkoutSessionResult.checkoutSession, configuration)
                )
            }

            is CheckoutSessionResult.Error -> {
                callSetPaymentLoading(false)
                errorTrigger.emit(
                    subscriptionToastProvider.provideFailedPaymentMessage()
                )
                // The edit-payment loading flag is cleared only on failure; the success branch
                // leaves it set.
                subscriptionTracker.setEditPaymentLoading(false)
                Logger2.appLogger.error(
                    checkoutSessionResult.exception, "failed to initialize subscription payment"
                )
            }
        }
    }

    /**
     * Must be called from a coroutine, since several branches suspend on emits.
     */
    public suspend fun onEvent(event: SubscriptionDetailsAction) {
        when (event) {
            is SubscriptionDetailsAction.Back -> pricesLoadingTrigger.emit(Unit)
            is SubscriptionDetailsAction.EditPaymentMethod -> callOnEditPayment()
            is SubscriptionDetailsAction.ApplyDiscountCode -> applyDiscountCode()
            is SubscriptionDetailsAction.UpdateDiscountCode -> callUpdatePromoCode(event.code)
            is SubscriptionDetailsAction.RemoveDiscountCode -> {
                removePromoCode(null)
                cancelSubscriptionTrigger.emit(Unit)
            }

            is SubscriptionDetailsAction.CancelSubscription -> callCancelSubscription(event.subscriptionId)
            is SubscriptionDetailsAction.CancelDialogDismissed -> subscriptionTracker.trackCancelDialogDismissed()
            is SubscriptionDetailsAction.CancelDialogOpened -> {
                subscriptionTracker.trackCancelDialogOpened(event.code.toString())
            }

            is SubscriptionDetailsAction.SubmitPlan -> {
                // The plan is submitted before the purchase destination is emitted.
                callSubmitPlan()
                trackingTrigger.emit(FlowDestination.PurchaseDestination)
            }
            is SubscriptionDetailsAction.CurrencySelected -> callSelectCurrency(event.currency)
            is SubscriptionDetailsAction.OpenFaq -> updateTrigger.emit(
                SubscriptionFlowActions.Companion.OpenUrlAction(event.url)
            )
            is SubscriptionDetailsAction.OpenFnb -> {
                trackingTrigger.emit(FlowDestination.PromotionDestination)
            }
            is SubscriptionDetailsAction.OpenCoworking -> updateTrigger.emit(
                SubscriptionFlowActions.Companion.OpenUrlAction(event.url)
            )
            is SubscriptionDetailsAction.OpenPerksPage -> trackingTrigger.emit(FlowDestination.PerksDestination(event.perk))
            is SubscriptionDetailsAction.OpenChat -> {
                updateTrigger.emit(
                    SubscriptionFlowActions.Companion.OpenChat(
                        MessagingSessionType.PLUS_MEMBERSHIP, event.initialMessage
                    )
                )

            }

            is SubscriptionDetailsAction.ManageInvoices -> trackingTrigger.emit(
                FlowDestination.InvoicesDestination
            )

            is SubscriptionDetailsAction.OpenedSavingsDialog -> {
                // Only openings are tracked; closing the dialog records nothing.
                if (event.opened) {
                    subscriptionTracker.trackSavingsDialog()
                }
            }

            is SubscriptionDetailsAction.PerksExpanded -> subscriptionTracker.trackPerksExpanded(
                event.expand
            )

        }
    }


    /**
     * Usable wherever a (Throwable) -> Unit callback is expected. The loading resets and the log
     * run at once on the calling thread, while the toast is emitted later in viewModelScope
     * because invoke cannot suspend.
     */
    class EditPaymentErrorHandler(private val viewModel: MyCmSubscriptionViewModel): (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            viewModel.callSetPaymentLoading(false)
            viewModel.viewModelScope.launch {
                viewModel.errorTrigger.emit(
                    viewModel.subscriptionToastProvider.provideFailedPaymentMessage()
                )
            }
            viewModel.subscriptionTracker.setEditPaymentLoading(false)
            Logger2.appLogger.error(it, "failed to initialize subscription payment")
        }
    }
}
