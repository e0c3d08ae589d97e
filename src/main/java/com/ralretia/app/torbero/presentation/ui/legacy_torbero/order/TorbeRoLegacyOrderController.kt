/*
 * Turns a menu display into a flat list of Epoxy models and answers position queries against that
 * same layout. buildModels groups food and drinks by distinct category and emits a header for each
 * group, then its items with a divider between consecutive items. After all groups it adds an
 * optional highlight and, when an order exists, a price spacer. getCategoryIdForPosition and
 * getPositionForCategoryId recount that sequence without building models. Any change to what
 * buildModels emits, or to its order, must be mirrored in both helpers, or scroll syncing lands on
 * the wrong rows.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.torbero.legacy2.TorbeRoLegacyHighlight
import app.foodorder.CategoryListHeaderDisplay
import app.foodorder.DrinkDisplay
import app.foodorder.TorbeRoMenuDisplay
import app.foodorder.FoodDisplay
import app.foodorder.OrderItem
import app.torbero.view.CategoryHeaderModel as CategoryHeaderModel_
import app.torbero.view.DividerModel as DividerModel_
import app.torbero.view.DrinkModel as DrinkModel_
import app.torbero.view.FoodModel as FoodModel_
import app.torbero.view.HighlightModel as HighlightModel_
import app.torbero.view.PriceSpacerModel as PriceSpacerModel_

class TorbeRoLegacyOrderController(
    private val changeOrder: (orderItem: OrderItem) -> Unit,
    private val infoClick: () -> Unit
) : TypedEpoxyController<TorbeRoMenuDisplay>() {

    override fun buildModels(data: TorbeRoMenuDisplay) {
        val foodCategories = data.food.map { x -> x.category }
        val drinksCategories = data.drinks.map { x -> x.category }
        val categories = foodCategories + drinksCategories
        // toSet keeps first-seen order, so sections follow the order of categories in the food
        // list, then come categories found only among drinks.
        val uniqueCategories = categories.toSet()

        // dividerId counts across all sections so that each divider gets its own model id.
        var dividerId = 0
        for (sectionCategory in uniqueCategories) {
            val foodSection = data.food.filter { x -> x.category == sectionCategory }
            val drinksSection = data.drinks.filter { x -> x.category == sectionCategory }
            val hasItems = foodSection.size + drinksSection.size > 0

            if (hasItems) {
                val sectionCategoryItem: CategoryListHeaderDisplay =
                    foodSection.firstOrNull()?.category ?: drinksSection.last().category
                category(sectionCategoryItem)
            }

            val totalItems = foodSection.size + drinksSection.size

            foodSection.forEachIndexed { idx, food ->
                food(food)
                // Example: 2 foods and 1 drink give totalItems 3, so dividers follow both foods
                // but not the drink, giving header, food, divider, food, divider, drink.
                if (idx < totalItems - 1) {
                    divider(dividerId++)
                }
            }

            drinksSection.forEachIndexed { idx, drink ->
                drink(drink)
                // Offsetting by foodSection.size applies the no-divider-after-last rule to the
                // whole section, so the section's final drink gets no divider.
                if (foodSection.size + idx < totalItems - 1) {
                    divider(dividerId++)
                }
            }
        }

        val highlight = data.highlight
        // The highlight and spacer come after every section and are not counted by the position
        // helpers below.
        if (highlight != null) {
            highlight(highlight)
        }
        if (data.order != null) {
            spacer()
        }
    }

    private fun ModelCollector.category(category: CategoryListHeaderDisplay) {
        add(
            CategoryHeaderModel_()
                .title(category.id)
                .category(category)
        )
    }

    private fun ModelCollector.divider(idx: Int) {
        add(
            DividerModel_()
                .id(idx)
        )
    }

    private fun ModelCollector.drink(drink: DrinkDisplay) {
        add(
            DrinkModel_()
                .title(drink.id)
                .drink(drink)
                .onSelectionChanged(this@TorbeRoLegacyOrderController.changeOrder)
                .onClick(this@TorbeRoLegacyOrderController.infoClick)
        )
    }

    private fun ModelCollector.food(food: FoodDisplay) {
        add(
            FoodModel_()
                .title(food.id)
                .food(food)
                .onSelectionChanged(this@TorbeRoLegacyOrderController.changeOrder)
                .onClick(this@TorbeRoLegacyOrderController.infoClick)
        )
    }

    private fun ModelCollector.highlight(highlight: TorbeRoLegacyHighlight) {
        add(
            HighlightModel_()
                .id(highlight.hashCode())
                .highlight(highlight)
        )
    }

    private fun ModelCollector.spacer() {
        add(
            PriceSpacerModel_()
                .withId(1)
        )
    }

    /**
     * Get the category id of the category at that position.
     *
     * Reverse engineer the layout to figure out which category is at each position.
     * This relies on the order of models built in buildModels above.
     */
    fun getCategoryIdForPosition(searchPosition: Int): String? {
        // Null before any data has been set.
        val data = currentData ?: return null
        // Starting at -1 makes idx the position of the last model counted so far.
        var idx = -1
        val foodCategories = data.food.map { x -> x.category }
        val drinksCategories = data.drinks.map { x -> x.category }
        val categories = foodCategories + drinksCategories
        val uniqueCategories = categories.toSet()

        for (sectionCategory in uniqueCategories) {
            val foodSection = data.food.filter { x -> x.category == sectionCategory }
            val drinksSection = data.drinks.filter { x -> x.category == sectionCategory }
            val hasItems = foodSection.size + drinksSection.size > 0

            if (hasItems) {
                idx++
            }

            val totalItems = foodSection.size + drinksSection.size

            for (innerIndex in foodSection.indices) {
                idx++
                if (innerIndex < totalItems - 1) {
                    idx++
                }
            }

            for (innerIndex in drinksSection.indices) {
                idx++
                if (foodSection.size + innerIndex < totalItems - 1) {
                    idx++
                }
            }

            // After each section, idx is that section's last row, so the first section ending at
            // or beyond searchPosition owns the position. For example, a first section of header,
            // two foods and a drink (6 rows) owns positions 0 to 5, and a position of -1 also maps
            // to it.
            if (idx >= searchPosition) {
                return sectionCategory.id
            }
        }

        // Reached for positions past the last section, such as the highlight or spacer rows.
        return null
    }

    /**
     * Position of the header model of the given category, or -1 if it is not shown.
     * Uses the same layout counting as getCategoryIdForPosition.
     */
    fun getPositionForCategoryId(categoryId: String): Int {
        val data = currentData ?: return -1
        var idx = -1
        val foodCategories = data.food.map { x -> x.category }
        val drinksCategories = data.drinks.map { x -> x.category }
        val categories = foodCategories + drinksCategories
        val uniqueCategories = categories.toSet()

        for (sectionCategory in uniqueCategories) {
            val foodSection = data.food.filter { x -> x.category == sectionCategory }
            val drinksSection = data.drinks.filter { x -> x.category == sectionCategory }
            val hasItems = foodSection.size + drinksSection.size > 0

            if (hasItems) {
                // The header is counted before the comparison, so the result is the header's own
                // row. After a 6-row first section, the second section's header returns 6.
                idx++
                if (sectionCategory.id == categoryId) {
                    return idx
                }
            }

            val totalItems = foodSection.size + drinksSection.size

            for (innerIndex in foodSection.indices) {
                idx++
                if (innerIndex < totalItems - 1) {
                    idx++
                }
            }

            for (innerIndex in drinksSection.indices) {
                idx++
                if (foodSection.size + innerIndex < totalItems - 1) {
                    idx++
                }
            }
        }

        // -1 when the id names no section.
        return -1
    }
}
