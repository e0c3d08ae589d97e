/*
 * Holds everything one menu item view shows, as ready-made values. Price, totalPrice, itemCount
 * and calories are strings rather than numbers, so any formatting is done before this object is
 * built.
 */
package app.foodmenu

data class TorbeRoMenuItemDisplay(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val price: String,
    val vegaType: String?,
    val allergensContains: String?,
    val allergensMightContain: String?,
    val frequentRequestsInfo: TorbeRoMenuItemFrequentRequestsInfoDisplay?,
    val modifiers: List<TorbeRoMenuItemModifierGroupDisplay>?,
    val itemCount: String,
    val btnRemoveText: String?,
    val btnConfirmText: String,
    val totalPrice: String,
    val isOrderAvailable: Boolean,
    val calories: String
)
