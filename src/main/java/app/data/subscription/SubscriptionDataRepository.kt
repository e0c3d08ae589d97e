/*
 * Implements PaymentApi on top of a lazily obtained CheckoutApi, turning each HTTP response into a
 * domain type through the injected mappers. Every method returns a TResult. Network work runs
 * inside TResult.safeRunAsync, where non-success responses are thrown as HttpException. Several
 * methods fetch in one block and map in a second, returning the fetch Failure unchanged. Only the
 * invoice list goes through InvoiceCache: it is read before any request and written after a
 * successful fetch.
 */
package app.data.subscription

import app.booking.payment2.PurchaseCartPaymentMapper
import app.payment.model.PaymentSession
import app.subscription.domain.SubscriptionCustomerDetails
import app.subscription.domain.SubscriptionDetails
import app.subscription.domain.SubscriptionInvoice
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionPaymentAdyenSession
import app.subscription.domain.SubscriptionPaymentSession
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import cm.SubscriptionDetailsMapper
import cm.SubscriptionInvoiceMapper
import cm.SubscriptionOfferMapper
import cm.SubscriptionPaymentSessionMapper
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequest
import com.ralretia.app.base_app.shared_data.peltator.model.CancelSubscriptionRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.PurchaseCartRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionPaymentSessionRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.UpdateSubscriptionDetailsRequestEntity
import data.api.ApiProvider
import data.api.CheckoutApi
import retrofit2.HttpException
import payment.api.PaymentApi

class SubscriptionDataRepository(ralretiaPeltatorApi: ApiProvider,
                                 private val detailsMapper: SubscriptionDetailsMapper,
                                 private val sessionMapper: SubscriptionPaymentSessionMapper,
                                 private val offerMapper: SubscriptionOfferMapper,
                                 private val purchaseMapper: PurchaseCartPaymentMapper,
                                 private val invoiceMapper: SubscriptionInvoiceMapper,
                                 private val subscriptionCache: InvoiceCache) : PaymentApi {

    /**
     * The provider's checkoutApi is not read until the first call that needs it, and that same
     * instance is reused afterwards.
     */
    private val peltatorApi: CheckoutApi by lazy { ralretiaPeltatorApi.checkoutApi }

    /**
     * A non-success status and a successful response with a null body both throw an HttpException
     * built from the same response, so callers see one error type in either case.
     */
    override suspend fun getInvoice(invoiceId: String): TResult<SubscriptionInvoice> = TResult.safeRunAsync {
        val invoiceResponse = peltatorApi.getSubscriptionInvoice(invoiceId)
        if (invoiceResponse.isSuccessful.not()) {
            throw HttpException(invoiceResponse)
        }
        invoiceResponse.body()?.let { (invoiceMapper.toInvoice(it)) }
            ?: throw HttpException(invoiceResponse)
    }

    override suspend fun getPaymentMethods(): TResult<SubscriptionDetails> {
        // The fetch and the mapping run in separate safeRunAsync blocks. A fetch failure is passed
        // through as is, while an exception from detailsMapper becomes a failure of its own.
        return when (val result = TResult.safeRunAsync { peltatorApi.getSubscriptionDashboard() }) {
            is TResult.Success -> TResult.safeRunAsync { detailsMapper.map(result.value) }
            is TResult.Failure -> result
        }
    }

    override suspend fun applyPromoCode(promoCode: String?): TResult<SubscriptionOffer> {
        // promoCode may be null. It is passed unchanged both to the offers request and to
        // selectOffer, which chooses the offer from the fetched data.
        return when (val result = TResult.safeRunAsync { peltatorApi.getSubscriptionOffers(promoCode) }) {
            is TResult.Success -> TResult.runCatching { offerMapper.selectOffer(result.value, promoCode) }
            is TResult.Failure -> result
        }
    }

    override suspend fun startCheckout(returnUrl: String): TResult<SubscriptionPaymentAdyenSession> {
        return TResult.safeRunAsync {
            // Despite its name, this value is the request entity that carries returnUrl.
            val response = SubscriptionPaymentSessionRequestEntity(returnUrl)
            val responseAdyen = peltatorApi.createSubscriptionPaymentSession(response)
            if (responseAdyen.isSuccessful.not()) {
                throw HttpException(responseAdyen)
            }
            // Only the status is checked. A null body throws at !! inside the block, and the
            // session keeps the body's toString text.
            SubscriptionPaymentAdyenSession(responseAdyen.body()!!.toString())
        }
    }

    override suspend fun submitPaymentDetails(
        details: SubscriptionCustomerDetails
    ): TResult<Unit> {
        // The entity is built before the network block. A null country, or a country without a
        // code, becomes "" through orEmpty, while the other fields are passed as they are.
        val entity = UpdateSubscriptionDetailsRequestEntity(
            country = details.country?.countryCode.orEmpty(),
            street = details.street,
            city = details.city,
            postalCode = details.postalCode
        )

        return TResult.safeRunAsync {
            val response = peltatorApi.updateSubscriptionAddress(entity)
            // The response body is ignored. Any successful status yields Unit.
            if (response.isSuccessful.not()) throw HttpException(response)
        }
    }

    override suspend fun cancelSubscription(subscriptionId: String): TResult<Unit> =
        TResult.safeRunAsync {
            val response = peltatorApi.cancelSubscription(
                CancelSubscriptionRequestEntity(subscriptionId)
            )
            if (!response.isSuccessful) throw HttpException(response)
        }

    override suspend fun listInvoices(): TResult<List<SubscriptionInvoice>> {
        // Cached invoices are returned without a network call
        subscriptionCache.getCache()?.let { return TResult.success(it) }

        // On a cache miss, a null body or a missing invoices list maps to an empty list, and that
        // empty list is still handed to setCache.
        return TResult.safeRunAsync {
            val response = peltatorApi.getSubscriptionInvoices()
            if (!response.isSuccessful) throw HttpException(response)

            val wrapper = response.body()
            val invoiceEntities = wrapper?.invoices.orEmpty()
            val result = invoiceEntities.map { invoiceMapper.toInvoice(it) }

            // The cache is written only after every invoice has mapped. A request or mapper
            // exception leaves it untouched.
            subscriptionCache.setCache(result)
            result
        }
    }

    override suspend fun checkoutSubscriptionCart(
        subscriptionCart: CartRequest,
        returnUrl: String,
    ): TResult<PaymentSession> = TResult.safeRunAsync {
        // The created cart's id is read directly, with no status check at this step.
        val createdCart = peltatorApi.createCart(subscriptionCart)
        val cartId = createdCart.id
        // The id of the cart just created is reused here, and the return URL travels with the
        // purchase request rather than the cart.
        val purchaseResponse = peltatorApi.purchaseCartPayment(cartId, PurchaseCartRequestEntity(returnUrl = returnUrl))
        // A null body or an empty paymentSessions list throws here and ends as a failure. Only the
        // first session is mapped, together with cartId.
        val purchase = purchaseResponse.body()!!
        val session = purchase.paymentSessions.first()
        purchaseMapper.toPaymentState(session, cartId)
    }

    override suspend fun getSessionStatus(sessionId: String): TResult<SubscriptionPaymentSession> {
        // sessionId is not sent to the server. All sessions are fetched, and findPaymentSession
        // picks the matching one afterwards.
        return when (val sessions = TResult.safeRunAsync { peltatorApi.getSubscriptionPaymentSessions() }) {
            is TResult.Success -> TResult.safeRunAsync { sessionMapper.findPaymentSession(sessions.value, sessionId) }
            is TResult.Failure -> sessions
        }
    }
}
