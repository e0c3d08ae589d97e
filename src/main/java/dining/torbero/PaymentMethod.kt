/*
 * Defines two payment methods, each carrying a fixed type string.
 */
package dining.torbero

enum class PaymentMethod(val type: String) {
    CARD_PAYMENT("default"),
    FOLIO_PAYMENT("chargeRoom"),
}
