/*
 * Builds explicit VIEW intents that open the in-app TorbeRo activity for food-and-beverage menu
 * and TorbeRo order actions. resolveIntent is the only public entry: it wraps the intent in a
 * successful TResult for those two action types and returns a DisplayException failure for all
 * others. The view model uses that failure to show its "not implemented" message.
 */
package app.dashboard.navigation

import android.content.ComponentName
import android.content.Intent
import app.convenience.model.ReservationNavigationAction
import app.convenience.model.ReservationState
import app.convenience2.DisplayException
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class InstantNavigator {
    private fun buildIntent(destination: ReservationNavigationAction): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            // An explicit component means the intent goes to that one activity regardless of other
            // apps handling ACTION_VIEW.
            setComponent(
                ComponentName(
                    "com.ralretia.app",
                    "com.ralretia.app.torbero.InstantTorbeRoActivity"
                )
            )

            // Both destination types share this action, component and category; only the extras
            // below differ.
            addCategory(Intent.CATEGORY_BROWSABLE)

            when (destination) {
                is ReservationNavigationAction.FoodAndBeverageMenu -> {
                    // Both values are derived from the stay state. IN_HOUSE sends the room number
                    // and the hotel code as inHouseHotelCode. AFTER_STAY sends null for both, and
                    // any other state sends the room number with a null inHouseHotelCode.
                    val roomNumber =
                        if (destination.reservationState != ReservationState.AFTER_STAY) destination.roomNumber else null
                    val inHouseHotelCode =
                        if (destination.reservationState == ReservationState.IN_HOUSE) destination.hotelCode else null

                    putExtra("hotelCode", destination.hotelCode)
                    putExtra("roomNumber", roomNumber)
                    putExtra("inHouseHotelCode", inHouseHotelCode)
                    putExtra("outlet", destination.outletName)
                    putExtra("orderNumber", destination.orderId)
                    putExtra("canChargeToRoom", destination.canChargeToRoom)
                    putExtra("mainAppSource", true)
                    val reservationId: ReservationID? = destination.reservationId
                    // Without a reservation ID the extra is put as null rather than omitted.
                    putExtra("reservationId", reservationId?.ID)
                }

                is ReservationNavigationAction.DeeplinkTorbeRoOrder -> {
                    putExtra("hotelCode", destination.hotelCode)
                    putExtra("roomNumber", destination.roomNumber)
                    putExtra("inHouseHotelCode", destination.inHouseHotelCode)
                    putExtra("tableNumber", destination.tableNumber)
                    putExtra("canChargeToRoom", destination.canChargeToRoom)
                    // Unlike the menu branch, the deep-link values are forwarded unchanged, and
                    // isDeepLink marks the origin for the receiving activity.
                    putExtra("isDeepLink", true)
                    putExtra("mainAppSource", true)
                    val reservationId: ReservationID? = destination.reservationId
                    putExtra("reservationId", reservationId?.ID)
                }

                else -> {}
            }
        }


    /**
     *  Attempts to resolve a [ReservationNavigationAction] to a [Intent].
     *  This function checks if the destination should navigate using an Intent, rather than Navigation component.
     *
     */
    fun resolveIntent(destination: ReservationNavigationAction): TResult<Intent> {
        // Only the two types handled in buildIntent succeed, so buildIntent's empty else branch is
        // never reached from here.
        return when (destination) {
            is ReservationNavigationAction.FoodAndBeverageMenu,
            is ReservationNavigationAction.DeeplinkTorbeRoOrder,
            -> TResult.success(buildIntent(destination))

            else -> TResult.failure(DisplayException())
        }
    }
}
