/*
 * One menu list row for a single food or drink, with price, basket count and calories held as
 * text.
 */
package bu

data class TorbeRoOrderMenuFoodDrinkDisplay(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val price: String,
    val traits: String?,
    val itemCountInBasket: String?,
    val calories: String?,
) : TorbeRoOrderMenuItem()
