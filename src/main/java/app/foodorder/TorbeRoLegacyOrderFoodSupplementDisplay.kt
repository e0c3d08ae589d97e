package app.foodorder

/**
 * Food supplement toggle; checked holds its current state.
 */
data class TorbeRoLegacyOrderFoodSupplementDisplay(
    val title: String,
    val checked: Boolean
)
