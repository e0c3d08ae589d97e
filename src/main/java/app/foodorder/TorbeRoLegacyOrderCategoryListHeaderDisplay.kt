/*
 * Holds the id and title shown as a category list header.
 */
package app.foodorder

data class CategoryListHeaderDisplay(
    val id: String,
    val title: String
)
