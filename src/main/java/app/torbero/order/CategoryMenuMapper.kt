/*
 * Builds the row of category buttons for a menu and marks at most one as selected.
 */
package app.torbero.order

import app.foodorder.CategoryButtonDisplay
import app.foodorder.CategoryListHeaderDisplay
import app.foodorder.TorbeRoMenuDisplay

class CategoryMenuMapper {
    private fun toCategoryItem(category: CategoryListHeaderDisplay, selectedCategoryId: String?) =
        CategoryButtonDisplay(category.id, category.title, category.id == selectedCategoryId)

    fun buildCategoryList(menu: TorbeRoMenuDisplay, selectedCategoryId: String?): List<CategoryButtonDisplay> {
        // With no selection given, the first food item's category is used, else the first drink's.
        // For example, empty food plus drinks in category d1 selects d1, and an empty menu selects
        // nothing.
        val id = selectedCategoryId ?: menu.food.firstOrNull()?.category?.id ?: menu.drinks.firstOrNull()?.category?.id
        // Food categories come before drink categories, and distinct() keeps only the first
        // occurrence of each equal header.
        return (menu.food.map { it.category } + menu.drinks.map {it.category })
            .distinct()
            .map { toCategoryItem(it, id) }
    }
}
