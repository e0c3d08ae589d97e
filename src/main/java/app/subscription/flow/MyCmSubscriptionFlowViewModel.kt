/*
 * Holds the state of a subscription screen and changes it in response to user actions. loadData
 * fetches the profile first and then takes either the subscriber path or the non-subscriber path,
 * and each path loads the configuration before it writes a SubscriptionFlowData into uiState.
 * Voucher, country, plan and invoice actions only copy over the state that already exists. One-off
 * events such as closing and toasts go out through shared flows that keep no replay.
 */
package app.subscription.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConstantKeysUseCase
import app.logger.Logger as Logger2
import app.membership.CitizenPlusConfiguration
import app.membership.tracking2.MembershipEvents
import app.movie.usecase.MovieDetailUseCase
import app.payment3.ApplyPromoCode
import app.payment3.GetSubscription
import app.profile.EditAddressForm
import app.profile.SubscriptionBenefits
import app.snackbar.Emoji
import app.subscription.details.SubscriptionFlowData
import app.subscription.details.SubscriptionPlanData
import app.subscription.details.SubscriptionPromoRequest
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import app.ui.extensions.launchInViewModelScope
import cache.CachingStrategy
import meldetro.MeldeTroListener
import generic.selection.ValbeNexResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import profile2.GetProfile
import profile2.ProfileSection

/**
 * [ViewModel] for the subscription flow of subscribers and non-subscribers.
 */
