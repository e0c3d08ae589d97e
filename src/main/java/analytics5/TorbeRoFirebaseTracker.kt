/*
 * Turns dining-flow actions into analytics events: menu views, order starts, cart changes, order
 * submissions, purchases, screen views and API errors. Map-based events go to
 * firebaseTracker.trackEvent, bundle-based purchase and cart events go to logEvent, and screens go
 * to trackScreen. The two order methods also send one af_purchase event per item to
 * appFlyerEventRepository. Private mappers turn service types, payment methods and outlet
 * availability into the short labels these events share. No field is reassigned after
 * construction, so each call builds its payload from its arguments, the instant-app checker, the
 * injected clock and the availability mapper.
 */
package analytics5

import android.os.Bundle
import app.basket.display.TorbeRoBasketOrderItemDisplay
import app.factories.GetTime
import app.torbero.legacy2.OutletType
import app.torbero.mapper2.OutletAvailabilityMapper
import app.instant3.InstantAppChecker
import app.tracking.ApiErrorTrackingData
import app.analytics5.AnalyticsTracker as AppFlyerEventRepository
import jalvavik.findProduct
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import dining.torbero.getLanguageCode
import navigation.NavigationIds
import order.TorbeRoOrder
import order.ItemType
import orderoverview.TorbeRoOrderStepStepOverviewDisplay as TorbeRoOrderStepOverviewDisplay
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

