/*
 * Holds the id, title and selection state of a category button.
 */
package app.foodorder

data class CategoryButtonDisplay(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
