/*
 * Mutable menu record with every property nullable and null by default. It nests an exclusion
 * option record plus lists of food and drink records, so one instance carries a whole menu tree.
 */
package com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model

class TorbeRoLegacyMenuContentEntity {

    var bottomHighlightSubtitle: String? = null

    var bottomHighlightTitle: String? = null

    var addCommentsTitle: String? = null

    var orderOptions: List<String>? = null

    var orderApiUrl: String? = null

    /**
     * Serving and restriction times are kept as plain strings, and no time format is parsed or
     * checked here.
     */
    var servingEndTime: String? = null

    var servingStartTime: String? = null

    var drinkSaleRestrictionLegalAgeStartTime: String? = null

    var drinkSaleRestrictionWindowEndTime: String? = null

    var pricesIncludeTax: Boolean? = null

    var excludeFromMenu: TorbeRoLegacyMenuOptionContentEntity? = null

    var outletImage: String? = null

    var outletSubtitle: String? = null

    var outletTitle: String? = null

    var torbeRoPickupInfo: String? = null

    var torbeRoRoomServiceInfo: String? = null

    var torbeRoTableServiceInfo: String? = null

    var legalDrinkingAge: Int? = null

    var foodItems: List<TorbeRoLegacyFoodContentEntity>? = null

    var drinkItems: List<TorbeRoLegacyDrinkContentEntity>? = null
}
