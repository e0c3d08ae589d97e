/*
 * Holds the order screen texts. Each default is a lookup key rather than display text.
 */
package legacyorder2

/**
 * The same type serves as raw keys and as resolved text.
 */
data class TorbeRoLegacyOrderText(
    val itemUnavailableMessage: String = "callelio.order.item_unavailable_message",
    val filtersHeader: String = "callelio.order.filters.header",
    val filtersAvailableForOrderTitle: String = "callelio.order.filters.available_for_order.title",
    val filtersAvailableForOrderDescription: String = "callelio.order.filters.available_for_order.description",
)
