/*
 * Builds a domain food item from a content entity using TorbeRoCategoryMapper, and marks it
 * orderable unless the menu option lists its id as unavailable.
 */
package app.torbero

import app.torbero.legacy2.TorbeRoLegacyFood
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyFoodContentEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyMenuOptionContentEntity

class TorbeRoFoodMapper(
    private val torbeRoCategoryMapper: TorbeRoCategoryMapper
) {

    fun map(
        entity: TorbeRoLegacyFoodContentEntity,
        menuOption: TorbeRoLegacyMenuOptionContentEntity?
    ): TorbeRoLegacyFood {
        // internalName, id, item, category and price must be non-null, or NullPointerException is
        // thrown. Null entries in type are dropped, and a null menu option leaves the item
        // available.
        return TorbeRoLegacyFood(
            internalName = entity.internalName!!,
            id = entity.id!!,
            name = entity.item!!,
            category = torbeRoCategoryMapper.map(entity.category!!),
            description = entity.description,
            types = entity.type?.filterNotNull() ?: emptyList(),
            allergens = entity.allergens ?: emptyList(),
            supplement = entity.supplement,
            tax = entity.tax ?: 0.0,
            price = entity.price!!,
            isAvailableForOrder = menuOption
                ?.itemsNotAvailable
                ?.find { it.remoteId == entity.id } == null
        )
    }

}
