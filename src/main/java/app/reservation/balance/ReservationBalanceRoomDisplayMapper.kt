/*
 * Builds the room section of an open-balance list from room items and booking taxes. The section
 * has a header row showing the combined total, then one dated row per room item, then any tax rows
 * with a placeholder before and after them. mapSection is the only public entry point. It calls
 * mapHeader, mapDisplay and formatAmount, passing the same currency code to every row.
 */
package app.reservation.balance

import app.checkin4.ReservationDetailedPrice
import app.checkout.display.BalanceListItem
import app.common.extension.sumRoundedFloat
import app.translate.Translate
import pricing.PriceCurrencyMapper
import locale.LocalizedDateTimeFormatter
import java.time.LocalDateTime

class ReservationBalanceRoomDisplayMapper(
    private val currencyMapper: PriceCurrencyMapper,
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {

    private suspend fun formatDate(date: LocalDateTime): String {
        val formatter = localizedDateTimeFormatter.ofPattern("EEE, d MMM")
        return date.format(formatter)
    }

    private fun formatAmount(price: Float, currencyCode: String?): BalanceListItem.Price {
        // With a null currency code, the visible value falls back to the raw Float's toString, so
        // no currency formatting is applied.
        val value = currencyCode?.let { currencyMapper.format(price.toDouble(), it) } ?: price.toString()
        // The spoken form puts the raw float before the symbol. For example, a price of 12.5 gives
        // "12.5 " followed by whatever symbol the mapper returns for the code.
        val valueSpoken = currencyCode?.let { "$price ${currencyMapper.currencySymbol(it)}" } ?: price.toString()
        return BalanceListItem.Price(
            value = value,
            accessibleValue = valueSpoken
        )
    }

    private suspend fun mapDisplay(item: ReservationDetailedPrice, currencyCode: String?): BalanceListItem {
        val amount = formatAmount(item.price, currencyCode)
        val date = formatDate(item.date)
        return BalanceListItem.ItemRow(
            price = amount,
            description = date,
        )
    }

    private suspend fun mapHeader(
        items: List<ReservationDetailedPrice>,
        bookingTaxes: List<ReservationDetailedPrice>,
        currencyCode: String?
    ): BalanceListItem.ItemRow {
        // Total of room items and booking taxes, rounded to two decimals
        val totalPrice = (items + bookingTaxes).map { it.price }.sumRoundedFloat(2)
        val amount = formatAmount(totalPrice, currencyCode)
        val description = translate.translate("open_balance.info.room_section")
        return BalanceListItem.ItemRow(
            price = amount,
            description = description,
        )
    }

    suspend fun mapSection(
        items: List<ReservationDetailedPrice>,
        bookingTaxes: List<ReservationDetailedPrice>,
        currencyCode: String?
    ): BalanceListItem.Section? {
        // If there are no room items, the whole section is dropped, including any booking taxes
        // passed in.
        if (items.isEmpty()) return null

        val header = mapHeader(items, bookingTaxes, currencyCode)
        // Room rows keep the input order and use the item date as their description.
        val displayedItems = items.map { mapDisplay(it, currencyCode) }
        val expandedItems = displayedItems.toMutableList()
        // Tax rows are described by billingGroupName rather than by date, with an empty string
        // when the name is null.
        if (bookingTaxes.isNotEmpty()) {
            expandedItems.add(BalanceListItem.Placeholder)
            bookingTaxes.forEach { item ->
                expandedItems.add(BalanceListItem.ItemRow(
                    price = formatAmount(item.price, currencyCode),
                    description = item.billingGroupName ?: ""
                ))
            }
            expandedItems.add(BalanceListItem.Placeholder)
        }

        // The accessibility action label is translated once and attached to the section, not to
        // each row.
        val context = translate.translate("accessibility.open_balance.open_category_action")

        return BalanceListItem.Section(
            header = header,
            accessibilityAction = context,
            items = expandedItems
        )
    }

    companion object
}
