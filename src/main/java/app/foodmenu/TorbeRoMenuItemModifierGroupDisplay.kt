/*
 * Wraps one list of modifiers, so an item can carry several separate groups.
 */
package app.foodmenu

data class TorbeRoMenuItemModifierGroupDisplay(
    val modifiers: List<TorbeRoMenuItemModifierDisplay>
)
