package app.foodorder

/**
 * One drink size; title may be null, price is preformatted text.
 */
data class TorbeRoLegacyOrderDrinkUnitDisplay(
    val title: String?,
    val price: String,
    val amount: Int
)
