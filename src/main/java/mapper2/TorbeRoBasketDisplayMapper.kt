/*
 * Builds the on-screen basket model from a TorbeRo basket and its menu categories: a title, a list
 * of rows, a total and a tax breakdown. `map` gets subtotal, tax, discount and total from
 * BasketPriceCalculator and formats them with one NumberFormat made from the hotel's currency
 * code. It hands the row list to mapItems. mapItems walks the basket items in reverse order and,
 * for each item, adds a food or drinks header the first time that type appears, then the item row
 * with its extras, then a divider. When a recent order status is given, headers carry a ready or
 * in-progress tag.
 */
package mapper2

import jalvavik.findFrequentRequest
import jalvavik.findModifier
import jalvavik.findProduct
import basketprice.BasketPriceCalculator
import pricing.PriceCurrencyMapper
import app.basket.display.BasketTypeTag
import app.basket.display.TorbeRoBasketDisplay
import app.basket.display.TorbeRoBasketItem as FoodBeverageBasketDisplayItem
import app.basket.display.TorbeRoBasketDivider
import app.basket.display.TorbeRoBasketItemTypeDisplay
import app.basket.display.TorbeRoBasketOrderExtra
import app.basket.display.TorbeRoBasketOrderItemDisplay
import app.basket.display.TorbeRoBasketTaxesDisplay
import app.basket.display.TorbeRoBasketTotalDisplay
import app.common.extension.isNullOrZero
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.TorbeRoType
import dining.torbero.TorbeRoType.BEVERAGE
import dining.torbero.TorbeRoType.FOOD
import dining.torbero.selectAmount
import app.hotel4.HotelDetails
import order.status.OrderStatus
import order.status.OrderStatus.DRINKS_READY
import order.status.OrderStatus.READY
import order.status.isCancelledOrFailed
import briradex.TorbeRoRecentOrderStatus
import app.resources2.Colors
import app.translation.InstantTranslate
import java.text.NumberFormat

