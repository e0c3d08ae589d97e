/*
 * Holds the seven strings of the order success screen, defaulting to dotted keys that fetch can
 * pass to a lookup.
 */
package callelio.order_success

/**
 * Equality covers all seven values, and copy can override any single key.
 */
data class TorbeRoLegacySuccessText(
    val cardTitle: String = "callelio.order_success.pricing.title",
    val cardTotal: String = "callelio.order_success.pricing.total",
    val cardTotalWithoutTax: String = "callelio.order_success.pricing.total_excl_tax",
    val pickupTitle: String = "callelio.order_success.instructions.title",
    val homeButton: String = "callelio.order_success.home_button",
    val snackbarTitle: String = "callelio.order_success.banner.title",
    val snackbarDescription: String = "callelio.order_success.banner.description",
)
