/*
 * Turns navigation destinations and raw translation keys into translated label and action text for
 * accessibility. mapDestination picks an action key for each destination, builds action
 * placeholders for one case, and hands off to map. map runs the label and the action keys through
 * Translate, each with its own placeholder pairs. The back and close buttons use fixed key pairs
 * instead. All public methods are suspend functions.
 */
package app.accessibility

import accessibility.AccessibilityData
import app.convenience.model.ReservationNavigationAction
import app.convenience.model.ReservationState
import app.translate.Translate

class AccessibilityDataMapper(private val translate: Translate) {

    companion object {
        /**
         * Drops entries whose value is null so the rest can be spread as vararg pairs into
         * translate; for example {"[A]" to "x", "[B]" to null} yields only ("[A]", "x").
         */
        private fun Map<String, String?>.toPairs(): Array<Pair<String, String>> =
            mapNotNull { (key, value) -> if (value != null) key to value else null }.toTypedArray()
    }

    /**
     * Map navigation action to Accessibility data
     */
    suspend fun mapDestination(
        destination: ReservationNavigationAction,
        label: String? = null,
        labelPlaceholders: Map<String, String?> = emptyMap()
    ): AccessibilityData {
        // Action placeholders stay empty unless a branch below replaces them, and only the
        // RoomControl branch does.
        var params: Map<String, String?> = mutableMapOf()
        // Destinations not listed fall through to else and give a null action, so map returns no
        // action text for them.
        val action = when (destination) {
            is ReservationNavigationAction.PreCheckin,
            is ReservationNavigationAction.IxmeRen -> "accessibility_destination_checkin_action"

            // Branches without "is" compare against a single object, and Help and Home both map to
            // the same key.
            ReservationNavigationAction.Help,
            ReservationNavigationAction.Home -> "accessibility_destination_my_cm_action"

            is ReservationNavigationAction.AddExtras -> "accessibility_destination_add_extra_action"

            is ReservationNavigationAction.BookingLanding -> "accessibility_destination_booking_landing_action"

            ReservationNavigationAction.Dismiss -> "accessibility_destination_booking_overview_action"

            is ReservationNavigationAction.Checkout -> "accessibility_destination_checkout_action"

            is ReservationNavigationAction.DrinkVoucher -> "accessibility_destination_drink_voucher_action"

            is ReservationNavigationAction.Faqs -> "accessibility_destination_hotel_guide_action"

            is ReservationNavigationAction.FoodAndBeverageMenu ->  {
                // Only IN_HOUSE and PRE_STAY count as having a reservation, and every other state
                // picks the no-reservation key.
                if (destination.reservationState == ReservationState.IN_HOUSE || destination.reservationState == ReservationState.PRE_STAY) {
                    "accessibility_destination_reservation_fnb_action"
                } else {
                    "accessibility_destination_no_reservation_fnb_action"
                }
            }

            is ReservationNavigationAction.HotelArt -> "accessibility_destination_hotel_art_action"

            ReservationNavigationAction.Refresh -> "accessibility_destination_hotel_selector_action"

            is ReservationNavigationAction.HouseKeepingInfo,
            is ReservationNavigationAction.Housekeeping -> "accessibility_destination_housekeeping_action"

            ReservationNavigationAction.Back -> "accessibility_destination_import_booking_action"

            ReservationNavigationAction.Settings2 -> "accessibility_destination_invoice_action"

            is ReservationNavigationAction.NavigateToHotel -> "accessibility_destination_hotel_directions_action"

            is ReservationNavigationAction.ReservationDetail,
            is ReservationNavigationAction.ReservationMultiSegment -> "accessibility_destination_reservation_details_action"

            is ReservationNavigationAction.RoomControl -> {
                // The raw label value fills [ROOM_CONTROL] in the action text, while map still
                // translates label as a key. A null label is dropped by toPairs, so the action is
                // then translated with no placeholder pairs.
                params = mutableMapOf("[ROOM_CONTROL]" to label)
                "accessibility_destination_room_control_action"
            }

            ReservationNavigationAction.Done -> "accessibility_destination_chat_action"

            else -> null
        }
        // labelPlaceholders go to the label and params go to the action.
        return map(label, action, labelPlaceholders, params)
    }

    /**
     * Translates label and action independently, each with its own placeholders. A null key skips
     * translation and leaves that field null.
     */
    suspend fun map(
        label: String? = null,
        action: String? = null,
        labelPlaceholders: Map<String, String?> = emptyMap(),
        actionPlaceholders: Map<String, String?> = emptyMap()
    ): AccessibilityData {
        return AccessibilityData(
            label = label?.let {
                translate.translate(
                    it,
                    *labelPlaceholders.toPairs()
                )
            },
            action = action?.let {
                translate.translate(
                    it,
                    *actionPlaceholders.toPairs()
                )
            }
        )
    }

    /**
     * Provides two static strings for the back button
     */
    suspend fun mapBackButton(): AccessibilityData = AccessibilityData(
        label = translate.translate("accessibility_general_back_button_label"),
        action = translate.translate("accessibility_general_back_button_action")
    )

    /**
     * Works the same way as mapBackButton, but with the fixed close-button keys.
     */
    suspend fun mapCloseButton(): AccessibilityData = AccessibilityData(
        label = translate.translate("accessibility_general_close_button_label"),
        action = translate.translate("accessibility_general_close_button_action")
    )
}
