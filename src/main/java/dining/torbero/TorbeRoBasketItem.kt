/*
 * Represents one basket line; sorting puts beverages before all other types, and configuration
 * matching ignores id, price, quantity and type.
 */
package dining.torbero

data class TorbeRoBasketItem(
    val id: String,
    val productId: String,
    val price: Double?,
    val selectedModifiers: Set<String>,
    val selectedFrequentRequests: Set<String>,
    val quantity: Int,
    val type: TorbeRoType
) : Comparable<TorbeRoBasketItem> {
    /**
     * Items of equal beverage status compare as 0, so a stable sort keeps their relative order.
     */
    override fun compareTo(other: TorbeRoBasketItem): Int {
        return when {
            this.type == TorbeRoType.BEVERAGE && other.type != TorbeRoType.BEVERAGE -> -1
            this.type != TorbeRoType.BEVERAGE && other.type == TorbeRoType.BEVERAGE -> 1
            else -> 0
        }
    }

    /**
     * Matches on product and both selection sets; any non-item argument, including null, yields
     * false.
     */
    fun hasSameConfiguration(other: Any?) = other is TorbeRoBasketItem
            && other.productId == this.productId
            && other.selectedModifiers.sorted() == this.selectedModifiers.sorted()
            && other.selectedFrequentRequests.sorted() == this.selectedFrequentRequests.sorted()
}
