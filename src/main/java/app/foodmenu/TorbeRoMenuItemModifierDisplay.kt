/*
 * One modifier option with its price already as text; isCheckbox, isSelected and isEnabled are
 * separate flags, so any combination can be represented.
 */
package app.foodmenu

data class TorbeRoMenuItemModifierDisplay(
    val id: String,
    val title: String,
    val description: String?,
    val price: String,
    val allergensContains: String?,
    val allergensMightContain: String?,
    val isCheckbox: Boolean,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
