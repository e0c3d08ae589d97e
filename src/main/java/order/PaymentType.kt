/*
 * Payment methods for an order, each with a short string code in type.
 */
package order

public enum class PaymentType(public val type: String) {
    CARD_PAYMENT("card"),
    FOLIO_PAYMENT("folio"),
}
