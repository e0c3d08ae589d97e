/*
 * Fetches a reservation's payment method from the checkout API and converts it with the mapper,
 * with the outcome wrapped in a TResult.
 */
package payment2

import app.reservation.ReservationSource
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.safeRunAsync
import data.api.ApiProvider
import payment.mapper.PaymentMethodMapper
import payment4.PaymentMethod

class PaymentDataRepository constructor(
    ralretiaPeltatorApi: ApiProvider,
    private val mapper: PaymentMethodMapper
) : ReservationSource {

    /**
     * This is resolved on first use, so the checkout API is not taken from the provider during
     * construction.
     */
    private val api by lazy { ralretiaPeltatorApi.checkoutApi }

    override suspend fun fetchReservation(hotelCode: String, reservationCode: String): TResult<PaymentMethod> {
        return TResult.safeRunAsync { api.getPaymentMethod(hotelCode, reservationCode) }.mapCatching {
            mapper.toPaymentCard(it)
        }
    }
}
