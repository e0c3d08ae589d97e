/*
 * Loads and refreshes a reservation's balance box for a balance screen and turns payment results
 * into navigation or refresh events. A load through loadBalance or initialize saves the balance
 * type and reservation ID, then fetches the invoice address, the user profile and the reservation
 * details with their balance. If all three succeed, the mapper builds a BalanceBoxState for
 * balanceStateFlow; otherwise null is emitted. Failures during a load are logged and sent to
 * navigationEventsFlow as translated toasts, while failures during refreshBalance go to
 * errorMessageLiveData. refreshBalance reuses the stored reservationId, so a load must come first.
 */
package app.balance.args

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.checkin.error.ErrorToast as CheckInError
import app.checkin.error.ErrorCheckinToastProvider
import app.checkin.error.ErrorToast
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkout.display.BalanceBoxState
import app.pridaTo.CheckoutTrackerImpl
import app.invoice.ralbelor.GetRalbelorInvoiceAddress
import app.logger.Logger as Logger2
import app.payment.model.PaymentResult
import app.profile.UserProfile
import app.reservation.balance.BalanceDetailsDisplayErrorMapper
import app.reservation.balance.ReservationBalanceDisplayMapper
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.mirazo.MiraZo.ScreenStep
import app.obletec.FlowErrorTracking
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.zip
import app.ui.extensions.launchInViewModelScope
import profile2.GetProfile

import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesStateType
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model holds per-screen state in plain vars that loads overwrite, and it exposes every
 * result through StateFlow, SharedFlow or LiveData pairs whose mutable side stays private.
 */
