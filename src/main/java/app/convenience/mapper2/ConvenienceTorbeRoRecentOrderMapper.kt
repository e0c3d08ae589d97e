/*
 * Turns a list of recent food-and-beverage orders into one loaded display entry per order, in list
 * order. For each order it builds a menu navigation action from the order's hotel, id and outlet,
 * plus the caller's reservation id and charge-to-room flag. It then fills the display with a
 * translated title carrying the order number, a translated status line, and accessibility data
 * mapped from the action. The status text comes from the private enum, matched by the order
 * status's name.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ReservationNavigationAction
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceTorbeRoRecentOrderDisplay
import app.dashboard.order.DashboardTorbeRoRecentOrder
import app.translate.Translate
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class ConvenienceTorbeRoRecentOrderMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {
    /**
     * These constants must match the order status enum's names exactly, because valueOf looks them
     * up by name and throws IllegalArgumentException for any name with no match here.
     */
    companion object {
        // Translation key of the description for each order status
        private enum class OrderStatus(val key: String) {
            NEW("convenience.perks_and_services.fb_order.description.new"),
            IN_PROGRESS("convenience.perks_and_services.fb_order.description.inProgress"),
            DRINKS_READY("convenience.perks_and_services.fb_order.description.drinksReady"),
            READY("convenience.perks_and_services.fb_order.description.ready"),
            CANCELLED("convenience.perks_and_services.fb_order.description.cancelled"),
            DELAYED("convenience.perks_and_services.fb_order.description.delayed"),
            COLLECTED("convenience.perks_and_services.fb_order.description.collected"),
            FAILED("convenience.perks_and_services.fb_order.description.failed");
        }
    }

    /**
     * canChargeToRoom and reservationID are passed unchanged into every order's action, and
     * reservationID may be null.
     */
    suspend fun map(
        orders: List<DashboardTorbeRoRecentOrder>?,
        canChargeToRoom: Boolean,
        reservationID: ReservationID?
    ): List<ConvenienceData<ConvenienceDisplay>> {
        // A null list yields an empty result, and so does an empty list, through the loop below.
        if (orders == null) return emptyList()

        return arrayListOf<ConvenienceData<ConvenienceDisplay>>().apply {
            orders.forEach { order ->
                val action = ReservationNavigationAction.FoodAndBeverageMenu(
                    hotelCode = order.hotelCode,
                    // The recent order carries neither the stay state nor the room number.
                    reservationState = null,
                    roomNumber = null,
                    orderId = order.id,
                    outletName = order.outletName,
                    reservationId = reservationID,
                    canChargeToRoom = canChargeToRoom
                )

                // An order with number "42" fills the [ORDER_NUMBER] placeholder of the title with
                // 42, while a null number fills it with an empty string.
                add(
                    ConvenienceData(
                        data = ConvenienceTorbeRoRecentOrderDisplay(
                            order = order,
                            orderId = translate.translate(
                                key = "convenience.perks_and_services.fb_order.title",
                                replacing = arrayOf(
                                    "[ORDER_NUMBER]" to (order.number ?: "")
                                )
                            ),
                            orderStatus = translate.translate(
                                key = OrderStatus.valueOf(order.status.name).key
                            ),
                            trackingKey = "fnbOrder",
                            destination = action,
                            accessibilityData = accessibilityDataMapper.mapDestination(
                                destination = action
                            )
                        ),
                        isLoading = false
                    )
                )
            }
        }
    }
}
