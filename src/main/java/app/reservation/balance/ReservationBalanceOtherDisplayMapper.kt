/*
 * Builds the "other" part of a reservation's open-balance display from detailed price items.
 * mapSection is the entry point: it makes a header row with the rounded total and a translated
 * label, then a date row for each day followed by that day's item rows. The header and item rows
 * share formatPrice, which produces both a visible and an accessible price string. Empty input
 * yields no section.
 */
package app.reservation.balance

import app.checkin4.ReservationDetailedPrice
import app.checkout.display.BalanceListItem
import app.common.extension.sumRoundedFloat
import pricing.PriceCurrencyMapper
import app.translate.Translate
import java.time.LocalDateTime
import locale.LocalizedDateTimeFormatter

class ReservationBalanceOtherDisplayMapper(
    private val currencyMapper: PriceCurrencyMapper,
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {
    /**
     * Only quantities above one are shown, e.g. "Breakfast" with amount 3 becomes "Breakfast
     * (x3)"; amount 1, 0 or negative leaves the title as is.
     */
    private fun withQuantity(title: String, amount: Int) = when {
        amount > 1 -> String.format("%s (x%d)", title, amount)
        else -> title
    }

    private suspend fun formatDate(date: LocalDateTime): String {
        val formatter = localizedDateTimeFormatter.ofPattern("EEE, d MMM")
        return date.format(formatter)
    }

    private fun formatPrice(price: Float, currencyCode: String?): BalanceListItem.Price {
        // Without a currency code, both the visible and the accessible value fall back to the raw
        // float text, e.g. "12.5".
        val value = currencyCode?.let {
            currencyMapper.format(price.toDouble(), currencyCode)
        } ?: price.toString()

        // The accessible text pairs the unformatted number with the currency symbol, e.g. "12.5"
        // plus the symbol.
        val accessibleValue = currencyCode?.let {
            "$price ${currencyMapper.currencySymbol(it)}"
        } ?: price.toString()

        return BalanceListItem.Price(value, accessibleValue)
    }

    private fun mapItem(
        item: ReservationDetailedPrice,
        currencyCode: String?
    ) = BalanceListItem.ItemRow(
        price = formatPrice(item.price, currencyCode),
        description = withQuantity(
            title = item.description ?: "",
            amount = item.amount,
        ),
    )

    private suspend fun mapHeader(
        items: List<ReservationDetailedPrice>,
        currencyCode: String?
    ): BalanceListItem.ItemRow {
        // The total is summed and rounded to two decimals before formatting.
        val price = formatPrice(items.map { it.price }.sumRoundedFloat(2), currencyCode)
        val text = translate.translate("open_balance.info.other_section")
        return BalanceListItem.ItemRow(price, text)
    }

    suspend fun mapSection(
        items: List<ReservationDetailedPrice>,
        currencyCode: String?,
    ): BalanceListItem.Section? {
        // Returning null lets the caller leave the section out, rather than show a header with a
        // zero total.
        if (items.isEmpty()) {
            return null
        }

        val header = mapHeader(items, currencyCode)
        val rows = mutableListOf<BalanceListItem>()
        // One date row per day, followed by that day's items
        items.groupBy { it.date.dayOfYear }
            .forEach { (_, group) ->
                val date = group.first().date
                // Each day's label comes from its group's first item; groups follow the order in
                // which their day first appears in items.
                rows.add(BalanceListItem.DateItem(formatDate(date)))
                rows.addAll(group.map { mapItem(it, currencyCode) })
            }
        val accessibilityAction = translate.translate("accessibility.open_balance.open_category_action")
        return BalanceListItem.Section(header, accessibilityAction, rows)
    }

    companion object
}