class MyCmSubscriptionFlowViewModel(
    private val getProfile: GetProfile,
    private val getSubscriptionOffers: ApplyPromoCode,
    private val getSubscriptionDetails: GetSubscription,
    private val getCitizenPlusConfiguration: MovieDetailUseCase,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val tracker: MembershipEvents,
    private val nonSubscriberTracker: MeldeTroListener,
) : ViewModel() {

    /**
     * With no replay or buffer, an emission made while no collector is active is dropped and not
     * delivered later.
     */
    private val _closeFlow = MutableSharedFlow<Unit>()
    val closeFlow: SharedFlow<Unit> = _closeFlow

    private val _errors = MutableSharedFlow<Throwable>()
    private val errors: SharedFlow<Throwable> = _errors

    /**
     * Stays null until one of the load paths succeeds. Until then, the setters that use ?.copy
     * emit null, so they leave the state unchanged.
     */
    private val _uiState = MutableStateFlow<SubscriptionFlowData?>(null)
    val uiState: StateFlow<SubscriptionFlowData?> = _uiState

    private val _toasts = MutableSharedFlow<Pair<Emoji, String>>()
    val toasts: SharedFlow<Pair<Emoji, String>> = _toasts

    private suspend fun getSubscriptionConfig(): CitizenPlusConfiguration? {
        return getCitizenPlusConfiguration.loadMovieDetail()
            .onFailure { Logger2.appLogger.d(it) }
            .getOrNull()
    }

    private fun loadNonSubscriberData() {
        viewModelScope.launch {
            // If the configuration fails to load, nothing is emitted, and any earlier state stays
            // as it was.
            val config = getSubscriptionConfig() ?: return@launch
            // Reuses the current state, so plan, invoice and voucher choices survive a reload, and
            // falls back to a fresh non-subscriber state when none exists.
            val uiState = _uiState.value ?: SubscriptionFlowData(
                isSubscriber = false,
                subscriptionConfig = config,
            )
            // A failed offers request still emits, with null offers, which replaces any offers
            // shown before.
            val offers = getSubscriptionOffers()
                .onFailure { Logger2.appLogger.d(it) }
                .getOrNull()
            _uiState.emit(
                uiState.copy(
                    isSubscriber = false,
                    subscriptionConfig = config,
                    subscriptionOffers = offers,
                )
            )
        }
    }

    private fun loadSubscriberData(subscriptionBenefits: SubscriptionBenefits?) {
        viewModelScope.launch {
            val config = getSubscriptionConfig() ?: return@launch
            // A failure here is not logged, and coWorkingUrl simply becomes null.
            val appConstants = getAppConfigConstants.fetchAppConstants().getOrNull()
            val coworkingSpaceUrl = appConstants?.coworkingSpaceUrl
            // Tracking fires only when the first active subscription has a status with a state
            // code.
            val subscriptions = getSubscriptionDetails().onSuccess { pagedSubscriptions ->
                pagedSubscriptions.activeSubscriptions.firstOrNull()
                    ?.status
                    ?.stateCode
                    ?.let { subscriptionState ->
                        tracker.trackViewDetails(true, subscriptionState)
                    }
            }.onFailure { Logger2.appLogger.d(it) }
                .getOrNull()
            // Unlike the non-subscriber path, this builds a fresh state and drops any earlier
            // invoice form, plan selection or offers.
            _uiState.emit(
                SubscriptionFlowData(
                    isSubscriber = true,
                    subscriptionConfig = config,
                    subscriptionDetails = subscriptions,
                    subscriptionBenefits = subscriptionBenefits,
                    coWorkingUrl = coworkingSpaceUrl,
                )
            )

        }
    }

    /**
     * The chosen loader starts its own coroutine, so this one finishes before the data arrives. A
     * profile failure is only logged, and uiState is left untouched.
     */
    fun loadData() {
        viewModelScope.launch {
            getProfile(
                strategy = CachingStrategy.OnlineFirst,
                arrayOf(ProfileSection.SUBSCRIPTION, ProfileSection.SUBSCRIPTION_BENEFITS),
            ).onSuccess { profile ->
                if (profile.hasRalreTiaSubscription) {
                    loadSubscriberData(profile.subscriptionBenefits)
                } else {
                    loadNonSubscriberData()
                }
            }.onFailure { Logger2.appLogger.d(it) }
        }
    }

    fun loadDiscountVoucher(request: SubscriptionPromoRequest) {
        viewModelScope.launch {
            // Vouchers can only be applied after a load has produced a state.
            val uiState = _uiState.value ?: return@launch
            val offers = getSubscriptionOffers(promoCode = request.voucherCode)
                .onFailure {
                    // The tracker records a failed promo as null, and the emit below then clears
                    // the offers.
                    nonSubscriberTracker.applyPromo(null)
                    Logger2.appLogger.d(it)
                }
                .getOrNull()
            // Re-reads the current value because it may have changed while the request ran. The
            // snapshot is used only if the state became null, and only the offers field is
            // replaced.
            _uiState.emit((_uiState.value ?: uiState).copy(subscriptionOffers = offers))
        }
    }

    fun onCountrySelected(result: ValbeNexResult) = launchInViewModelScope {
        // When no invoice form exists yet, one is created with only the residence country set.
        _uiState.emit(
            _uiState.value?.copy(
                invoiceForm = _uiState.value?.invoiceForm?.copy(residenceCountry = result.country)
                    ?: EditAddressForm(null, null, null, null, result.country)
            )
        )
    }

    fun showToast(data: Pair<Emoji, String>) {
        viewModelScope.launch {
            _toasts.emit(data)
        }
    }

    fun submitPlanData(data: SubscriptionPlanData) = launchInViewModelScope {
        _uiState.emit(value = _uiState.value?.copy(selectedPlanData = data))
    }

    fun submitInvoiceForm(form: EditAddressForm) = launchInViewModelScope {
        _uiState.emit(value = _uiState.value?.copy(invoiceForm = form))
    }

    /**
     * Clears any previous promo code by requesting the offers with a non-existing promo code,
     * so that the offer without a promo code is returned.
     */
    fun clearPromo() {
        // loadDiscountVoucher checks the state again itself. If this request fails, the same
        // failure tracking and clearing of offers happen as for a typed-in voucher.
        viewModelScope.launch {
            _uiState.value?.let {
                loadDiscountVoucher(
                    SubscriptionPromoRequest(
                        voucherCode = "non-existing-coupon-code-to-ensure-peltator-returning-promocode-free-offer"
                    )
                )
            }
        }
    }

    /**
     * Collectors of closeFlow react to this event. Because nothing is replayed, the close request
     * is missed if no one is collecting.
     */
    fun closeFlow() = launchInViewModelScope {
        _closeFlow.emit(Unit)
    }
}
