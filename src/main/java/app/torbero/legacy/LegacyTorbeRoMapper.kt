/*
 * Turns Contentful delivery entries for a hotel into legacy food-and-beverage entities for one
 * locale. The path starts at mapHotel, which maps two linked menu entries through mapMenu. mapMenu
 * reads the menu-level fields and hands the linked food and drink lists to mapFoods and mapDrinks,
 * which send each item's linked category to mapCategory; the linked exclusion entry goes to
 * mapMenuOption. The mapper keeps no state: each method builds a new entity with apply and assigns
 * fields read by key for the given locale. A missing link or list becomes null rather than an
 * empty collection.
 */
package app.torbero.legacy

import app.remote.RemoteId
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyCategoryContentEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyDrinkContentEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyFoodContentEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyHotelEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyMenuContentEntity
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyMenuOptionContentEntity
import app.torbero.contentful.toAbsoluteUrl
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry

class LegacyTorbeRoMapper {

  /**
   * Builds a category from a linked entry, copying foodOrDrink as the raw string, the localized
   * name and the entry id.
   */
  private fun mapCategory(
    locale: String,
    entry: CDAEntry
  ): TorbeRoLegacyCategoryContentEntity = TorbeRoLegacyCategoryContentEntity().apply {
    foodOrDrink = entry.getField<String>(locale, "foodOrDrink")
    name = entry.getField<String>(locale, "name")
    id = entry.id()
  }

  /**
   * Returns one drink entity per entry, in input order, so an empty list gives an empty list.
   */
  private fun mapDrinks(locale: String, items: List<CDAEntry>): List<TorbeRoLegacyDrinkContentEntity> = items.map {
    TorbeRoLegacyDrinkContentEntity().apply {
      item = it.getField<String>(locale, "item")
      // internalName is read through the single-argument getField, so the locale parameter is not
      // applied to it, unlike the other fields.
      internalName = it.getField<String>("internalName")
      disclaimerLegalAge = it.getField<Boolean>(locale, "disclaimerLegalAge")
      description = it.getField<String>(locale, "description")
      allergens = it.getField<List<String>>(locale, "allergens")
      tax = it.getField<Double>(locale, "tax")
      priceName1 = it.getField<String>(locale, "priceName1")
      price1 = it.getField<Double>(locale, "price1")
      priceName2 = it.getField<String>(locale, "priceName2")
      price2 = it.getField<Double>(locale, "price2")
      val categoryRaw = it.getField<CDAEntry>(locale, "category")
      // The category link is optional, and a missing link leaves category null instead of failing.
      category = categoryRaw?.let { entry -> mapCategory(locale, entry) }
      id = it.id()
    }
  }

  /**
   * Maps the menu's exclusion entry into a name, a disableMenu flag and the ids of items that are
   * not available.
   */
  private fun mapMenuOption(
    locale: String,
    excludes: CDAEntry
  ): TorbeRoLegacyMenuOptionContentEntity = TorbeRoLegacyMenuOptionContentEntity().apply {
    name = excludes.getField<String>(locale, "name")
    disableMenu = excludes.getField<Boolean>(locale, "disableMenu")
    // Only the ids of the linked entries are kept, each wrapped in a RemoteId, and a missing list
    // stays null.
    itemsNotAvailable = excludes.getField<List<CDAEntry>>(locale, "itemsNotAvailable")?.map { notAvailableItem ->
      RemoteId(notAvailableItem.id())
    }
  }

  /**
   * Mirrors mapDrinks but with a single price, plus the type list and supplement fields.
   */
  private fun mapFoods(locale: String, items: List<CDAEntry>): List<TorbeRoLegacyFoodContentEntity> = items.map {
    TorbeRoLegacyFoodContentEntity().apply {
      internalName = it.getField<String>("internalName")
      item = it.getField<String>(locale, "item")
      type = it.getField<List<String>>(locale, "type")
      description = it.getField<String>(locale, "description")
      allergens = it.getField<List<String>>(locale, "allergens")
      supplement = it.getField<String>(locale, "supplement")
      tax = it.getField<Double>(locale, "tax")
      price = it.getField<Double>(locale, "price")
      val categoryRaw = it.getField<CDAEntry>(locale, "category")
      category = categoryRaw?.let { entry -> mapCategory(locale, entry) }
      id = it.id()
    }
  }

