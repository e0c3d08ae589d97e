/*
 * Creates a payment session for a reservation. The request body is built by the factory and sent
 * through a lazily obtained reservation service. The string form of the first returned session is
 * then wrapped in a PaymentSession. Any non-success response is thrown as an HttpException inside
 * safeRunAsync.
 */
package ralbelor.identityupload

import app.tresult.TResult
import app.tresult.safeRunAsync
import retrofit2.HttpException
import payment.PaymentSession
import app.reservation.api.PaymentSessionService
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider
import reservation.mapper.PaymentSessionRequestFactory

class PaymentSessionRepository(
    apiProvider: ReservationServiceProvider,
    private val paymentRequestMapper: PaymentSessionRequestFactory,
) : PaymentSessionService {

    private val apiLazy = lazy { apiProvider.getReservationService() }
    /**
     * Each access reads the lazy value, so the provider is asked for the service only once.
     */
    private val api: ReservationService get() = apiLazy.value

    override suspend fun createSession(
        reservationId: String,
        isGuarentee: Boolean,
        returnUrl: String,
    ): TResult<PaymentSession> {
        return TResult.safeRunAsync {
            val response = api.createPaymentSession(
                reservationCode = reservationId,
                body = paymentRequestMapper.createRequest(
                    isGuarantee = isGuarentee,
                    returnUrl = returnUrl,
                ),
            )
            if (response.isSuccessful) {
                val result = response.body()
                // Only the first session is kept. A missing body or an empty list throws, so
                // safeRunAsync returns a Failure.
                val session = result?.paymentSessions?.firstOrNull()
                    ?: throw IllegalStateException("No payment session in response")
                // PaymentSession is given the session's toString output rather than the object
                // itself. A change to that type's toString therefore changes what callers receive.
                val gsonResp = session.toString()
                PaymentSession(gsonResp)
            } else {
                // The raw HttpException is thrown here, with no error mapper. This differs from
                // the error mapping done in KeyCardRepository.
                throw HttpException(response)
            }
        }
    }
}
