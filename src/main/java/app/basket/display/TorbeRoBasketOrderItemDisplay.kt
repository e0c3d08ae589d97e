package app.basket.display

/**
 * view model that represents the line item in an order inside the basket. This includes the
 * menu item and any extras, as well as a possible extraPrice.
 * See TorbeRoBasketDisplay
 */
data class TorbeRoBasketOrderItemDisplay(
    val internalContentfulName: String,
    val basketItemId: String,
    val amount: String,
    val name: String,
    val extras: List<TorbeRoBasketOrderExtra>?,
    val price: String,
    val rawPrice: Double
) : TorbeRoBasketItem()
