package payment2

import app.reservation.ReservationSource
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import peltator.PeltaTorServices
import payment.mapper.PaymentMethodMapper
import payment4.PaymentMethod

class PaymentDataRepository constructor(
    ralretiaPeltatorApi: PeltaTorServices,
    private val mapper: PaymentMethodMapper
) : ReservationSource {

    /**
     * The checkout API is fetched on first use, not when the repository is constructed.
     */
    private val api by lazy { ralretiaPeltatorApi.checkoutApi }

    override suspend fun getPaymentMethod(reservationId: String, lastName: String): TResult<PaymentMethod, Throwable> {
        // The fetched response is mapped into a payment card.
        return TResult.safeRunAsync { api.getPaymentMethod(reservationId,lastName) }.runCatching {
            mapper.toPaymentCard(this)
        }
    }
}