class TorbeRoFirebaseTracker(
    private val firebaseTracker: AnalyticsTracker,
    private val isInstantApp: InstantAppChecker,
    private val appFlyerEventRepository: AppFlyerEventRepository,
    private val getTime: GetTime,
    private val outletAvailabilityMapper: OutletAvailabilityMapper
) : TorbeRoTracker {

    /**
     * Re-read on every access, so it follows the current instant-app state. It is the screen
     * category in trackScreen and trackScreenView.
     */
    private val from: String
        get() = if (isInstantApp.isInstantApp()) "instant" else "dashboard"

    /**
     * A null payment method maps to an empty string, so the "method" parameter is still sent.
     */
    private fun mapPaymentMethod(type: PaymentMethod?) = when (type) {
        null -> ""
        PaymentMethod.CARD_PAYMENT -> "card"
        PaymentMethod.FOLIO_PAYMENT -> "room"
    }

    /**
     * This is the dining ServiceType, which has no room value, so only table, pickup or empty can
     * come out.
     */
    private fun mapTypeOrder(type: ServiceType?) = when (type) {
        null -> ""
        ServiceType.TABLE_SERVICE -> "table"
        ServiceType.PICKUP_SERVICE -> "pickup"
    }

    /**
     * Handles the legacy ServiceType, which also has room service; trackOrder and trackOrderStart
     * use it.
     */
    private fun mapType(it: app.torbero.legacy2.ServiceType): String {
        return when (it) {
            app.torbero.legacy2.ServiceType.ROOM_SERVICE -> "room"
            app.torbero.legacy2.ServiceType.TABLE_SERVICE -> "table"
            app.torbero.legacy2.ServiceType.PICKUP_SERVICE -> "pickup"
        }
    }

    /**
     * Builds the "details" label for trackNativeMenu, and a closed outlet wins over every service
     * check. For an open outlet: no services gives "outlet", only PICKUP_SERVICE gives "pickup",
     * any other single service gives "table", and two or more give "table|pickup".
     */
    private suspend fun mapOutlet(selectedOutletMenuInfo: TorbeRoSelectedOutletMenuInfo): String {
        // Openness is judged from the outlet's opening times in the time zone of the hotel's city.
        val isOpen = outletAvailabilityMapper.outletIsCurrentlyOpen(
            selectedOutletMenuInfo.outletMenu.outlet.openingTimes,
            selectedOutletMenuInfo.hotelDetails.hotel.city.timeZone
        )
        return when {
            !isOpen -> "closed"
            selectedOutletMenuInfo.availableServices.isEmpty() -> "outlet"
            selectedOutletMenuInfo.availableServices.size < 2 -> {
                when {
                    selectedOutletMenuInfo.availableServices.any { it == dining.torbero.ServiceType.PICKUP_SERVICE } -> "pickup"
                    else -> "table"
                }
            }
            else -> "table|pickup"
        }
    }

    /**
     * The error code is sent under "details", and the category is always "api".
     */
    override fun trackFlowError(data: ApiErrorTrackingData) {
        firebaseTracker.trackEvent(
            "flow_error",
            mapOf(
                "message" to data.message,
                "details" to data.code,
                "domain" to data.domain,
                "path" to data.path,
                "category" to "api"
            )
        )
    }

    /**
     * Sends one Firebase event for the whole order, then one af_purchase event for each item.
     */
    override fun trackOrder(order: TorbeRoOrder) {
        val hasFood = order.items.any { it.type === ItemType.FOOD }
        val hasDrinks = order.items.any { it.type === ItemType.DRINK }
        // For example, an order with one FOOD and one DRINK item gives "foodanddrinks", and items
        // of neither type give "".
        val categories = when {
            hasFood && hasDrinks -> "foodanddrinks"
            hasDrinks -> "drinks"
            hasFood -> "food"
            else -> ""
        }

        firebaseTracker.trackEvent(
            eventName = "food_and_beverage_order_submitted",
            events = mapOf(
                "value" to order.price.toString(),
                "service" to mapType(order.type),
                "method" to order.payment.type,
                "hotel" to order.hotelCode,
                "type" to categories,
                "source" to "app"
            )
        )
        // Locale.ROOT keeps the eight-digit date independent of the device locale. Each content id
        // is the hotel code, then the date of order.time, then the item's internal name.
        val formattedDate = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ROOT).format(order.time)
        order.items.forEach {
            appFlyerEventRepository.trackEvent(
                "af_purchase",
                mapOf(
                    "af_content_id" to order.hotelCode + formattedDate + it.internalName,
                    "af_revenue" to it.totalPrice,
                    "af_quantity" to it.quantity,
                    "af_currency" to (order.currencyCode ?: "")
                )
            )
        }
    }

    /**
     * Returns without tracking anything when the overview has no basket.
     */
    override suspend fun trackOrderSubmitted(order: TorbeRoOrderStepOverviewDisplay) {
        val basket = order.basket ?: return
        val stepInfo = order.stepInfo
        val selectedOutlet = stepInfo.menuInfo
        val hotelCode = order.hotelCode.orEmpty()
        // The total goes in doubleEvents as a number, while every other parameter is a string.
        // Outlet and currency become empty when the menu info is null.
        firebaseTracker.trackEvent(
            eventName = "food_and_beverage_order_submitted",
            events = mapOf(
                "service" to mapTypeOrder(stepInfo.selectedServiceType),
                "method" to mapPaymentMethod(stepInfo.selectedPaymentType),
                "hotel" to hotelCode,
                // the hotel code is reported as the type as well
                "type" to hotelCode,
                "source" to "app",
                "outlet" to (selectedOutlet?.outletMenu?.outlet?.name.orEmpty()),
                "currency" to (selectedOutlet?.hotelDetails?.currencyCode.orEmpty())
            ),
            doubleEvents = mapOf("value" to basket.totalPrice.totalPrice)
        )
        // The date comes from the injected clock at tracking time, not from the order, unlike
        // trackOrder.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ROOT)
        val date = formatter.format(getTime())
        basket.listItems.forEach {
            // Only basket rows of the order-item display type produce an af_purchase event, and
            // other list entries are skipped.
            if (it is TorbeRoBasketOrderItemDisplay) {
                appFlyerEventRepository.trackEvent(
                    eventName = "af_purchase",
                    parameters = mapOf(
                        "af_content_id" to hotelCode + date + ((it).internalContentfulName),
                        "af_revenue" to (it.rawPrice),
                        "af_quantity" to (it.amount),
                        "af_currency" to (order.currencyCode ?: "")
                    )
                )
            }
        }
    }

    /**
     * Basket items whose productId is not found in the outlet's menu categories add nothing to the
     * totals and get no item bundle.
     */
    override fun trackPurchase(
        outlet: TorbeRoSelectedOutletMenuInfo,
        basket: TorbeRoBasket
    ) {
        // For example, subTotal 10.0, salesTax 0.8, stateTax 0.2 and quantity 2 add 20.0 to total
        // and 2.0 to tax.
        var total = 0.0
        var tax = 0.0
        val items = mutableListOf<Bundle>()
        basket.items.forEach { item ->
            outlet.outletMenu.categories.findProduct(
                productId = item.productId
            )?.let { product ->
                tax += (product.price.salesTax + product.price.stateTax) * item.quantity
                total += product.price.subTotal * item.quantity
                items.add(
                    Bundle().apply {
                        // The item bundle gets reservation_id only when charge-to-room is
                        // available, while the purchase bundle checks only that reservationId is
                        // non-null.
                        if (outlet.chargeToRoomAvailable) {
                            putString("reservation_id", outlet.reservationId)
                        }
                        putString("item_id", outlet.hotelDetails.hotel.hotelCode + "_" + product.pluId)
                        putString("item_name", product.analyticsTitle)
                        putString("item_variant", product.type.type)
                        putString("tax", ((product.price.salesTax + product.price.stateTax) * item.quantity).toString())
                        putDouble("price", product.price.subTotal * item.quantity)
                    }
                )
            }
        }
        // Each call draws a new UUID, so tracking the same basket twice gives two transaction ids.
        // The prefix is the language code when there is a reservation and the hotel code
        // otherwise.
        val purchase = Bundle().apply {
            if (outlet.reservationId != null) {
                putString("booking_id", outlet.getLanguageCode())
                putString("reservation_id", outlet.reservationId)
                putString("transaction_id", outlet.getLanguageCode() + "_" + UUID.randomUUID().toString())
            } else {
                putString("transaction_id", outlet.hotelDetails.hotel.hotelCode + "_" + UUID.randomUUID().toString())
            }
            putString("hotel", outlet.hotelDetails.hotel.hotelCode)
            putString("outlet", outlet.outletMenu.outlet.posOutletId)
            putString("currency", outlet.hotelDetails.currencyCode)
            putString("tax", tax.toString())
            // The per-item bundles are sent as a parcelable array under "items".
            putParcelableArray("items", items.toTypedArray())
            putDouble("value", total)
        }
        firebaseTracker.logEvent("purchase", purchase)
    }

    override fun trackMenuView(hotelCode: String, outlet: OutletType) {
        firebaseTracker.trackEvent(
            "food_and_beverage_menu_view",
            mapOf(
                "source" to "app",
                "type" to outlet.analyticsName,
                "hotel" to hotelCode
            )
        )
    }

    override suspend fun trackNativeMenu(
        hotelCode: String,
        outletId: String,
        selectedOutletMenuInfo: TorbeRoSelectedOutletMenuInfo
    ) {
        firebaseTracker.trackEvent(
            eventName = "food_and_beverage_menu_view",
            events = mapOf(
                "source" to "app",
                "type" to outletId,
                "hotel" to hotelCode,
                "name" to selectedOutletMenuInfo.outletMenu.outlet.name,
                "details" to mapOutlet(selectedOutletMenuInfo)
            )
        )
    }

    /**
     * Primary and secondary ids of the same screen report the same name.
     */
    override fun trackScreen(screenId: Int) {
        // Unknown ids give a null destination, and the screen is still tracked, without a name.
        val destination = when (screenId) {
            NavigationIds.orderListPrimary, NavigationIds.orderListSecondary -> "Food & Beverage - order list"
            NavigationIds.confirmOrderPrimary, NavigationIds.confirmOrderSecondary -> "Food & Beverage - confirm order"
            NavigationIds.orderCreatedPrimary, NavigationIds.orderCreatedSecondary -> "Food & Beverage - order created"
            NavigationIds.recentOrders -> "Food & Beverage - recent orders"
            NavigationIds.elbeBexPrimary, NavigationIds.elbeBexSecondary -> "Food & Beverage - pick outlet"
            NavigationIds.selectHotel -> "Select hotel"
            else -> null
        }
        firebaseTracker.trackScreen(
            destination.orEmpty(),
            from,
            null
        )
    }

    /**
     * Describes a single unit, so price and value are the item's subTotal without any quantity.
     * Here "items" is one nested bundle, not an array as in trackPurchase.
     */
    override fun trackCartChange(
        outlet: TorbeRoSelectedOutletMenuInfo,
        item: TorbeRoItem,
        add: Boolean
    ) {
        val items = Bundle().apply {
            if (outlet.reservationId != null) {
                putString("reservation_id", outlet.reservationId)
            }
            putString("item_id", outlet.hotelDetails.hotel.hotelCode + "_" + item.pluId)
            putString("item_name", item.analyticsTitle)
            putString("item_variant", item.type.type)
            putString("tax", (item.price.salesTax + item.price.stateTax).toString())
            putDouble("price", item.price.subTotal)
        }
        val cart = Bundle().apply {
            if (outlet.reservationId != null) {
                putString("booking_id", outlet.getLanguageCode())
                putString("reservation_id", outlet.reservationId)
            }
            putString("hotel", outlet.hotelDetails.hotel.hotelCode)
            putString("outlet", outlet.outletMenu.outlet.posOutletId)
            putString("currency", outlet.hotelDetails.currencyCode)
            putDouble("value", item.price.subTotal)
            putBundle("items", items)
        }
        // The same payload is logged under add_to_cart or remove_from_cart, depending on add.
        firebaseTracker.logEvent(
            if (add) "add_to_cart" else "remove_from_cart",
            cart
        )
    }

    override fun trackScreenView(hotelCode: String, screenName: String) {
        // from is sent as the screen category and the hotel code as the label.
        firebaseTracker.trackScreen(
            screenName = screenName,
            screenCategory = from,
            label = hotelCode
        )
    }

    /**
     * Reports the service type through the legacy mapper and the outlet through its analytics
     * name.
     */
    override fun trackOrderStart(
        hotelCode: String,
        serviceType: app.torbero.legacy2.ServiceType,
        outlet: OutletType
    ) {
        firebaseTracker.trackEvent(
            "food_and_beverage_order_start",
            mapOf(
                "service" to mapType(serviceType),
                "source" to "app",
                "outlet" to outlet.analyticsName,
                "hotel" to hotelCode
            )
        )
    }
}
