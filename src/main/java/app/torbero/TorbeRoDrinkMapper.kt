/*
 * Builds a domain drink from a content entity. It delegates the category to TorbeRoCategoryMapper
 * and the price units to DrinkUnitMapper, and it decides order availability from the legal-age
 * time frame and the menu option's list of unavailable items.
 */
package app.torbero

import app.torbero.legacy2.TorbeRoLegacyDrink
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyDrinkContentEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyMenuOptionContentEntity

class TorbeRoDrinkMapper(
    private val torbeRoCategoryMapper: TorbeRoCategoryMapper,
    private val drinkUnitMapper: DrinkUnitMapper
) {

    fun map(
        entity: TorbeRoLegacyDrinkContentEntity,
        menuOption: TorbeRoLegacyMenuOptionContentEntity?,
        isInLegalAgeRestrictedTimeFrame: Boolean
    ): TorbeRoLegacyDrink {
        // internalName, id, item and category are required and throw NullPointerException when
        // null. A missing legalAge, allergens or tax defaults to false, an empty list or 0.0.
        return TorbeRoLegacyDrink(
            internalName = entity.internalName!!,
            id = entity.id!!,
            name = entity.item!!,
            category = torbeRoCategoryMapper.map(entity.category!!),
            description = entity.description,
            legalAge = entity.disclaimerLegalAge ?: false,
            allergens = entity.allergens ?: emptyList(),
            tax = entity.tax ?: 0.0,
            units = drinkUnitMapper.map(entity),
            isAvailableForOrder = isDrinkAvailable(entity, menuOption, isInLegalAgeRestrictedTimeFrame)
        )
    }

    private fun isDrinkAvailable(
        drinkServices: TorbeRoLegacyDrinkContentEntity,
        serviceTimeMenuOptions: TorbeRoLegacyMenuOptionContentEntity?,
        isDrinkServiceTime: Boolean
    ): Boolean {
        if (isDrinkServiceTime && drinkServices.disclaimerLegalAge == true) {
            // within the legal-age restricted time frame a drink that requires
            // legal age confirmation is never in stock
            return false
        } else {
            // Outside the restricted case, the drink is available unless the menu option lists an
            // item whose remoteId equals the drink id. A null menu option or a null list means the
            // drink is available.
            val drink = serviceTimeMenuOptions
                ?.itemsNotAvailable
                ?.find {
                    it.remoteId == drinkServices.id
                }
            return drink == null
        }
    }

}
