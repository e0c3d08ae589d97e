package app.basket.display

/***
 * view model used to divide various sections in the basket.
 *
 * @see TorbeRoBasketDisplay
 */
data class TorbeRoBasketDivider(val id: String) : TorbeRoBasketItem()
