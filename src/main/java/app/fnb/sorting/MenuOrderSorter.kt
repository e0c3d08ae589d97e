/*
 * Sorts confirm-order lines so they follow the order in which their drink or food appears in a
 * legacy menu, with one comparator for each line type.
 */
package app.fnb.sorting

import app.torbero.legacy2.TorbeRoLegacyMenu
import torbero.confirm.display.TorbeRoConfirmOrderDrinkLine
import torbero.confirm.display.TorbeRoConfirmOrderFoodLine

class MenuOrderSorter {
    fun sortItems(menu: TorbeRoLegacyMenu, lines: List<TorbeRoConfirmOrderDrinkLine>) =
        lines.sortedWith(MenuItemOrderComparator(menu))

    fun sortSections(menu: TorbeRoLegacyMenu, lines: List<TorbeRoConfirmOrderFoodLine>) =
        lines.sortedWith(MenuSectionOrderComparator(menu))

    // Orders lines by the position of their entry in the menu; entries not in the menu come first.
    private class MenuItemOrderComparator(private val menu: TorbeRoLegacyMenu) : Comparator<TorbeRoConfirmOrderDrinkLine> {
        // indexOf returns -1 when an entry is absent, so indices -1, 3 and 0 sort as -1, 0, 3.
        // sortedWith is stable, so equal indices keep their input order.
        override fun compare(order1: TorbeRoConfirmOrderDrinkLine, order2: TorbeRoConfirmOrderDrinkLine) =
            menu.drinks.indexOf(order1.drink).compareTo(menu.drinks.indexOf(order2.drink))
    }

    private class MenuSectionOrderComparator(private val menu: TorbeRoLegacyMenu) : Comparator<TorbeRoConfirmOrderFoodLine> {
        /**
         * Applies the same rule to menu.food. Each comparison scans the list twice.
         */
        override fun compare(order1: TorbeRoConfirmOrderFoodLine, order2: TorbeRoConfirmOrderFoodLine) =
            menu.food.indexOf(order1.food).compareTo(menu.food.indexOf(order2.food))
    }
}
