package app.basket.display

/***
 * encapsulates all the information about rendering a pressed basket.
 * @property listItems a list of line-items (Order Type, Reservation, Order line-item)
 * @property totalPrice final total of the basket
 */
data class TorbeRoBasketDisplay(
    val title: String,
    val listItems: List<TorbeRoBasketItem>,
    val taxes: TorbeRoBasketTaxesDisplay,
    val totalPrice: TorbeRoBasketTotalDisplay
)
