/*
 * Turns a legacy category into a list header display, carrying over only its id and name.
 */
package app.torbero.order

import app.foodorder.CategoryListHeaderDisplay
import app.torbero.legacy2.TorbeRoLegacyCategory

class CategoryListHeaderMapper {
    fun toHeaderDisplay(category: TorbeRoLegacyCategory)
        = CategoryListHeaderDisplay(category.id, category.name)
}
