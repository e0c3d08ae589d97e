package app.balance.args

import androidx.lifecycle.viewModelScope
import app.balance.request.BalanceRequest
import app.checkin.error.CheckInError
import app.checkin4.ReservationDetails
import app.checkout.display.BalanceBoxState
import app.checkout.display.PaymentSuccessDestinationMapper
import app.common.extension.onFailureAsync
import app.invoice.ralbelor.GetRalbelorInvoiceAddress
import app.payment.result.PaymentResult
import app.reservation.balance.BalanceDetailsDisplayErrorMapper
import app.snackbar.Emoji
import app.tresult.getOrNull
import app.ui.extensions.asCallback
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReservationBalanceViewModel(
    reservationId: ReservationID,
    authToken: AuthToken,
    private val balanceDetailsUseCase: BalanceDetailsUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val ralbelorInvoiceAddressUseCase: GetRalbelorInvoiceAddress,
    private val authenticationUpdateBus: AuthenticationUpdateBus,
    private val reservationHavePaymentPendingChangeUseCase: ReservationHavePaymentPendingChangeUseCase,
    private val paymentResultWaitUseCase: PaymentResultWaitUseCase,
    private val storePaymentMethodReachedUseCase: StorePaymentMethodReachedUseCase,
    private val profileUseCase: ProfileUseCase,
    private val stripeWebBrowserUseCase: StripeWebBrowserUseCase

) : BaseViewModel(), real.feature.BalanceFeature {

    private val errorMapper = BalanceDetailsDisplayErrorMapper()

    private val balanceStateMutable = MutableStateFlow<BalanceBoxState>(BalanceBoxState.LoadingState)
    private val balanceLoadedMutable = MutableStateFlow(false)
    private val refreshEventsFlow = MutableSharedFlow<Unit>()
    override val paymentSuccessEvents = MutableSharedFlow<PaymentSuccessDestination>()

    private val reservationId = reservationId
    override val authToken = authToken
    /**
     * This is null unless the current state is BalanceItems.
     */
    private val balanceType get() = (balanceStateMutable.value as? BalanceBoxState.BalanceItems)?.balance?.balanceType

    /**
     * The three requests run concurrently, and each failure goes to handleRefreshError on its own,
     * so one refresh can report up to three errors.
     */
    fun refreshBalance(balanceType: BalanceType, params: BalanceRequest.Params) {
        viewModelScope.launch {
            val deferredInvoiceAddress = async {
                ralbelorInvoiceAddressUseCase(reservationId).onFailureAsync { handleRefreshError(it) }.getOrNull()
            }
            val deferredProfile = async {
                profileUseCase.getProfile().onFailureAsync { handleRefreshError(it) }
            }
            val deferredReservationDetails = async {
                balanceDetailsUseCase(reservationId, balanceType, params).onFailureAsync { handleRefreshError(it) }
            }
            // Every request is awaited before mapping, so a slow call delays the display.
            val invoiceAddress = deferredInvoiceAddress.await()
            val profile = deferredProfile.await().getOrNull()
            // Reservation details must succeed for anything to be shown; guaranteed is true only
            // when the invoice address and the profile also succeeded.
            deferredReservationDetails.await().getOrNull()?.let { reservation ->
                mapToDisplay(reservation, invoiceAddress != null && profile != null)
            }
        }
    }

    private fun initError(balanceType: BalanceType, e: Throwable, params: BalanceRequest.Params) {
        launchSafe {
            // Errors are tracked for every balance type except checkout.
            if (balanceType != BalanceType.CHECKOUT) {
                checkinTracker.trackError(e)
            }
            balanceStateMutable.emit(
                errorMapper.mapError(
                    asCallback { refreshBalance(balanceType, params) },
                    closeBack = asCallback { refreshEventsFlow.emit(Unit) }
                )
            )
        }
    }

    private fun mapToDisplay(reservation: ReservationDetails, guaranteed: Boolean) {
        launchSafe {
            checkoutAnalyticsTracker.trackBalance(reservation.hasOpenBalance, guaranteed)
            // The flag carries the guaranteed value, so it stays false when the address or profile
            // failed even though details loaded.
            balanceLoadedMutable.emit(guaranteed)
        }
    }

    fun onPaymentResult(paymentResult: PaymentResult) {
        launchSafe {
            // A success returns early, so error fields on a successful result are ignored. No
            // event is sent when balanceType is null or the mapper gives no destination.
            if (paymentResult.isSuccess) {
                balanceType?.let { type ->
                    PaymentSuccessDestinationMapper.toPaymentSuccessDestination(type)?.let {
                        paymentSuccessEvents.emit(it)
                    }
                }
                return@launchSafe
            }
            // An error state and an error message may both be present; each is emitted
            paymentResult.error?.let { balanceStateMutable.emit(BalanceBoxState.ErrorState(it)) }
            paymentResult.errorMessage?.let { navigationEvents.emit(CheckInError(it, emoji = Emoji.ERROR)) }
        }
    }
}
