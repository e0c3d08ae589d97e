package app.basket.display

/**
 * displays the final total in the pressed basket.
 * See TorbeRoBasketDisplay
 */
data class TorbeRoBasketTotalDisplay(
    val totalPriceLabel: String,
    val formattedTotalPrice: String,
    val totalPrice: Double
)
