/*
 * Checks that the legacy order controller's two lookups agree with the model list it builds from a
 * menu. A controller gets two no-op callbacks and one menu through setData. Once the main looper
 * is drained, its adapter's models are checked in both directions: from a category id to the
 * position of its header, and from a position to the category that owns it.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import android.os.Looper
import app.foodorder.CategoryListHeaderDisplay
import app.foodorder.DrinkDisplay
import app.foodorder.DrinkUnitDisplay
import app.foodorder.FoodDisplay
import app.foodorder.TorbeRoMenuDisplay
import app.torbero.legacy2.TorbeRoLegacyHighlight
import app.torbero.view.CategoryHeaderModel
import app.torbero.view.HighlightModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The legacy menu (J91) scrolls its category bar by position: the controller's lookups must count
 * the models exactly as buildModels lays them out (header, items with dividers, then highlight).
 */
@RunWith(RobolectricTestRunner::class)
class TorbeRoLegacyOrderControllerTest {

    /**
     * The foods are built under starters and the cola under drinks, which decides where each
     * category header lands in the list.
     */
    private val starters = CategoryListHeaderDisplay("starters", "Starters")
    private val drinks = CategoryListHeaderDisplay("drinks", "Drinks")

    private fun food(id: String) =
        FoodDisplay(id, id, id, starters, null, emptyList(), "5.00", null, null, 0, true, false)

    private val cola = DrinkDisplay(
        "cola", "cola", "Cola", drinks, null, null, listOf(DrinkUnitDisplay("0.3l", "3.00", 0)), true, false,
    )

    @Test
    fun lookupsFollowTheBuiltModels() {
        // Before any setData there are no models, so both lookups give their not-found values,
        // null and -1.
        val controller = TorbeRoLegacyOrderController({}, {})
        assertNull(controller.getCategoryIdForPosition(0))
        assertEquals(-1, controller.getPositionForCategoryId("starters"))

        controller.setData(
            TorbeRoMenuDisplay(
                "Menu", "Room service", "Bar", listOf(food("soup"), food("salad")), listOf(cola),
                TorbeRoLegacyHighlight("Today", "Soup of the day"), null, false,
            )
        )
        // Model building is posted to the main looper, so the looper must be drained before
        // copyOfModels reflects the new data.
        shadowOf(Looper.getMainLooper()).idle()
        val models = controller.adapter.copyOfModels

        // starters header, soup, divider, salad, drinks header, cola, highlight
        assertEquals(7, models.size)
        val drinksHeader = controller.getPositionForCategoryId("drinks")
        assertEquals(4, drinksHeader)
        assertTrue(models[drinksHeader] is CategoryHeaderModel)
        assertEquals(0, controller.getPositionForCategoryId("starters"))
        assertEquals(-1, controller.getPositionForCategoryId("desserts"))

        // Position 3 is salad, which follows the divider at 2, so a divider does not end a
        // category's run. Position 5 is cola, right after the drinks header at 4.
        assertEquals("starters", controller.getCategoryIdForPosition(3))
        assertEquals("drinks", controller.getCategoryIdForPosition(5))
        assertTrue(models[6] is HighlightModel)
        // The trailing highlight at position 6 belongs to no category, so the lookup gives null
        // rather than the last category seen.
        assertNull(controller.getCategoryIdForPosition(6))
    }
}
