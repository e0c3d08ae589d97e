/*
 * Lists the actions a booking screen can emit. Parameterless steps are singleton objects. Actions
 * with data are data classes carrying a guest or room direction flag, a promo code, a navigation
 * destination, or TelriNor hotel codes.
 */
package booking.navigation

import app.convenience.model.ReservationNavigationAction

sealed class BookingAction {
    data object SelectDates : BookingAction()
    data class ModifyGuests(val increase: Boolean) : BookingAction()
    data class ModifyRooms(val increase: Boolean) : BookingAction()
    data object SelectHotel : BookingAction()
    data class PromoCode(val code: String) : BookingAction()
    data class OpenDestination(val destination: ReservationNavigationAction) : BookingAction()
    data object Continue : BookingAction()
    data class TelriNorLoaded(val hotelCodes: List<String>) : BookingAction()
    data class RequestTelriNorPrice(val hotelCode: String) : BookingAction()
}
