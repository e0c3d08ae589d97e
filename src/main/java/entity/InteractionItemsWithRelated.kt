package entity

/**
 * One carousel card with the options that it offers.
 */
data class InteractionItemsWithRelated(
    val itemEntity: ItemEntity,
    val optionEntries: List<OptionEntry>,
)
