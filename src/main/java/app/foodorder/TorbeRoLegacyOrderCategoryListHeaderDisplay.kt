package app.foodorder

/**
 * Category header; every drink and food display carries one as category.
 */
data class TorbeRoLegacyOrderCategoryListHeaderDisplay(
    val id: String,
    val title: String
)