class TorbeRoBasketDisplayMapper(
    private val translate: InstantTranslate,
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val priceCalculator: BasketPriceCalculator,
) {
  /**
   * Takes the hotel and outlet menu out of the selected menu info and calls map with no order
   * status, so headers get no tags and the title is the translated text followed by one trailing
   * space.
   */
  suspend fun mapMenuInfo(
      menuInfo: TorbeRoSelectedOutletMenuInfo,
      basket: TorbeRoBasket,
      categories: List<TorbeRoCategory>,
  ): TorbeRoBasketDisplay {
    return map(
        hotel = menuInfo.hotelDetails,
        menuSetup = menuInfo.outletMenu,
        basket = basket,
        categories = categories,
    )
  }

  suspend fun map(
      hotel: HotelDetails,
      menuSetup: TorbeRoMenu,
      basket: TorbeRoBasket,
      categories: List<TorbeRoCategory>,
      orderStatus: TorbeRoRecentOrderStatus? = null,
  ): TorbeRoBasketDisplay {
    // All four calculator calls get the same basket and categories, and their raw values are
    // formatted further down with the same currency formatter.
    val subtotal = priceCalculator.calculateTotalWithoutTax(basket, categories)
    val tax = priceCalculator.calculateTotalTax(basket, categories)
    // The value shown under the state tax label comes from calculateTotalDiscount.
    val stateTax = priceCalculator.calculateTotalDiscount(basket, categories)
    val total = priceCalculator.calculateTotalAmount(basket, categories)
    // Built once here, then shared by the totals, every item row and every extra, so they all use
    // the same currency format.
    val currency = currencyFormat(hotel)
    return TorbeRoBasketDisplay(
        title = translate("fnb.order_overview.basket.title") + " " + (orderStatus?.orderNumber ?: ""),
        listItems = mapItems(
            basketItems = basket.items,
            categories = categories,
            priceFormatter = currency,
            includesTax = menuSetup.pricesIncludeTax,
            orderStatus = orderStatus,
        ),
        totalPrice = TorbeRoBasketTotalDisplay(
            totalPriceLabel = translate("fnb.basket.total"),
            formattedTotalPrice = priceCurrencyMapper.format(total, currency),
            totalPrice = total,
        ),
        taxes = TorbeRoBasketTaxesDisplay(
            subtotalLabel = translate("fnb.basket.subtotal"),
            subtotal = priceCurrencyMapper.format(subtotal, currency),
            salesTaxLabel = translate("fnb.basket.sales_tax"),
            salesTax = priceCurrencyMapper.format(tax, currency),
            stateTaxLabel = translate("fnb.basket.state_tax"),
            stateTax = when {
              // A null or zero amount leaves the state tax text empty instead of printing a
              // formatted zero.
              stateTax.isNullOrZero() -> ""
              else -> priceCurrencyMapper.format(stateTax, currency)
            },
        ),
    )
  }

  private suspend fun mapItems(
      basketItems: List<TorbeRoBasketItem>,
      categories: List<TorbeRoCategory>,
      priceFormatter: NumberFormat,
      includesTax: Boolean,
      orderStatus: TorbeRoRecentOrderStatus?
  ): List<FoodBeverageBasketDisplayItem> {
    // This list is the result and is also the state that addHeader reads to find which headers
    // already exist, so rows must be added in order as they are built.
    val mappedItems = mutableListOf<FoodBeverageBasketDisplayItem>()
    // Reversed order puts the newest item first. Trace for a basket [food A, drink B, food C]: the
    // rows are Food header, C, divider, Drinks header, B, divider, A, divider. A has no header of
    // its own because the food header already exists.
    basketItems.reversed().forEach { basketItem ->
      val product = categories.findProduct(basketItem.productId) ?: return@forEach
      addHeader(items = mappedItems, product = product, orderStatus = orderStatus)?.let {
        mappedItems.add(it)
      }
      // The extras are the selected modifiers in selection order, then the frequent requests.
      // rawPrice is the base price times the quantity and leaves out the extras, while price is
      // the same amount as formatted text.
      mappedItems.add(
          TorbeRoBasketOrderItemDisplay(
              internalContentfulName = product.analyticsTitle.orEmpty(),
              basketItemId = basketItem.id,
              amount = basketItem.quantity.toString(),
              name = product.name,
              extras = buildModifierItems(
                  basketItem = basketItem,
                  product = product,
                  priceFormatter = priceFormatter,
                  includesTax = includesTax,
              ) + buildSortedModifierItems(
                  basketItem = basketItem,
                  product = product,
                  priceFormatter = priceFormatter,
                  includesTax = includesTax,
              ),
              price = formatLinePrice(
                  price = product.price.selectAmount(includesTax),
                  quantity = basketItem.quantity,
                  priceFormatter = priceFormatter,
              ),
              rawPrice = (product.price.selectAmount(includesTax) * basketItem.quantity),
          )
      )
      // The divider id is built from the basket item id, so each item's divider has its own key.
      mappedItems.add(TorbeRoBasketDivider("divider_" + basketItem.id))
    }
    return mappedItems
  }

  /**
   * Returns the header row or null and never adds it itself; the caller adds it. Each type gets at
   * most one header in the list, and a product of any type other than FOOD or BEVERAGE gets none.
   */
  private suspend fun addHeader(
      items: List<FoodBeverageBasketDisplayItem>,
      product: TorbeRoItem,
      orderStatus: TorbeRoRecentOrderStatus?,
  ): TorbeRoBasketItemTypeDisplay? {
    // Each call scans the whole list built so far, so a header is found no matter how many items
    // follow it.
    val hasBeverageHeader = items.any { it is TorbeRoBasketItemTypeDisplay && it.itemType == BEVERAGE }
    val hasFoodHeader = items.any { it is TorbeRoBasketItemTypeDisplay && it.itemType == FOOD }
    when {
      product.type == BEVERAGE && !hasBeverageHeader -> {
        return TorbeRoBasketItemTypeDisplay(
            type = translate("fnb.basket.drinks.header"),
            itemType = BEVERAGE,
            tag = getBasketTypeTag(
                orderStatus = orderStatus?.orderStatus,
                type = BEVERAGE,
            ),
        )
      }

      product.type == FOOD && !hasFoodHeader -> {
        return TorbeRoBasketItemTypeDisplay(
            type = translate("fnb.basket.food.header"),
            itemType = FOOD,
            tag = getBasketTypeTag(
                orderStatus = orderStatus?.orderStatus,
                type = FOOD,
            )
        )
      }

      else -> {
        return null
      }
    }
  }

  /**
   * Compares the status's `order` rank with a threshold for each type: drinks count as ready from
   * DRINKS_READY, food from READY. Anything below the threshold is in progress. A null status, or
   * a cancelled or failed one, gives no tag, and so does any type other than food or beverage.
   */
  private suspend fun getBasketTypeTag(orderStatus: OrderStatus?, type: TorbeRoType): BasketTypeTag? {
    return when {
      orderStatus == null || orderStatus.isCancelledOrFailed() -> null
      type == BEVERAGE && orderStatus.order >= DRINKS_READY.order -> BasketTypeTag(
          tagText = translate("fnb.status_tag.ready"),
          textColor = Colors.readyTagBorder,
          tagColor = Colors.readyTagBackground,
      )

      type == BEVERAGE && orderStatus.order < DRINKS_READY.order -> BasketTypeTag(
          tagText = translate("fnb.status_tag.in_progress"),
          textColor = Colors.inProgressTagBorder,
          tagColor = Colors.inProgressTagBackground,
      )

      type == FOOD && orderStatus.order >= READY.order -> BasketTypeTag(
          tagText = translate("fnb.status_tag.ready"),
          textColor = Colors.readyTagBorder,
          tagColor = Colors.readyTagBackground,
      )

      type == FOOD && orderStatus.order < READY.order -> BasketTypeTag(
          tagText = translate("fnb.status_tag.in_progress"),
          textColor = Colors.inProgressTagBorder,
          tagColor = Colors.inProgressTagBackground,
      )

      else -> null
    }
  }

  /**
   * Uses only the hotel's currency code, so every price in one basket shares one formatter.
   */
  private fun currencyFormat(hotel: HotelDetails): NumberFormat {
    return priceCurrencyMapper.numberFormat(hotel.currencyCode)
  }

  /**
   * Modifier ids that the product cannot resolve are dropped. The rest keep the order of
   * selectedModifiers.
   */
  private fun buildModifierItems(
      basketItem: TorbeRoBasketItem,
      product: TorbeRoItem,
      priceFormatter: NumberFormat,
      includesTax: Boolean,
  ): List<TorbeRoBasketOrderExtra> {
    return basketItem.selectedModifiers
        .map { modifierId -> product.findModifier(modifierId) }
        .mapNotNull { modifier ->
          modifier?.let {
            buildModifierItem(
                modifier = it,
                quantity = basketItem.quantity,
                priceFormatter = priceFormatter,
                includesTax = includesTax,
            )
          }
        }
  }

  private fun buildSortedModifierItems(
      basketItem: TorbeRoBasketItem,
      product: TorbeRoItem,
      priceFormatter: NumberFormat,
      includesTax: Boolean,
  ): List<TorbeRoBasketOrderExtra> {
    // Sorts the ids in descending natural order before they are resolved. Ids the product cannot
    // find are dropped, and the rest use the same builder as modifiers.
    return basketItem.selectedFrequentRequests.sortedByDescending { it }.map { id ->
      product.findFrequentRequest(id)
    }.mapNotNull { it?.let { buildModifierItem(it, basketItem.quantity, priceFormatter, includesTax) } }
  }

  /**
   * The extra's price is multiplied by the parent item's quantity, so a 0.50 modifier on an item
   * with quantity 3 shows 1.50.
   */
  private fun buildModifierItem(
      modifier: TorbeRoItem,
      quantity: Int,
      priceFormatter: NumberFormat,
      includesTax: Boolean,
  ): TorbeRoBasketOrderExtra {
    return TorbeRoBasketOrderExtra(
        extra = modifier.name,
        extraPrice = formatLinePrice(
            price = modifier.price.selectAmount(includesTax),
            quantity = quantity,
            priceFormatter = priceFormatter,
        ),
    )

  }

  private fun formatLinePrice(
      price: Double,
      quantity: Int,
      priceFormatter: NumberFormat,
  ): String {
    // A price of zero gives an empty string, so free items and extras show no price. Otherwise,
    // for example, a price of 2.5 with quantity 4 formats 10.0.
    if (price == 0.0) return ""
    return priceCurrencyMapper.format(price * quantity, priceFormatter)
  }
}
