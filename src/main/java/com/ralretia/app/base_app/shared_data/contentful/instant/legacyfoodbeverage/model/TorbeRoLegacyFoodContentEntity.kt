/*
 * Mutable food record whose properties are all nullable and start as null, holding a single price
 * where the drink record holds two.
 */
package com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model

class TorbeRoLegacyFoodContentEntity {

    var id: String? = null

    var category: TorbeRoLegacyCategoryContentEntity? = null

    /**
     * A list, so one item may carry several type values.
     */
    var type: List<String>? = null

    var internalName: String? = null

    var item: String? = null

    var description: String? = null

    var supplement: String? = null

    var tax: Double? = null

    var allergens: List<String>? = null

    var price: Double? = null
}
