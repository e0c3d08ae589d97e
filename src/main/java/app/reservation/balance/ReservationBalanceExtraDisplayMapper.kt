/*
 * Builds the extras section of an open-balance list: a header row with a translated title and the
 * rounded sum of all item prices, then one row per item. Prices use the given currency when there
 * is one, otherwise the raw float.
 */
package app.reservation.balance

import app.checkin4.ReservationDetailedPrice
import app.checkout.display.BalanceListItem
import app.common.extension.sumRoundedFloat
import pricing.PriceCurrencyMapper
import app.translate.Translate

class ReservationBalanceExtraDisplayMapper(
  private val currencyMapper: PriceCurrencyMapper,
  private val translate: Translate
) {

  /**
   * Example: "Parking" with quantity 3 gives "Parking (x3)"; a quantity of 1 or less leaves the
   * text unchanged.
   */
  private fun String.appendQuantityIfGreaterThanOne(quantity: Int): String =
    if (quantity > 1) "%s (x%d)".format(this, quantity) else this

  /**
   * With a null currency both fields fall back to the float's toString, so 12.5 gives "12.5";
   * otherwise the accessible text is the number followed by the currency symbol.
   */
  private fun Float.toPriceDisplay(currency: String?): BalanceListItem.Price = BalanceListItem.Price(
    value = currency?.let { currencyMapper.format(toDouble(), it) } ?: toString(),
    accessibleValue = currency?.let { "$this ${currencyMapper.currencySymbol(it)}" } ?: toString()
  )

  private fun mapItem(item: ReservationDetailedPrice, currency: String?): BalanceListItem.ItemRow =
    BalanceListItem.ItemRow(
      description = (item.billingGroupName.orEmpty()).appendQuantityIfGreaterThanOne(item.amount),
      price = item.price.toPriceDisplay(currency)
    )

  private suspend fun mapHeader(items: List<ReservationDetailedPrice>, currency: String?): BalanceListItem.ItemRow =
    BalanceListItem.ItemRow(
      price = items.map { it.price }.sumRoundedFloat(2).toPriceDisplay(currency),
      description = translate.translate("open_balance.info.extras_section")
    )

  suspend fun mapSection(items: List<ReservationDetailedPrice>, currency: String?): BalanceListItem.Section? {
    // An empty list produces no section at all, not an empty one.
    if (items.isEmpty()) return null

    val header = mapHeader(items, currency)
    val itemDisplays = items.map { item ->
      mapItem(item, currency)
    }

    return BalanceListItem.Section(
      items = itemDisplays,
      header = header,
      accessibilityAction = translate.translate("accessibility.open_balance.open_category_action")
    )
  }

  companion object

}
