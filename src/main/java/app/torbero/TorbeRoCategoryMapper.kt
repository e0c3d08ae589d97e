/*
 * Copies a category entity's id and name into the domain category. A null id or name throws
 * NullPointerException.
 */
package app.torbero

import app.torbero.legacy2.TorbeRoLegacyCategory
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyCategoryContentEntity

class TorbeRoCategoryMapper {

    fun map(entity: TorbeRoLegacyCategoryContentEntity): TorbeRoLegacyCategory = TorbeRoLegacyCategory(
        id = entity.id!!,
        name = entity.name!!
    )

}
