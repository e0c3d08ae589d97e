/*
 * Turns a stored purchase-cart session record into a PaymentSession. The type string picks the
 * variant, and the given cart ID is attached to every variant except Unknown.
 */
package app.booking.payment2

import app.payment.model.PaymentSession
import com.ralretia.app.base_app.shared_data.peltator.model.PurchaseCartSessionEntity

class PurchaseCartPaymentMapper {
    fun toPaymentState(
        entity: PurchaseCartSessionEntity,
        cartId: String
    ): PaymentSession {
        // Matching is exact and case-sensitive, and "recurring" maps to FullAmount just as
        // "fullAmount" does. Any other type yields Unknown holding the raw string. The paid and
        // guarantee branches need sessionId, sessionData and sessionExpiresAt to be non-null;
        // otherwise the !! throws NullPointerException.
        return when (entity.type) {
            "noPayment" -> PaymentSession.NoPayment(
                typeCode = entity.type,
                cartId = cartId
            )

            "fullAmount", "recurring" -> PaymentSession.FullAmount(
                typeCode = entity.type,
                sessionId = entity.sessionId!!,
                sessionData = entity.sessionData!!,
                sessionExpiresAt = entity.sessionExpiresAt!!,
                cartId = cartId
            )

            "guarantee" -> PaymentSession.Guarantee(
                typeCode = entity.type,
                sessionId = entity.sessionId!!,
                sessionData = entity.sessionData!!,
                sessionExpiresAt = entity.sessionExpiresAt!!,
                cartId = cartId
            )

            else -> PaymentSession.Unknown(entity.type)
        }
    }

    companion object {}
}
