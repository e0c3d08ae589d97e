/*
 * Pairs a title and description with the modifier entries shown as frequent requests.
 */
package app.foodmenu

data class TorbeRoMenuItemFrequentRequestsInfoDisplay(
    val title: String,
    val description: String,
    val frequentRequests: List<TorbeRoMenuItemModifierDisplay>
)
