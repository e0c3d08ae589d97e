/*
 * Holds a supplement option's title and whether it is checked.
 */
package app.foodorder

data class SupplementDisplay(
    val title: String,
    val checked: Boolean
)
