package app.basket.display

/**
 * View model for Order/reservation tags at the top of food&beverage basket.
 * @property tagColor the color of the tag background
 * @property textColor the color of the tag text
 */
data class BasketTypeTag(
    val tagText: String,
    val textColor: Int,
    val tagColor: Int,
)
