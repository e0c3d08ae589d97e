/*
 * Builds a TorbeRoOrder for a confirmed order from the hotel details, the menu with the guest's
 * selections, and the chosen service and payment. map first turns menuWithOrders into food and
 * drink lines through the two injected line mappers. It then sorts those lines and converts each
 * one into a display item priced in the hotel's currency. The unsorted lines feed two sums, one
 * over each breakdown's total and one over its price, and the order time is the injected clock
 * shifted into the hotel city's time zone.
 */
package app.torbero.confirmorder2

import app.factories.GetTime
import app.fnb.sorting.MenuOrderSorter
import app.torbero.legacy2.TorbeRoLegacyMenu
import app.torbero.legacy2.ServiceType
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.torbero.legacy4.ServiceType as TorbeRoParamServiceType
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.pricing.PriceBreakdown
import pricing.PriceCurrencyMapper
import torbero.confirm.display.TorbeRoConfirmOrderDrinkLine
import torbero.confirm.display.TorbeRoConfirmOrderFoodLine
import java.time.ZoneId
import java.time.ZonedDateTime
import order.TorbeRoOrder
import order.TorbeRoOrderItem
import order.ItemType
import order.PaymentType

class TorbeRoConfirmOrderRequestMapper(
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val lineSorter: MenuOrderSorter,
    private val foodLineMapper: VariantOrderMapper,
    private val getTime: GetTime,
    private val drinkLineMapper: ItemOrderMapper,
) {
    /**
     * Adds the selected value over all food lines, then over all drink lines. For example, food
     * totals of 10.0 and 5.5 plus a drink total of 3.0 give 18.5 with ItemValueSelector, and empty
     * lists give 0.0.
     */
    private fun sumAmounts(
        food: List<TorbeRoConfirmOrderFoodLine>,
        drinks: List<TorbeRoConfirmOrderDrinkLine>,
        fn: (PriceBreakdown) -> Double
    ): Double {
        return (food.sumOf { fn(it.totalPrice) } + drinks.sumOf(
            { fn(it.totalPrice) }
        ))
    }

    private fun formatPrice(
        hotel: HotelDetails,
        menu: TorbeRoLegacyMenu,
        price: Double
    ): String? {
        // When the menu's prices already include tax, this returns null, so the order carries no
        // separate without-tax price.
        return if (menu.priceIncludedTax) {
            null
        } else {
            priceCurrencyMapper.format(price, hotel.currencyCode)
        }
    }

    /**
     * Takes the clock's instant and expresses it in the hotel city's zone, so 10:00 UTC becomes
     * 12:00 in a zone at UTC+2; ZoneId.of throws if the stored zone id is invalid.
     */
    private suspend fun getZonedHotelTime(hotel: Hotel): ZonedDateTime = getTime.getTime()
        .withZoneSameInstant(ZoneId.of(hotel.city.timeZone))

    /**
     * A drink item never carries a supplement, and both of its prices are formatted from the
     * breakdowns' price values rather than their totals.
     */
    private fun mapDrinkLine(
        hotel: HotelDetails,
        line: TorbeRoConfirmOrderDrinkLine
    ): TorbeRoOrderItem = TorbeRoOrderItem(
        quantity = line.order.amount,
        // The unit, when present, is appended to the drink name
        name = line.order.unit?.let { "${line.drink.name} $it" } ?: line.drink.name,
        internalName = line.order.internalName,
        price = priceCurrencyMapper.format(line.pricePerItem.price, hotel.currencyCode),
        totalPrice = priceCurrencyMapper.format(line.totalPrice.price, hotel.currencyCode),
        supplement = null,
        type = ItemType.DRINK
    )

    /**
     * The supplement text is kept only when the order flag is exactly true, so a null flag drops
     * it just as false does.
     */
    private fun mapFoodLine(
        hotel: HotelDetails,
        line: TorbeRoConfirmOrderFoodLine
    ): TorbeRoOrderItem = TorbeRoOrderItem(
        quantity = line.order.amount,
        name = line.food.name,
        internalName = line.order.internalName,
        price = priceCurrencyMapper.format(line.pricePerItem.price, hotel.currencyCode),
        totalPrice = priceCurrencyMapper.format(line.totalPrice.price, hotel.currencyCode),
        supplement = if (line.order.supplements == true) line.food.supplement else null,
        type = ItemType.FOOD
    )

    /**
     * Returns the menu's info text for the given service type, and that text becomes the order's
     * orderInfo.
     */
    private fun getServiceLabel(
        type: ServiceType,
        menu: TorbeRoLegacyMenu,
    ) = when (type) {
        ServiceType.ROOM_SERVICE -> menu.torbeRoRoomServiceInfo
        ServiceType.TABLE_SERVICE -> menu.torbeRoTableServiceInfo
        ServiceType.PICKUP_SERVICE -> menu.torbeRoPickupInfo
    }

    suspend fun map(
        hotelDetails: HotelDetails,
        roomNumberInput: String,
        menuWithOrders: TorbeRoLegacyMenuWithOrder,
        comment: String,
        menu: TorbeRoLegacyMenu,
        orderOption: TorbeRoParamServiceType,
        serviceType: ServiceType,
        payment: PaymentType
    ): TorbeRoOrder {
        val foodLines = foodLineMapper.map(menuWithOrders)
        val drinkLines = drinkLineMapper.map(menuWithOrders)

        // Food lines are ordered by section and drinks by item, and in the final item list all
        // food comes before all drinks.
        val sortedFoodLines =
            lineSorter.sortSections(menuWithOrders.menu, foodLines).map { mapFoodLine(hotelDetails, it) }
        val sortedDrinkLines =
            lineSorter.sortItems(menuWithOrders.menu, drinkLines).map { mapDrinkLine(hotelDetails, it) }

        // The unsorted lines are used for both sums, since the order of lines does not change a
        // sum.
        val sumPrice = sumAmounts(
            foodLines,
            drinkLines,
            ItemValueSelector
        )
        val sumPriceTax = sumAmounts(
            foodLines,
            drinkLines,
            ItemAltValueSelector
        )

        // A room number carried by a RoomServiceType parameter overrides the typed input; the
        // table number is set only for TableServiceType and is null otherwise.
        return TorbeRoOrder(
            hotelCode = hotelDetails.hotel.hotelCode,
            hotelName = hotelDetails.hotel.hotelName,
            timeZone = hotelDetails.hotel.city.timeZone,
            time = getZonedHotelTime(hotelDetails.hotel),
            price = sumPrice,
            formattedPrice = priceCurrencyMapper.format(sumPrice, hotelDetails.currencyCode),
            formattedPriceWithoutTax = formatPrice(hotelDetails, menuWithOrders.menu, sumPriceTax),
            items = sortedFoodLines + sortedDrinkLines,
            comment = comment,
            orderInfo = getServiceLabel(serviceType, menu),
            type = serviceType,
            roomNumber = when (orderOption) {
                is TorbeRoParamServiceType.RoomServiceType -> orderOption.roomNumber
                else -> roomNumberInput
            },
            tableNumber =
                when (orderOption) {
                    is TorbeRoParamServiceType.TableServiceType -> orderOption.tableNumber
                    else -> null
                },
            payment = payment,
            outlet = menu.outletTitle,
            currencyCode = hotelDetails.currencyCode,
        )
    }
}