  /**
   * Each linked list or entry is mapped only when present, so foodItems, drinkItems,
   * excludeFromMenu and outletImage may be null.
   */
  private fun mapMenu(
    locale: String,
    entry: CDAEntry
  ): TorbeRoLegacyMenuContentEntity = TorbeRoLegacyMenuContentEntity().apply {
    val foodItemsRaw = entry.getField<List<CDAEntry>>(locale, "foodItems")
    foodItems = foodItemsRaw?.let { mapFoods(locale, it) }

    val drinkItemsRaw = entry.getField<List<CDAEntry>>(locale, "drinkItems")
    drinkItems = drinkItemsRaw?.let { mapDrinks(locale, it) }

    pricesIncludeTax = entry.getField<Boolean>(locale, "pricesIncludeTax")

    bottomHighlightSubtitle = entry.getField<String>(locale, "bottomHighlightSubtitle")
    bottomHighlightTitle = entry.getField<String>(locale, "bottomHighlightTitle")
    legalDrinkingAge = entry.getField<Number>(locale, "legalDrinkingAge").toDouble().toInt()

    torbeRoPickupInfo = entry.getField<String>(locale, "torbeRoPickupInfo")
    torbeRoRoomServiceInfo = entry.getField<String>(locale, "torbeRoRoomServiceInfo")
    torbeRoTableServiceInfo = entry.getField<String>(locale, "torbeRoTableServiceInfo")

    orderApiUrl = entry.getField<String>(locale, "orderApiUrl")
    orderOptions = entry.getField<List<String>>(locale, "orderOptions")

    val excludeFromMenuRaw = entry.getField<CDAEntry>(locale, "excludeFromMenu")
    excludeFromMenu = excludeFromMenuRaw?.let { mapMenuOption(locale, it) }
    drinkSaleRestrictionLegalAgeStartTime = entry.getField<String>(locale, "drinkSaleRestrictionLegalAgeStartTime")
    drinkSaleRestrictionWindowEndTime = entry.getField<String>(locale, "drinkSaleRestrictionWindowEndTime")
    addCommentsTitle = entry.getField<String>(locale, "addCommentsTitle")

    servingStartTime = entry.getField<String>(locale, "servingStartTime")
    servingEndTime = entry.getField<String>(locale, "servingEndTime")

    outletTitle = entry.getField<String>(locale, "outletTitle")
    outletSubtitle = entry.getField<String>(locale, "outletSubtitle")
    val outletImageRaw = entry.getField<CDAAsset>(locale, "outletImage")
    // The linked asset is stored as an absolute URL string built by assetUrl, not as the asset
    // itself.
    outletImage = outletImageRaw?.let { assetUrl(it) }
  }

  /**
   * Delegates to the toAbsoluteUrl extension and is public, so callers can resolve other assets
   * the same way.
   */
  fun assetUrl(asset: CDAAsset): String = asset.toAbsoluteUrl()

  /**
   * Maps the order menu and the fbCloudm menu independently, so either one can be null on its own.
   */
  fun mapHotel(hotelEntry: CDAEntry, locale: String): TorbeRoLegacyHotelEntity? {
    val fbOrderMenuRaw = hotelEntry.getField<CDAEntry>(locale, "fbOrderMenu")
    val order = fbOrderMenuRaw?.let { mapMenu(locale, it) }

    val fbCloudmRaw = hotelEntry.getField<CDAEntry>(locale, "fbCloudm")
    val cloudm = fbCloudmRaw?.let { mapMenu(locale, it) }

    // The hotel code is checked after both menus are mapped; if it is missing, the whole result is
    // null and the mapped menus are dropped.
    val hotelCode = hotelEntry.getField<String>(locale, "code") ?: return null

    return TorbeRoLegacyHotelEntity(hotelCode, order, cloudm)
  }
}
