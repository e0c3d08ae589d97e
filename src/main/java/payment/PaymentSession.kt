/*
 * Wraps a single payment session string in a value type.
 */
package payment

public data class PaymentSession(val session: String) {
    override fun toString(): String {
        return "RalbelorPaymentSession(session=$session)"
    }
}
