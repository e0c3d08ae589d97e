/*
 * Builds the confirm-order screen model from the reservation menu, the menu with its orders, the
 * chosen order option and the available payments. Food and drink lines come from the injected
 * mappers and are ordered by the sorter against the menu. They are then turned into titled, priced
 * display lines, with food before drinks. The same two line lists feed the item count, the summed
 * total and pre-tax figures, and the drinking-age check. Header, count title and consent text come
 * from translation keys with placeholders, and every price is formatted with the hotel's currency
 * code.
 */
package app.torbero.confirmorder2

import pricing.PriceCurrencyMapper
import app.fnb.sorting.MenuOrderSorter
import app.torbero.legacy2.TorbeRoLegacyMenu
import app.torbero.legacy2.ServiceType as ServiceOptionType
import app.torbero.legacy2.selectOrderMenu
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import app.torbero.legacy4.ServiceType as OrderOption
import app.hotel4.HotelDetails
import app.pricing.PriceBreakdown
import app.translation.InstantTranslate
import torbero.confirm.display.TorbeRoConfirmOrderDisplay
import torbero.confirm.display.TorbeRoConfirmOrderDrinkLine
import torbero.confirm.display.TorbeRoConfirmOrderFoodLine
import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay
import order.PaymentType

class ConfirmOrderDisplayMapper(
    private val lineSorter: MenuOrderSorter,
    private val foodLineMapper: VariantOrderMapper,
    private val drinkLineMapper: ItemOrderMapper,

    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val paymentDisplayMapper: TorbeRoConfirmOrderPaymentDisplayMapper,

    private val translate: InstantTranslate,
) {

    /**
     * Reads the hotel once and reuses the sorted line lists for lines, counts and sums, so display
     * order and totals always come from the same lines.
     */
    suspend fun map(
        orderOption: OrderOption,
        serviceType: ServiceOptionType,
        reservationMenu: TorbeRoLegacyReservationMenu,
        menuWithOrders: TorbeRoLegacyMenuWithOrder,
        payments: List<PaymentType>,
        selectedPayment: PaymentType,
    ): TorbeRoConfirmOrderDisplay {
        val hotel = reservationMenu.menuInfo.hotelDetails

        // Food lines are ordered by sections and drinks by items, each against the same menu.
        val allFoodLines = lineSorter.sortSections(menuWithOrders.menu, foodLineMapper.map(menuWithOrders))
        val allDrinkLines = lineSorter.sortItems(menuWithOrders.menu, drinkLineMapper.map(menuWithOrders))

        // Counts units, not lines: food amounts 1 and 3 plus a drink amount of 2 give 6, which
        // selects the plural title.
        val allItemsCount = allFoodLines.sumOf { it.order.amount } + allDrinkLines.sumOf { it.order.amount }

        // Total uses each breakdown's total and the pre-tax line uses its price, both summed over
        // food then drinks.
        val sumOfTotals = sumPrices(allFoodLines, allDrinkLines) { it.total }
        val sumOfPrices = sumPrices(allFoodLines, allDrinkLines) { it.price }

        return TorbeRoConfirmOrderDisplay(
            orderOptionTitle = orderListHeader(orderOption).orEmpty(),
            itemCountTitle = itemCountTitle(allItemsCount),
            lines = allFoodLines.map { foodLineDisplay(hotel, it) } +
                    allDrinkLines.map { drinkLineDisplay(hotel, it) },
            total = priceCurrencyMapper.format(sumOfTotals, hotel.currencyCode),
            totalExclTax = formatPriceOrNull(hotel, menuWithOrders.menu, sumOfPrices),
            payment = paymentDisplayMapper.map(payments, selectedPayment, serviceType),
            ageDisclaimer = drinkingAgeConsentText(menuWithOrders.menu, allDrinkLines),
            showRoomNumberInput = isPickupOrTableService(serviceType, reservationMenu),
            orderCommentLabel = reservationMenu.menuInfo.selectOrderMenu()?.orderCommentLabel.orEmpty(),
            hotelName = hotel.hotel.name,
            outlet = reservationMenu.menuInfo.selectOrderMenu()?.outletTitle.orEmpty(),
        )
    }

    /**
     * The supplement subtitle shows only when supplements is exactly true, so null hides it like
     * false. The price shown is the breakdown's price, not its total.
     */
    private fun foodLineDisplay(
        hotel: HotelDetails,
        line: TorbeRoConfirmOrderFoodLine
    ) = TorbeRoConfirmOrderLineDisplay(
        title = "${line.food.name} ${formatQuantity(line.order.amount)}",
        subtitle = line.food.supplement.takeIf { line.order.supplements == true },
        price = priceCurrencyMapper.format(line.totalPrice.price, hotel.currencyCode)
    )

    private fun drinkLineDisplay(
        hotel: HotelDetails,
        line: TorbeRoConfirmOrderDrinkLine
    ): TorbeRoConfirmOrderLineDisplay {
        val price = priceCurrencyMapper.format(line.totalPrice.price, hotel.currencyCode)
        val qty = formatQuantity(line.order.amount)

        // With a unit the title reads name, unit, quantity; without one it reads name and quantity
        // only.
        return if (line.order.unit == null) {
            TorbeRoConfirmOrderLineDisplay(
                title = "${line.drink.name} $qty",
                subtitle = null,
                price = price
            )
        } else {
            TorbeRoConfirmOrderLineDisplay(
                title = "${line.drink.name} ${line.order.unit} $qty",
                subtitle = null,
                price = price
            )
        }
    }

    /**
     * Returns consent text when at least one drink is flagged legalAge, with [AGE] replaced by the
     * menu's legal drinking age. It returns null when the list is empty or no drink is flagged.
     */
    private suspend fun drinkingAgeConsentText(menu: TorbeRoLegacyMenu, drinkLines: List<TorbeRoConfirmOrderDrinkLine>): String? =
        if (drinkLines.any { it.drink.legalAge }) {
            translate(
                "callelio.order_confirm.drinking_age_consent",
                "[AGE]" to menu.legalDrinkingAge.toString()
            )
        } else {
            null
        }

    /**
     * The pre-tax line is hidden (null) when menu prices already include tax; otherwise the summed
     * prices are formatted.
     */
    private fun formatPriceOrNull(hotel: HotelDetails, menu: TorbeRoLegacyMenu, price: Double): String? =
        if (menu.priceIncludedTax) {
            null
        } else {
            priceCurrencyMapper.format(price, hotel.currencyCode)
        }

    /**
     * Room and table headers fill in their number placeholder, pickup has no placeholder, and
     * NoServiceType yields no header.
     */
    private suspend fun orderListHeader(orderOption: OrderOption): String? = when (orderOption) {
        is OrderOption.RoomServiceType -> translate(
            "callelio.order_confirm.order_list.header.room",
            "[ROOM_NUMBER]" to orderOption.roomNumber
        )
        is OrderOption.TableServiceType -> translate(
            "callelio.order_confirm.order_list.header.table",
            "[TABLE_NUMBER]" to orderOption.tableNumber
        )
        OrderOption.PickupServiceType -> translate(
            "callelio.order_confirm.order_list.header.pickup",
        )
        OrderOption.NoServiceType -> null
    }

    /**
     * An amount of 1, 0 or below gives an empty suffix, leaving a trailing space in titles; 3
     * gives "x3".
     */
    private fun formatQuantity(count: Int) =
        if (count > 1) "x$count" else ""

    /**
     * Only exactly 1 picks the singular key, so 0 items uses the plural key with [ITEMS] set to
     * "0".
     */
    private suspend fun itemCountTitle(items: Int) =
        translate(
            "callelio.order_confirm.order_list.item_count.title.${if (items == 1) "singular" else "plural"}",
            "[ITEMS]" to items.toString()
        )

    /**
     * True only for pickup or table service when reservationInHouse is not true, so null counts as
     * not in house.
     */
    private fun isPickupOrTableService(serviceType: ServiceOptionType, reservationMenu: TorbeRoLegacyReservationMenu) =
        serviceType.let { it == ServiceOptionType.PICKUP_SERVICE || it == ServiceOptionType.TABLE_SERVICE } &&
                reservationMenu.reservationInHouse != true

    /**
     * Applies the selector to each line's PriceBreakdown, adding the food sum and the drink sum.
     */
    private fun sumPrices(
        food: List<TorbeRoConfirmOrderFoodLine>,
        drinks: List<TorbeRoConfirmOrderDrinkLine>,
        fn: (PriceBreakdown) -> Double
    ) = food.sumOf { fn(it.totalPrice) } + drinks.sumOf { fn(it.totalPrice) }

    private companion object
}
