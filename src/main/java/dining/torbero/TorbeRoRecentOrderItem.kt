/*
 * Records one ordered article with quantity, request and modifier strings.
 */
package dining.torbero

data class TorbeRoRecentOrderItem(
    val articleId: String,
    val quantity: Int,
    val frequentRequests: List<String>,
    val modifiers: List<String>
)
