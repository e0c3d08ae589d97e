/*
 * Turns a flat list of order menu items into Epoxy models and maps between list positions and
 * category ids. buildModels adds one model per item of the five handled types. setData also binds
 * the first categories header display into every binder that header model has reported. The two
 * lookups index into currentData directly, so they match adapter positions only while each item
 * yields exactly one model.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import com.airbnb.epoxy.EpoxyController
import bu.TorbeRoOrderMenuCategoriesHeaderDisplay
import bu.TorbeRoOrderMenuCategoryHeaderDisplay
import bu.TorbeRoOrderMenuFoodDrinkDisplay
import bu.TorbeRoOrderMenuItem
import bu.TorbeRoOrderMenuItemDivider
import bu.TorbeRoOrderMenuPageHeaderDisplay
import app.common.extension.replaceOrAppend
import app.torbero.ui.CategoryHeaderModel
import app.torbero.ui.DisplayBinder
import app.torbero.ui.TorbeRoOrderMenuPageHeaderModel
import app.torbero.ui.FoodDrinkModel
import app.torbero.ui.MenuCategoriesHeaderModel
import app.torbero.ui.MenuItemDividerModel

class TorbeRoOrderMenuController(
    private val onMenuItemClick: ((String) -> Unit)?,
    private var onCategoryClick: (String) -> Unit,
    private var onCategoriesClick: (List<String>) -> Unit,
    private val onNoticeClick: () -> Unit,
) : OpenTypedEpoxyController<List<TorbeRoOrderMenuItem>>() {

    /**
     * Binders reported by the categories header model; this list outlives rebuilds, so setData can
     * reach them with later displays.
     */
    private var offscreenHeaderUpdaters: List<DisplayBinder> = emptyList()

    /**
     * Passed to the header model as its item listener; each binder it reports is stored here
     * through replaceOrAppend.
     */
    private var onNewOffscreenHeaderUpdater: (DisplayBinder) -> Unit = { updater ->
        offscreenHeaderUpdaters = offscreenHeaderUpdaters.replaceOrAppend(updater) { it == updater }
    }

    override fun buildModels(data: List<TorbeRoOrderMenuItem>?) {
        // Null data builds no models, and items of any other type add nothing.
        data?.forEach { item ->
            when (item) {
                is TorbeRoOrderMenuPageHeaderDisplay -> pageHeader(this, item)
                is TorbeRoOrderMenuCategoriesHeaderDisplay -> categoriesHeader(this, item)
                is TorbeRoOrderMenuCategoryHeaderDisplay -> category(this, item)
                is TorbeRoOrderMenuFoodDrinkDisplay -> foodDrink(this, item)
                is TorbeRoOrderMenuItemDivider -> divider(this, item)
            }
        }
    }

    override fun setData(data: List<TorbeRoOrderMenuItem>) {
        super.setData(data)

        // Only the first categories header display is pushed; if the list has none, the binders
        // are left untouched.
        data.filterIsInstance<TorbeRoOrderMenuCategoriesHeaderDisplay>().firstOrNull()?.let { display ->
            offscreenHeaderUpdaters.forEach { it.bind(display) }
        }
    }

    private fun categoriesHeader(controller: EpoxyController, header: TorbeRoOrderMenuCategoriesHeaderDisplay) {
        // The fixed id keeps this model's identity the same across rebuilds.
        MenuCategoriesHeaderModel()
            .setId("categoriesHeader")
            .setDisplay(header)
            .setCategoriesListener(onCategoriesClick)
            .setHeaderListener(onCategoryClick)
            .setItemListener(onNewOffscreenHeaderUpdater)
            .addTo(controller)
    }

    private fun category(controller: EpoxyController, category: TorbeRoOrderMenuCategoryHeaderDisplay) {
        CategoryHeaderModel()
            .setId(category.categoryId)
            .setDisplay(category)
            .addTo(controller)
    }

    private fun divider(controller: EpoxyController, display: TorbeRoOrderMenuItemDivider) {
        MenuItemDividerModel()
            .id(display.id)
            .addTo(controller)
    }

    private fun foodDrink(controller: EpoxyController, item: TorbeRoOrderMenuFoodDrinkDisplay) {
        // The id joins id and title, so id "12" with title "Tea" gives "12Tea".
        FoodDrinkModel()
            .setId(item.id + item.title)
            .setDisplay(item)
            .setClickListener(onMenuItemClick)
            .addTo(controller)
    }

    private fun pageHeader(
        controller: EpoxyController,
        header: TorbeRoOrderMenuPageHeaderDisplay
    ) {
        TorbeRoOrderMenuPageHeaderModel()
            .setSpacing(header.hashCode())
            .setDisplay(header)
            .setOnAction { onNoticeClick() }
            .addTo(controller)
    }

    /**
     * Walks backward from searchPosition to the nearest category header at or above it. With [page
     * header, categories header, category A, food, food], position 4 checks 4, 3, then 2 and
     * returns A's id. A position before any header, or a negative one, returns null.
     */
    fun getCategoryIdForPosition(searchPosition: Int): String? {
        val data = currentData ?: return null
        // Positions past the end have no item to check, so they return null.
        if (searchPosition >= data.size) {
            return null
        }
        var position: Int = searchPosition
        while (position >= 0) {
            data[position].let { item ->
                if (item is TorbeRoOrderMenuCategoryHeaderDisplay) {
                    return item.categoryId
                }
            }
            position--
        }
        return null
    }

    /**
     * A linear scan returns the index of the first category header with this id, or -1 when none
     * matches or there is no data.
     */
    fun getPositionForCategoryId(categoryId: String): Int {
        val data = currentData ?: return -1
        data.forEachIndexed { i, item ->
            if (item is TorbeRoOrderMenuCategoryHeaderDisplay) {
                if (item.categoryId == categoryId) {
                    return i
                }
            }
        }
        return -1
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Only the categories header position is sticky. An out-of-range position yields null from
        // getOrNull and so returns false.
        return currentData
            ?.getOrNull(position) is TorbeRoOrderMenuCategoriesHeaderDisplay
    }

}
