/*
 * Supplies the user's saved payment cards as EventSource events. It asks the profile repository
 * only for the payment-methods section, passes a Failure through unchanged, and on success maps
 * the payment methods into PaymentCard values.
 */
package data.payment

import app.events2.EventSource
import app.payment.model.PaymentCard
import app.tresult.TResult
import app.tresult.safeRunAsync
import payment.card.PaymentCardMapper
import profile.RalbelorProfileBaseRepository
import profile2.ProfileSection

class PaymentDataRepository(
    private val paymentCardMapper: PaymentCardMapper,
    private val baseProfileRepository: RalbelorProfileBaseRepository,
) : EventSource {
    override suspend fun fetchEvents(): TResult<List<PaymentCard>> {
        val paymentProfile = baseProfileRepository.getProfile(ralbelorSection = listOf(ProfileSection.PAYMENT_METHODS.id))
        return when (paymentProfile) {
            is TResult.Failure -> paymentProfile
            is TResult.Success -> {
                // The mapping runs inside safeRunAsync. A null payment block or a null method list
                // is handed to the mapper as null.
                TResult.safeRunAsync {
                    paymentCardMapper.mapToPaymentCards(paymentProfile.value.payment?.paymentMethods)
                }
            }
        }
    }
}
