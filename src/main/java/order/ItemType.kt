package order

/**
 * Each TorbeRoOrderItem carries exactly one of these categories.
 */
public enum class ItemType {
    FOOD,
    DRINK,
    OTHER,
}
