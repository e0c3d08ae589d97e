/*
 * Represents an ordered drink or food, each with a derived code.
 */
package app.foodorder

sealed class OrderItem(
    open val code: String
) {
    /**
     * Code joins name and unit, so "Cola" with "0.5l" gives "Cola0.5l".
     */
    data class DrinkItem(
        val internalName: String,
        val name: String,
        val unit: String?,
        val amount: Int
    ) : OrderItem(name + unit)

    data class FoodItem(
        val internalName: String,
        val name: String,
        val description: String?,
        val amount: Int,
        val supplements: Boolean?
    ) : OrderItem(name)
}
