/*
 * Mutable category record whose name, foodOrDrink marker and id all default to null.
 */
package com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model

class TorbeRoLegacyCategoryContentEntity {

    var name: String? = null

    var foodOrDrink: String? = null

    var id: String? = null
}
