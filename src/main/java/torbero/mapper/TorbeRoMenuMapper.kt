/*
 * Combines a peltator menu entity with an already mapped TorbeRoMenuSetup to produce a
 * TorbeRoMenu. `map` sends each category through `toCategory`, which maps its items with `toItem`.
 * `toItem` recurses through option sets via `toItems`, so modifiers and frequent requests become
 * full TorbeRoItems built by the same rules. The outlet comes mostly from the menu setup; only
 * `legalDrinkingAge` and `posOutletId` are read from the menu's outlet entity.
 */
package torbero.mapper

import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoAllergenEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoCategoryEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoItemEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoMenuEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoOptionSetEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoOutletEntity
import com.ralretia.app.torbero.data.torbero.peltator.new_model.TorbeRoPriceEntity

import dining.torbero.TorbeRoAllergen
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoOutlet
import dining.torbero.TorbeRoPrice
import dining.torbero.TorbeRoType

//TODO const file
class TorbeRoMenuMapper(private val torbeRoTimeSpanMapper: TimeSpanMapper) {

    private fun toAllergens(allergensEntity: TorbeRoAllergenEntity): TorbeRoAllergen {

        return TorbeRoAllergen(
            contains = allergensEntity.contains,
            mightContain = allergensEntity.mightContain
        )
    }

    /**
     * Grouping levels ["Food","Mains"] give primary "Food" and secondary "Mains", and any further
     * levels are ignored. A category with fewer than two levels returns null and is dropped by
     * `map`. Its items are already mapped by then, because the arguments are evaluated in order.
     */
    private fun toCategory(categoryEntity: TorbeRoCategoryEntity): TorbeRoCategory? {
        return TorbeRoCategory(
            id = categoryEntity.id,
            items = categoryEntity.items.map { item -> toItem(item) },
            name = categoryEntity.name,
            primaryGroupingLevel = categoryEntity.groupingLevels.getOrNull(0) ?: return null,
            secondaryGroupingLevel = categoryEntity.groupingLevels.getOrNull(1) ?: return null,
        )
    }

    /**
     * Missing optional fields get defaults: an empty categoryId and description, a zero price, no
     * traits and one serving. The image is the file URL, or null if any part of that chain is
     * missing.
     */
    private fun toItem(itemEntity: TorbeRoItemEntity): TorbeRoItem {

        // Each option set of type "modifiers" becomes its own list, so `modifiers` is a list of
        // lists. Only the first "frequentRequests" set is used, and it yields one flat list.
        // Option sets of other types are ignored.
        return TorbeRoItem(
            allergens = itemEntity.allergens?.let { allergens ->
                toAllergens(allergens)
            },
            analyticsTitle = itemEntity.analyticsTitle,
            categoryId = itemEntity.categoryId ?: "",
            containsAlcohol = itemEntity.containsAlcohol,
            description = itemEntity.description ?: "",
            type = itemEntity.type.toItemType(),
            name = itemEntity.name,
            modifiers = itemEntity.optionSets?.filter { it.type == "modifiers" }?.map { optionSet ->
                toItems(
                    optionSet
                )
            } ?: emptyList(),
            frequentRequests = itemEntity.optionSets?.firstOrNull { it.type == "frequentRequests" }
                ?.run {
                    // `run` makes the option set the receiver, so `this` here is that set and not
                    // the mapper.
                    toItems(this)
                } ?: emptyList(),
            pluId = itemEntity.pluId,
            price = itemEntity.price?.let { toPrice(it) } ?: TorbeRoPrice.zero(),
            subCategoryId = itemEntity.subCategoryId,
            traits = itemEntity.traits ?: emptyList(),
            kiloCalories = itemEntity.kiloCalories,
            servings = itemEntity.servings ?: 1,
            image = itemEntity.image?.file?.url
        )
    }

    /**
     * Mutually recursive with `toItem`, so the nesting depth of the result follows the option-set
     * depth of the entity tree.
     */
    private fun toItems(optionSet: TorbeRoOptionSetEntity): List<TorbeRoItem> =
        optionSet.items.map { item -> this.toItem(item) }

    private fun toOutlet(
        outletEntity: TorbeRoOutletEntity,
        menuSetup: TorbeRoMenuSetup
    ): TorbeRoOutlet {

        // `availableServices` is rebuilt as a new list with the same service objects.
        return TorbeRoOutlet(
            availableServices = menuSetup.availableServices.map { service -> service },
            highlightSubtitle = menuSetup.highlightSubtitle,
            highlightTitle = menuSetup.highlightTitle,
            outletImageUrl = menuSetup.outletImage,
            legalDrinkingAge = outletEntity.legalDrinkingAge,
            name = menuSetup.identifier.outletName,
            openingTimes = menuSetup.openingTimes,
            posOutletId = outletEntity.posOutletId,
            countryRegulations = menuSetup.countryRegulations,
            servingTypes = menuSetup.servingTypes,
        )
    }

    private fun toPrice(priceEntity: TorbeRoPriceEntity): TorbeRoPrice {

        // The four string amounts are passed by position: salesTax, stateTax, subTotal, total.
        // "12.50" parses to 12.5. An empty or non-numeric string becomes 0.0 instead of throwing.
        return TorbeRoPrice(
            priceEntity.salesTax.toDoubleOrNull() ?: 0.0,
            priceEntity.stateTax.toDoubleOrNull() ?: 0.0,
            priceEntity.subTotal.toDoubleOrNull() ?: 0.0,
            priceEntity.total.toDoubleOrNull() ?: 0.0,
        )
    }

    /**
     * Matches on `TorbeRoType.type`. An unmatched string yields UNKNOWN, and so does a null
     * receiver unless some entry's type is null.
     */
    private fun String?.toItemType(): TorbeRoType {
        TorbeRoType.values().find { it.type == this }?.let { return it }
        return TorbeRoType.UNKNOWN
    }

    /**
     * Categories missing a second grouping level are left out of the menu. The outlet is built
     * from the menu's outlet entity together with `menuSetup`.
     */
    fun map(
        menuEntity: TorbeRoMenuEntity,
        menuSetup: TorbeRoMenuSetup
    ) = TorbeRoMenu(
        categories = menuEntity.categories.mapNotNull { category -> toCategory(category) },
        hotelName = menuEntity.hotelName,
        outlet = toOutlet(menuEntity.outlet, menuSetup),
        pricesIncludeTax = menuEntity.pricesIncludeTax,
    )

    companion object
}
