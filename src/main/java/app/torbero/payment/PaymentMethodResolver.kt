package app.torbero.payment

import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import dining.torbero.PaymentMethod

/**
 * Resolves which payment methods are available based on the current order state.
 */
class PaymentMethodResolver {
    /**
     * Card payment always comes first; folio payment is appended only when both conditions hold.
     */
    fun resolvePaymentMethods(stepInfo: OrderStepInfo): List<PaymentMethod> {
        val availablePaymentMethods = mutableListOf<PaymentMethod>()

        // Card payment is by default
        availablePaymentMethods.add(PaymentMethod.CARD_PAYMENT)

        // Comparing with true makes a null loggedIn or a null menuInfo count as unavailable.
        if (stepInfo.loggedIn == true && stepInfo.menuInfo?.chargeToRoomAvailable == true) {
            availablePaymentMethods.add(PaymentMethod.FOLIO_PAYMENT)
        }
        return availablePaymentMethods
    }
}
