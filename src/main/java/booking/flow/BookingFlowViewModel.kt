/*
 * Loads a booking cart through GetBookingCartUrl, reports the outcome to the payment tracker, and
 * publishes the cart through one nullable state flow. Confirmation and payment-session data are
 * later merged into that state. Navigation, toast, error and analytics signals go out as shared
 * flows, each emitted from a view-model-scope coroutine. loadData must run first: it records the
 * request that reloadCart reuses and creates the state the setters copy.
 */
package booking.flow

import androidx.lifecycle.ViewModel
import app.booking.BookingFlowData
import app.booking.cart2.BookingCartConfirmData
import app.booking.tracking.BookingPaymentTracker
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.logger.Logger as Logger2
import app.payment.model.PaymentSession
import app.snackbar.Emoji
import app.ui.extensions.launchInViewModelScope
import booking.usecase.GetBookingCartUrl
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class BookingFlowViewModel(
    private val getBookingCart: GetBookingCartUrl,
    private val tracker: BookingPaymentTracker
) : ViewModel() {

    /**
     * Request from the last loadData call; it stays null until then, so reloadCart does nothing
     * before it.
     */
    private var cartData: BookingCartUrlData? = null
    /**
     * These two fields are kept apart from the view state so each setter can merge in the other's
     * latest value, even after loadData replaces the state.
     */
    private var confirmData: BookingCartConfirmData? = null
    private var paymentSessions: List<PaymentSession>? = null

    private val closeFlowEvents = MutableSharedFlow<Unit>()
    val closeFlowSharedEvents: SharedFlow<Unit> = closeFlowEvents

    private val backEvents = MutableSharedFlow<Unit>()
    val backSharedEvents: SharedFlow<Unit> = backEvents

    private val errorEvents = MutableSharedFlow<Throwable>()
    val errorSharedEvents: SharedFlow<Throwable> = errorEvents

    private val viewStateMutable = MutableStateFlow<BookingFlowData?>(value = null)
    val viewStateFlow: StateFlow<BookingFlowData?> = viewStateMutable

    /**
     * Only this flow has replay = 1, so a late collector still gets the last analytics string; the
     * other shared flows drop values emitted while nobody collects.
     */
    private val analyticsEvents = MutableSharedFlow<String>(replay = 1)
    val analyticsSharedEvents: SharedFlow<String> = analyticsEvents

    private val toastEvents = MutableSharedFlow<Pair<Emoji, String>>()
    val toastSharedEvents: SharedFlow<Pair<Emoji, String>> = toastEvents

    fun loadData(data: BookingCartUrlData) {
        cartData = data
        launchInViewModelScope(
            block = {
                getBookingCart(data).onSuccessAsync { cart ->
                    tracker.trackCartSuccess(
                        currencyCode = cart.currency,
                        price = cart.totalNightsPrice,
                        hotelCode = cart.hotel.hotel.code
                    )
                    // Builds a fresh state holding only the cart, so confirm and payment data
                    // already in the state are dropped until a setter runs again.
                    viewStateMutable.emit(
                        value = BookingFlowData(cartData = cart)
                    )
                }.onFailureAsync { e ->
                    tracker.trackCartFailure(statusCode = e.message)
                    Logger2.AppLogger.d(throwable = e)
                    errorEvents.emit(e)
                }
            }
        )
    }

    /**
     * Unlike loadData, a reload is not reported to the tracker.
     */
    fun reloadCart() {
        cartData?.let { data ->
            launchInViewModelScope(
                block = {
                    getBookingCart(data).onSuccessAsync { cart ->
                        viewStateMutable.value?.copy(cartData = cart)?.let { viewState ->
                            viewStateMutable.emit(value = viewState)
                        }
                    }.onFailureAsync { e ->
                        Logger2.AppLogger.d(throwable = e)
                        errorEvents.emit(e)
                    }
                }
            )
        }
    }

    fun setAnalyticsData(data: String) {
        launchInViewModelScope(
            block = { analyticsEvents.emit(data) }
        )
    }

    fun setConfirmData(data: BookingCartConfirmData) {
        launchInViewModelScope(
            block = {
                confirmData = data
                viewStateMutable.emit(
                    value = viewStateMutable.value?.copy(
                        confirmData = data,
                        paymentData = paymentSessions
                    )
                )
            }
        )
    }

    fun setPaymentSessionData(data: List<PaymentSession>) {
        launchInViewModelScope(
            block = {
                paymentSessions = data
                viewStateMutable.emit(
                    value = viewStateMutable.value?.copy(
                        confirmData = confirmData,
                        paymentData = data
                    )
                )
            }
        )
    }

    fun showToast(data: Pair<Emoji, String>) {
        launchInViewModelScope(
            block = {
                toastEvents.emit(data)
            }
        )
    }

    /**
     * Like the toast and error events, a back or close signal is lost if no collector is active.
     */
    fun back() {
        launchInViewModelScope(
            block = {
                backEvents.emit(Unit)
            }
        )
    }

    fun closeFlow() {
        launchInViewModelScope(
            block = { closeFlowEvents.emit(Unit) }
        )
    }
}