class ReservationBalanceViewModel(
    private val checkinTracker: FlowErrorTracking,
    private val getReservationBalanceDetails: GetReservationBalance,
    private val balanceDisplayMapper: ReservationBalanceDisplayMapper,
    private val getReservationDetails: GetReservationDetails,
    private val getProfile: GetProfile,
    private val errorCheckinToastProvider: ErrorCheckinToastProvider,
    private val getRalbelorInvoiceAddress: GetRalbelorInvoiceAddress,
    private val errorMapper: BalanceDetailsDisplayErrorMapper,
    private val checkoutAnalyticsTracker: CheckoutTrackerImpl
) : ViewModel() {

    private var initialized = false
    /**
     * This is set only by initialize and is passed to the mapper as isStepCompleted, so a screen
     * that only calls loadBalance maps with false.
     */
    private var balancePaid = false
    private var balanceType: BalanceType? = null
    /**
     * This is read by the refresh fetchers, so refreshBalance queries whatever ID was stored by
     * the last loadBalance (with a non-null ID) or initialize.
     */
    private var reservationId: ReservationID = ReservationID.Amadeus(0L)

    /**
     * Null means either not loaded yet or a failed load, and the screen cannot tell the two apart
     * from this flow. StateFlow skips a value equal to the current one, so re-emitting an
     * identical state does not notify collectors again.
     */
    private val balanceState = MutableStateFlow<BalanceBoxState?>(null)
    val balanceStateFlow: StateFlow<BalanceBoxState?> = balanceState

    /**
     * These MutableSharedFlows have no replay or buffer: emit suspends until current subscribers
     * take the value, and a value emitted with no subscriber is lost.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents

    private val errorMessage = MutableLiveData<ErrorToast?>()
    val errorMessageLiveData: LiveData<ErrorToast?> = errorMessage

    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState

    private val navigationEvents = MutableSharedFlow<CheckInError>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()

    private val paymentSuccessEvents = MutableSharedFlow<PaymentSuccessDestination>()
    val paymentSuccessEventsFlow = paymentSuccessEvents.asSharedFlow()

    private val balanceLoaded = MutableSharedFlow<Boolean>()
    val balanceLoadedFlow: SharedFlow<Boolean> = balanceLoaded

    /**
     * A null reservationID skips the fetch and leaves the stored type and ID as they were, but the
     * checkout analytics call below still runs.
     */
    fun loadBalance(balanceType: BalanceType, screenStep: ScreenStep, reservationID: ReservationID?) {
        if (reservationID != null) {
            this.balanceType = balanceType
            this.reservationId = reservationID
            getBalance(balanceType, reservationID, screenStep)
        }
        if (balanceType == BalanceType.CHECKOUT) {
            // This tracks with both flags false up front; mapToDisplayEmitter tracks again with
            // real values if the mapper reports eligibility.
            checkoutAnalyticsTracker.trackDetailsScreen(false, false)
        }
    }

    fun initialize(balanceType: BalanceType, screenStep: ScreenStep, reservationData: CheckinStatesData) {
        initialized = true
        // Only the DONE state counts as paid; any other balancePaymentState type leaves
        // balancePaid false for every later mapping.
        balancePaid = reservationData.checkinStates.balancePaymentState.type == CheckinStatesStateType.DONE

        // postValue is used here and in balanceInitializer because that work runs on
        // Dispatchers.IO, and LiveData.setValue must be called on the main thread.
        loadingState.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                balanceInitializer(balanceType, reservationData, screenStep)
            }
        }
    }

    fun reportError(error: Throwable, screenStep: ScreenStep, type: BalanceType) {
        launchInViewModelScope(this) {
            initErrorCoroutine(type, error, screenStep)
        }
    }

    fun onPaymentResult(paymentResult: PaymentResult) {
        launchInViewModelScope(this) {
            onPaymentResultCoroutine(paymentResult)
        }
    }

    /**
     * The three refresh fetches start concurrently. Unlike getBalance, this does not post loading
     * true, but it still posts false when it finishes.
     */
    fun refreshBalance(balanceType: BalanceType, screenStep: ScreenStep) {
        viewModelScope.launch {
            errorMessage.postValue(null)
            val invoiceAddress = async { refreshInvoiceAddress() }
            val profile = async { refreshProfile() }
            val reservationDetailedBalance = async { refreshReservationDetails() }
            val balanceType = balanceType

            // Results are awaited in order address, profile, details, and the first missing one
            // makes the state null. The unawaited deferreds still run to completion as children of
            // this launch, so their failure callbacks can post several errors.
            val address = invoiceAddress.await()
            val balance =
                if (address == null) {
                    null
                } else {
                    val profile = profile.await().getOrNull()
                    if (profile == null) {
                        null
                    } else {
                        val balance = reservationDetailedBalance.await().getOrNull()
                        val reservationDetailedBalance = balance?.first
                        val reservationDetails = balance?.second
                        if (reservationDetailedBalance == null || reservationDetails == null) {
                            null
                        } else {
                            calculateBalanceState(
                                balanceType,
                                profile,
                                reservationDetailedBalance,
                                reservationDetails,
                                address
                            )
                        }
                    }
                }

            balanceState.emit(balance)
            loadingState.postValue(false)
        }
    }

    /**
     * This follows the same short-circuit as refreshBalance but uses fetchers that route failures
     * through onBalanceError to navigation events instead of errorMessage.
     */
    private fun getBalance(balanceType: BalanceType, reservationID: ReservationID, screenStep: ScreenStep) {
        viewModelScope.launch {
            loadingState.postValue(true)
            errorMessage.postValue(null)
            val invoiceAddress = async { invoiceAddressFetcher(reservationID, balanceType, screenStep) }
            val profile = async { profileFetcher(balanceType, screenStep) }
            val reservationDetailedBalance = async { reservationDetailsFetcher(reservationID, balanceType, screenStep) }
            val balanceType = balanceType

            val address = invoiceAddress.await()
            val balance =
                if (address == null) {
                    null
                } else {
                    val profile = profile.await()
                    if (profile == null) {
                        null
                    } else {
                        val balance = reservationDetailedBalance.await().getOrNull()
                        val reservationDetailedBalance = balance?.first
                        val reservationDetails = balance?.second
                        if (reservationDetailedBalance == null || reservationDetails == null) {
                            null
                        } else {
                            calculateBalanceState(
                                balanceType,
                                profile,
                                reservationDetailedBalance,
                                reservationDetails,
                                address
                            )
                        }
                    }
                }

            balanceState.emit(balance)
            loadingState.postValue(false)
        }
    }

    private suspend fun invoiceAddressFetcher(
        reservationID: ReservationID,
        balanceType: BalanceType,
        screenStep: ScreenStep
    ): RalbelorInvoiceAddress? =
        getRalbelorInvoiceAddress(reservationID)
            .onFailure { onBalanceError(balanceType, screenStep, it) }
            .getOrNull()

    private suspend fun profileFetcher(balanceType: BalanceType, screenStep: ScreenStep): UserProfile? =
        getProfile()
            .onFailure { onBalanceError(balanceType, screenStep, it) }
            .getOrNull()

    /**
     * The balance is requested only if the details call succeeds, then zipped with those same
     * details into a Pair, so the result fails if either call fails. An example: details ok and
     * balance ok gives (balance, details).
     */
    private suspend fun reservationDetailsFetcher(
        reservationID: ReservationID,
        balanceType: BalanceType,
        screenStep: ScreenStep
    ): TResult<Pair<ReservationDetailedBalance, ReservationDetails>> =
        getReservationDetails.getReservationDetails(reservationID)
            .let { details -> details.flatMap { getReservationBalanceDetails.getBalance(it) }.zip(details) }
            .onFailure { onBalanceError(balanceType, screenStep, it) }

    // The refresh fetchers work on the reservation stored by the last load
    private suspend fun refreshInvoiceAddress(): RalbelorInvoiceAddress? =
        getRalbelorInvoiceAddress(reservationId)
            .onFailure { onRefreshError(it) }
            .getOrNull()

    private suspend fun refreshProfile(): TResult<UserProfile> =
        getProfile()
            .onFailure { onRefreshError(it) }

    private suspend fun refreshReservationDetails(): TResult<Pair<ReservationDetailedBalance, ReservationDetails>> =
        getReservationDetails.getReservationDetails(reservationId)
            .let { details -> details.flatMap { getReservationBalanceDetails.getBalance(it) }.zip(details) }
            .onFailure { onRefreshError(it) }

    /**
     * Unlike getBalance, the three fetches run one after another on the caller's dispatcher, and
     * every fetch is made even after an earlier one fails, so each failure is reported.
     */
    private suspend fun balanceInitializer(
        balanceType: BalanceType,
        reservationData: CheckinStatesData,
        screenStep: ScreenStep
    ) {
        this.balanceType = balanceType
        // The ID comes from the supplied check-in data, not from a loadBalance argument, and it is
        // stored for later refreshes.
        reservationId = reservationData.reservationDetails.reservation.identifier
        val address = invoiceAddressFetcher(reservationId, balanceType, screenStep)
        val profile = profileFetcher(balanceType, screenStep)
        val details = reservationDetailsFetcher(reservationId, balanceType, screenStep).getOrNull()
        balanceState.emit(
            if (address == null || profile == null || details == null) {
                null
            } else {
                calculateBalanceState(balanceType, profile, details.first, details.second, address)
            }
        )
        loadingState.postValue(false)
    }

    private suspend fun initErrorCoroutine(type: BalanceType, error: Throwable, screenStep: ScreenStep) {
        // The error is tracked before the navigation event, so it is recorded even if emit
        // suspends. Errors are tracked for every balance type except checkout.
        if (type != BalanceType.CHECKOUT) {
            checkinTracker.reportGeneralError(error)
        }
        navigationEvents.emit(errorCheckinToastProvider.translate(error))
    }

    private suspend fun onPaymentResultCoroutine(paymentResult: PaymentResult) {
        // A paid result goes where the loaded balance names (its paymentSuccessDestination, by its type).
        val destination = paymentResult.successDestination
            ?: (balanceState.value as? BalanceBoxState.Loaded)?.paymentSuccessDestination?.takeIf { paymentResult.success }
        // For example, a result with no destination and success true, while a Loaded state is
        // showing, uses the state's destination. A failed result with no destination, or a state
        // that is not Loaded, leads to a refresh event instead.
        if (destination != null) {
            paymentSuccessEvents.emit(destination)
        } else {
            refreshEvents.emit(Unit)
        }
    }

    /**
     * This is the only emitter of balanceLoadedFlow, and it is reached only when the mapper
     * invokes the callback from calculateBalanceState.
     */
    private suspend fun mapToDisplayEmitter(reservationDetails: ReservationDetails, overEligibility: Boolean) {
        checkoutAnalyticsTracker.trackDetailsScreen(reservationDetails.hasOpenBalanceRalbelor, overEligibility)
        balanceLoaded.emit(overEligibility)
    }

    /**
     * If the mapper invokes the trailing lambda, the analytics and balanceLoaded emission run in a
     * new coroutine, so the state is returned without waiting for slow collectors.
     */
    private suspend fun calculateBalanceState(
        balanceType: BalanceType,
        profile: UserProfile,
        reservationDetailedBalance: ReservationDetailedBalance,
        reservationDetails: ReservationDetails,
        address: RalbelorInvoiceAddress
    ): BalanceBoxState = balanceDisplayMapper.mapToDisplay(
        type = balanceType,
        balance = reservationDetailedBalance,
        reservationDetails = reservationDetails,
        invoiceAddress = address,
        userProfile = profile,
        isStepCompleted = balancePaid
    ) { overEligibility ->
        launchInViewModelScope(this) {
            mapToDisplayEmitter(
                reservationDetails,
                overEligibility
            )
        }
    }

    /**
     * During a load, errors become navigation toasts through reportError, which for non-checkout
     * types also reports to checkinTracker.
     */
    private suspend fun onBalanceError(balanceType: BalanceType, screenStep: ScreenStep, error: Throwable) {
        Logger2.appLogger.d(error)
        reportError(error, screenStep, balanceType)
    }

    /**
     * During a refresh, errors stay on screen as an errorMessage toast rather than a navigation
     * event, and the next load or refresh clears it to null.
     */
    private suspend fun onRefreshError(error: Throwable) {
        Logger2.appLogger.d(error)
        errorMessage.postValue(
            errorCheckinToastProvider.translate(error)
        )
    }
}
