/*
 * Declares the Retrofit endpoints for shopping carts, subscription offers, payment sessions,
 * dashboard, invoices, address and cancellation, and for hotel reservation cancellation and
 * payment method. Every method suspends. Those returning Response give the caller the status code
 * and body, while those returning a bare entity yield the parsed body and throw on a non-2xx
 * status. All paths are relative and resolve against the Retrofit base URL.
 */
package data.api

import com.ralretia.app.base_app.domain.payment.model.keep.CartRequest
import com.ralretia.app.base_app.shared_data.peltator.model.CalculateCancellationResponseEntity
import com.ralretia.app.base_app.shared_data.peltator.model.CancelSubscriptionRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.CartEntityV2
import com.ralretia.app.base_app.shared_data.peltator.model.PaymentMethodResponseEntity
import com.ralretia.app.base_app.shared_data.peltator.model.PurchaseCartEntity
import com.ralretia.app.base_app.shared_data.peltator.model.PurchaseCartRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionDashboardEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionInvoiceEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionInvoiceResponseEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionOfferListEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionPaymentSessionRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionPaymentSessionsEntity
import com.ralretia.app.base_app.shared_data.peltator.model.UpdateSubscriptionDetailsRequestEntity
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {
    
    /**
     * Returns the parsed cart directly, so an error status surfaces as an exception rather than a
     * Response.
     */
    @POST("shopping-carts-bff/v1/shopping-cart/")
    suspend fun createCart(@Body body: CartRequest): CartEntityV2

    /**
     * Fetches the cart with products, price breakdown and status expanded by default.
     */
    @GET("shopping-carts-bff/v1/shopping-cart/{shoppingCartId}/")
    suspend fun getCartV2(
        @Path("shoppingCartId") cartId: String,
        @Query(value = "expand", encoded = true) expand: String = "products, priceBreakdown, status",
    ): Response<CartEntityV2>

    /**
     * Calls the same endpoint as getCartV2 but expands only the status, for polling the payment
     * state.
     */
    @GET("shopping-carts-bff/v1/shopping-cart/{shoppingCartId}/")
    suspend fun getCartV2PaymentStatus(
        @Path("shoppingCartId") cartId: String,
        @Query(value = "expand", encoded = true) expand: String = "status",
    ): CartEntityV2

    /**
     * Takes the cart id from the path and the payment details from the body; the purchase result
     * is read from the Response.
     */
    @PUT("shopping-carts-bff/v1/shopping-carts/{shoppingCartId}/actions/purchase/payment")
    suspend fun purchaseCartPayment(
        @Path("shoppingCartId") cartId: String,
        @Body body: PurchaseCartRequestEntity,
    ): Response<PurchaseCartEntity>

    /**
     * Has no request body and no response body; success is judged from the Response status alone.
     */
    @PUT("shopping-carts-bff/v1/shopping-carts/{shoppingCartId}/actions/purchase/no-payment")
    suspend fun purchaseCartNoPayment(
        @Path("shoppingCartId") cartId: String,
    ): Response<Unit>

    /**
     * When promoCode is null, Retrofit leaves the query parameter out entirely.
     */
    @GET("offers/v1/subscriptions")
    suspend fun getSubscriptionOffers(
        @Query("promoCode") promoCode: String?
    ): SubscriptionOfferListEntity

    @GET("subscriptions/v3/payment/sessions")
    suspend fun getSubscriptionPaymentSessions(): List<SubscriptionPaymentSessionsEntity>

    /**
     * The reply is kept as raw JSON, so the caller decides how to parse it.
     */
    @POST("subscriptions/v3/payment/sessions")
    suspend fun createSubscriptionPaymentSession(
        @Body body: SubscriptionPaymentSessionRequestEntity
    ): Response<JsonElement>

    @GET("subscriptions/v3/dashboard")
    suspend fun getSubscriptionDashboard(): SubscriptionDashboardEntity

    /**
     * Wrapped in Response so the caller can tell an empty list from a failed request.
     */
    @GET("subscriptions/v3/invoices")
    suspend fun getSubscriptionInvoices(): Response<SubscriptionInvoiceResponseEntity>

    /**
     * Requests the pdf expansion by default unless the caller passes another value.
     */
    @GET("subscriptions/v3/invoices/{invoiceId}")
    suspend fun getSubscriptionInvoice(
        @Path("invoiceId") invoiceId: String,
        @Query("expand") expand: String = "pdf"
    ): Response<SubscriptionInvoiceEntity>

    @PUT("subscriptions/v3/address")
    suspend fun updateSubscriptionAddress(
        @Body body: UpdateSubscriptionDetailsRequestEntity
    ): Response<Unit>

    @POST("subscriptions/v3/cancel")
    suspend fun cancelSubscription(
        @Body body: CancelSubscriptionRequestEntity
    ): Response<Unit>

    /**
     * Both hotelCode and segmentCode fill path segments, so they must be non-empty for the URL to
     * be valid.
     */
    @GET("reservation/v1/{hotelCode}/segment/{segmentCode}/cancellation/calculate")
    suspend fun calculateCancellation(
        @Path("hotelCode") hotelCode: String,
        @Path("segmentCode") segmentCode: String,
        @Query("userLanguage") userLanguage: String,
    ): CalculateCancellationResponseEntity

    /**
     * The languageCode argument is sent under the userLanguage query key, the same key
     * calculateCancellation uses.
     */
    @POST("reservation/v1/{hotelCode}/segment/{segmentCode}/cancellation/process")
    suspend fun processCancellation(
        @Path("hotelCode") hotelCode: String,
        @Path("segmentCode") segmentCode: String,
        @Query("userLanguage") languageCode: String,
    ): Response<Unit>

    /**
     * Returns the parsed body directly, so an error status throws.
     */
    @GET("reservation/v1/{hotelCode}/segment/{segmentCode}/paymentmethod")
    suspend fun getPaymentMethod(
        @Path("hotelCode") hotelCode: String,
        @Path("segmentCode") segmentCode: String,
    ): PaymentMethodResponseEntity
}
