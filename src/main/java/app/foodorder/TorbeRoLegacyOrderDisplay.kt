/*
 * Holds the price text, optional pre-tax price and order button label.
 */
package app.foodorder

data class OrderPriceDisplay(
    val price: String,
    val withoutTax: String?,
    val orderButton: String
)
