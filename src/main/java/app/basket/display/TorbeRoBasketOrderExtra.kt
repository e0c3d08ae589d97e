/*
 * Pairs the text of one extra with an optional price, both held as strings.
 */
package app.basket.display

/**
 * Instances fill the nullable extras list of TorbeRoBasketOrderItemDisplay.
 */
data class TorbeRoBasketOrderExtra(
    val extra: String,
    val extraPrice: String?
)
