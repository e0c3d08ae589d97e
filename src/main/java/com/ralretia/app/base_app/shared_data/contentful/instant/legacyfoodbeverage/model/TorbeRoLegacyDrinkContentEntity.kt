/*
 * Mutable drink record whose properties are all nullable and null by default, so an instance built
 * with no arguments can be filled in field by field.
 */
package com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model

class TorbeRoLegacyDrinkContentEntity {

    var id: String? = null

    var item: String? = null

    /**
     * Holds a nested category object, not a category id, and may be null.
     */
    var category: TorbeRoLegacyCategoryContentEntity? = null

    var internalName: String? = null

    var description: String? = null

    var priceName1: String? = null

    var price1: Double? = null

    var priceName2: String? = null

    var price2: Double? = null

    var allergens: List<String>? = null

    var tax: Double? = null

    var disclaimerLegalAge: Boolean? = null
}
