/*
 * Implements BookingCartService on top of the CheckoutApi. Each method runs one API call inside
 * TResult.safeRunAsync and then turns the success value into a domain result with map or mapAsync.
 * Responses that are not successful throw an HttpException carrying the response instead of being
 * mapped. Successful bodies go to the injected mappers. The methods share only the service, and no
 * call order is needed.
 */
package data.booking

import app.booking.mapper.BookingCartMapper
import app.booking.payment2.PurchaseCartPaymentMapper
import app.booking.cart.BookingCartService
import app.booking.cart2.BookingCartData
import app.tresult.TResult
import app.tresult.safeRunAsync
import app.payment.model.PaymentSession
import app.checkin4.RalbelorPaymentStatusResponse
import app.checkin4.PaymentStatus
import com.ralretia.app.base_app.shared_data.peltator.model.PurchaseCartRequestEntity
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import data.api.ApiProvider
import data.api.CheckoutApi
import app.util5.mapFailure
import app.tresult.map
import app.tresult.mapAsync
import retrofit2.HttpException

class BookingDataRepository(
    ralretiaPeltatorApi: ApiProvider,
    private val purchaseMapper: PurchaseCartPaymentMapper,
    private val bookingCartMapper: BookingCartMapper
) : BookingCartService {

    /**
     * The API is read from the provider on first use, so building the repository does not touch
     * checkoutApi.
     */
    private val service: CheckoutApi by lazy { ralretiaPeltatorApi.checkoutApi }

    override suspend fun getCart(cartId: String): TResult<RalbelorPaymentStatusResponse> {
        return TResult.safeRunAsync {
            service.getCartV2PaymentStatus(cartId)
        }.map {
            // A status code that matches no PaymentStatus entry's code becomes FAILED, still
            // paired with the server's failureReason.
            val statusEntry = PaymentStatus.entries.firstOrNull { entry ->
                entry.code == it.status.statusCode
            } ?: PaymentStatus.FAILED
            RalbelorPaymentStatusResponse(statusEntry, it.status.failureReason)
        }.mapFailure()
    }

    override suspend fun createPaymentSessions(cartId: String, returnUrl: String): TResult<List<PaymentSession>?> {
        return TResult.safeRunAsync {
            service.purchaseCartPayment(cartId, PurchaseCartRequestEntity(returnUrl = returnUrl))
        }.map {
            val purchase = if (it.isSuccessful) {
                // A successful response is assumed to have a body; if it is null, !! throws.
                it.body()!!
            } else {
                throw HttpException(it)
            }
            // Each session is mapped with the same cartId, keeping the server's order.
            purchase.paymentSessions.map { session ->
                purchaseMapper.toPaymentState(session, cartId)
            }
        }
    }

    override suspend fun clearCart(cartId: String): TResult<Unit> {
        return TResult.safeRunAsync {
            service.purchaseCartNoPayment(cartId)
        }.map {
            // Only the HTTP status matters here; any response body is ignored.
            if (it.isSuccessful) {
                Unit
            } else {
                throw HttpException(it)
            }
        }
    }

    override suspend fun getCartUrl(bookingCartUrlData: BookingCartUrlData): TResult<BookingCartData> {
        return TResult.safeRunAsync {
            service.getCartV2(bookingCartUrlData.cartId)
        }.mapAsync {
            val cart = if (it.isSuccessful) {
                it.body()!!
            } else {
                throw HttpException(it)
            }
            // The request's URL data is passed to the mapper together with the fetched cart.
            bookingCartMapper.map(bookingCartUrlData, cart)
        }
    }
}
