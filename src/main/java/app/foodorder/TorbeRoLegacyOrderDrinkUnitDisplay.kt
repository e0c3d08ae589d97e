/*
 * Holds one drink unit's optional title, price text and amount.
 */
package app.foodorder

data class DrinkUnitDisplay(
    val title: String?,
    val price: String,
    val amount: Int
)
