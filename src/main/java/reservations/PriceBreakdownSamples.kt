/*
 * Builds one fixed sample price breakdown for a reservation balance box, with hard-coded dollar
 * amounts and labels. createBreakdown assembles its rows through two private helpers:
 * createBalanceListItem wraps a price string and its text description in a row, and
 * createBalanceListSection groups a header row with item rows. The result holds two sections, then
 * standalone rows, a placeholder, a pending row and a bold total, in that order.
 */
package reservations

import app.checkout.display.BalanceListItem
import app.checkout.display.ReservationBalanceBoxDisplay

object PriceBreakdownSamples {

    fun createBreakdown(): ReservationBalanceBoxDisplay {
        // Prices are plain number strings so each can feed both the shown price and the
        // description. In "$$price1" the first dollar sign is literal and the second starts the
        // template, giving "$174", while "$price1 dollar" gives "174 dollar".
        val price1 = "174"
        val price2 = "10"
        val price3 = "0"

        val priceStay = createBalanceListItem("$$price1", "$price1 dollar", "stay", null)

        val lateCheckOutSectionItem = createBalanceListItem(
                "$$price3", "$price3 dollar", "late check out", null)
        val bellaLixSectionItem = createBalanceListItem("$$price3", "$price3 dollar", "free drink", null)
        val changeFeeSectionItem = createBalanceListItem("$$price3", "$price3 dollar", "change fee", null)

        val priceBreakfast = createBalanceListItem("$$price1", "$price1 dollar", "breakfast with an very long name super extreme taste and juicy af!", null)
        // The stay section lists the breakfast row first, followed by the three zero-price rows in
        // this order.
        val breakfastInSections =
                listOf(priceBreakfast, lateCheckOutSectionItem, bellaLixSectionItem,
                        changeFeeSectionItem)

        val sectionStay = createBalanceListSection(priceStay, null, breakfastInSections)

        val priceExtras = createBalanceListItem("$$price2", "$price2 dollar", "extras", null)

        val extras = listOf(
                createBalanceListItem("$$price2", "$price2 dollar", "breakfast with an very long name super nice tastyness!", null)
        )

        val sectionExtras = createBalanceListSection(priceExtras, null, extras)

        val breakfast = createBalanceListItem("$$price1", "$price1 dollar", "breakfast", null)
        val lateCheckOut = createBalanceListItem("$$price3", "$price3 dollar", "late check out", null)
        val bellaLix = createBalanceListItem("$$price3", "$price3 dollar", "free drink", null)
        // The change fee is written with literal amounts rather than a price variable and shows
        // "$50" in the strikethrough style.
        val changeFee = createBalanceListItem("$50", "50 dollar", "change fee",
                BalanceListItem.PriceStyle.STRIKETHROUGH)
        val alreadyPaid = createBalanceListItem("$348", "348 dollar", "already paid",null)


        val pending = createBalanceListItem("$$price3", "$price3 dollar", "pending", null)

        // The pending row is wrapped in PendingItem rather than placed in the list as a plain
        // ItemRow.
        val pendingItem = BalanceListItem.PendingItem(pending)

        val availablePrice = createBalanceListItem("$$price3", "$price3 dollar", "total",
                BalanceListItem.PriceStyle.BOLD)

        // The display shows entries in this list's order, with Placeholder between the change fee
        // and already paid rows.
        return ReservationBalanceBoxDisplay(
                "price breakdown",
                listOf(
                        sectionStay,
                        sectionExtras,
                        breakfast,
                        lateCheckOut,
                        bellaLix,
                        changeFee,
                        BalanceListItem.Placeholder,
                        alreadyPaid,
                        pendingItem,
                        availablePrice
                )
        )
    }

    // Without a style the row keeps its default style
    private fun createBalanceListItem(price: String, description: String, name: String, style:
    BalanceListItem.PriceStyle?): BalanceListItem.ItemRow {
        val balancePrice = BalanceListItem.Price(
                price,
                description
        )
        return if (style == null) {
            BalanceListItem.ItemRow(balancePrice, name)
        } else {
            BalanceListItem.ItemRow(balancePrice, name, style)
        }
    }

    private fun createBalanceListSection(
            headerRow: BalanceListItem.ItemRow,
            customText: String?,
            itemRows:
            List<BalanceListItem.ItemRow>
    ): BalanceListItem.Section {
        // A null customText is stored as an empty string, so every section built here gets "".
        return BalanceListItem.Section(
                headerRow,
                customText ?: "",
                itemRows
        )
    }

}
