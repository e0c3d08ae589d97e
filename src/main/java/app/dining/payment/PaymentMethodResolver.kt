/*
 * Maps an order's service type and whether the guest stays in house to the payment types offered,
 * always listing folio before card when both apply.
 */
package app.dining.payment

import app.torbero.legacy4.ServiceType
import app.torbero.legacy4.ServiceType.PickupServiceType
import app.torbero.legacy4.ServiceType.RoomServiceType
import app.torbero.legacy4.ServiceType.TableServiceType
import order.PaymentType

class PaymentMethodResolver() {
    fun resolvePaymentMethods(orderOption: ServiceType, isInHouseGuest: Boolean): List<PaymentType> {
        // Any ServiceType other than the three checked falls through every branch and yields an
        // empty list. toList returns a copy, so callers cannot add to this builder.
        val paymentTypes = mutableListOf<PaymentType>()

        if (orderOption is RoomServiceType) {
            paymentTypes.add(PaymentType.FOLIO_PAYMENT)
        } else if (orderOption is PickupServiceType) {
            if (isInHouseGuest) {
                paymentTypes.add(PaymentType.FOLIO_PAYMENT)
            }
            paymentTypes.add(PaymentType.CARD_PAYMENT)
        } else if (orderOption is TableServiceType) {
            if (isInHouseGuest) {
                paymentTypes.add(PaymentType.FOLIO_PAYMENT)
            }
            paymentTypes.add(PaymentType.CARD_PAYMENT)
        }

        return paymentTypes.toList()
    }
}
