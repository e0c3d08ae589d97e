package app.basket.display

/**
 * Sealed class for the line-items of the Food&Beverage Pressed Basket.
 *
 * @see TorbeRoBasketDisplay
 */
sealed class TorbeRoBasketItem
