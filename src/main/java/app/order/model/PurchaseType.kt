package app.order.model

/**
 * Purchase kinds, each paired with a lowercase string value.
 */
enum class PurchaseType(val value: String) {
    SUBSCRIPTION("subscription"),
    BOOKING("booking")
}
