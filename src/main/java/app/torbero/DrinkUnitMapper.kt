/*
 * Turns a drink entity into zero to two price units from its first and second name/price pairs,
 * keeping that order and dropping any pair without a usable price.
 */
package app.torbero

import app.torbero.legacy2.TorbeRoLegacyDrinkUnit
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyDrinkContentEntity

class DrinkUnitMapper {

    fun map(entity: TorbeRoLegacyDrinkContentEntity): List<TorbeRoLegacyDrinkUnit> {
        return listOfNotNull(
            createPriceOption(name = entity.priceName1, price = entity.price1),
            createPriceOption(name = entity.priceName2, price = entity.price2)
        )
    }

    private fun createPriceOption(
        name: String?,
        price: Double?
    ): TorbeRoLegacyDrinkUnit? {
        // A null, zero or negative price drops the option, while a null name is kept, so (null,
        // 2.5) still yields a unit.
        if (price == null || price <= 0.0) {
            return null
        }
        return TorbeRoLegacyDrinkUnit(name = name, price = price)
    }

}
