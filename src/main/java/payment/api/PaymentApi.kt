package payment.api

import app.payment.model.PaymentSession
import app.subscription.domain.SubscriptionDetails
import app.subscription.domain.SubscriptionInvoice
import app.subscription.domain.SubscriptionCustomerDetails
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionPaymentAdyenSession
import app.subscription.domain.SubscriptionPaymentSession
import app.tresult.TResult
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequest

/**
 * Defines the contract for payments.
 */
interface PaymentApi {

    suspend fun getInvoice(invoiceId: String): TResult<SubscriptionInvoice>

    suspend fun getPaymentMethods(): TResult<SubscriptionDetails>

    /**
     * promoCode is nullable, so this may be called without a code.
     */
    suspend fun applyPromoCode(promoCode: String?): TResult<SubscriptionOffer>

    /**
     * returnUrl is where the user is sent after the Adyen session.
     */
    suspend fun startCheckout(returnUrl: String): TResult<SubscriptionPaymentAdyenSession>

    suspend fun submitPaymentDetails(details: SubscriptionCustomerDetails): TResult<Unit>

    /**
     * On success the result holds only Unit, with no data.
     */
    suspend fun cancelSubscription(subscriptionId: String): TResult<Unit>

    suspend fun listInvoices(): TResult<List<SubscriptionInvoice>>

    /**
     * Starts a checkout session for the given [subscriptionCart].
     *
     * @param subscriptionCart The [CartRequest] to checkout.
     * @param returnUrl URL to redirect the user after checkout is complete.
     *
     * @return [TResult] with the resulting [PaymentSession].
     */
    suspend fun checkoutSubscriptionCart(
        subscriptionCart: CartRequest,
        returnUrl: String,
    ): TResult<PaymentSession>

    /**
     * Looks up a payment session by its id.
     */
    suspend fun getSessionStatus(sessionId: String): TResult<SubscriptionPaymentSession>
}
