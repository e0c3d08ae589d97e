/*
 * Builds TorbeRoLandingInputDisplay entries, each pairing a title with a TorbeRoActionType. Titles
 * come from the suspending InstantTranslate lookup by key, and placeholders such as [ORDERS] and
 * [ROOM] are filled by plain string replacement after translation.
 */
package app.torbero.mapper3

import app.torbero.legacy2.ServiceType
import app.melnelio.TorbeRoActionType
import app.melnelio.TorbeRoLandingInputDisplay
import app.translation.InstantTranslate

class TorbeRoLegacyPickServiceInputDisplayMapper(
    private val translator: InstantTranslate
) {
    companion object {
    }

    /**
     * Only the table-number input carries preFill and errorMessage, so a caller can show the field
     * again with the earlier entry and a validation message.
     */
    suspend fun getTableInput(
        preFill:String? = null,
        errorMessage: String? = null
    ): TorbeRoLandingInputDisplay {
        return TorbeRoLandingInputDisplay(
            title = translator("callelio.table_service_info.table_number.title"),
            actionType = TorbeRoActionType.TABLE_INPUT,
            preFill = preFill,
            errorMessage = errorMessage
        )
    }

    /**
     * amount is inserted as given, so with amount "3" the text "Recent orders ([ORDERS])" becomes
     * "Recent orders (3)".
     */
    suspend fun getRecentOrderAction(amount:String): TorbeRoLandingInputDisplay {
        return TorbeRoLandingInputDisplay(
            title = translator("callelio.landing.recent_orders_button.title").replace("[ORDERS]", amount),
            actionType = TorbeRoActionType.RECENT_ORDERS
        )
    }


    /**
     * isSingleAction selects the service-info order-button key instead of the landing button key,
     * and the when has one branch per ServiceType case shown.
     */
    suspend fun mapAction(
        option: ServiceType,
        isSingleAction: Boolean,
        roomNumber: String?
): TorbeRoLandingInputDisplay = when (option) {
        // A null roomNumber turns [ROOM] into an empty string instead of leaving the placeholder
        // in the title.
        ServiceType.ROOM_SERVICE -> {
            TorbeRoLandingInputDisplay(
                title = translator(if (isSingleAction) "callelio.room_service_info.order_button.title" else "callelio.landing.room_service_button.title").replace("[ROOM]", roomNumber ?: ""),
                actionType = TorbeRoActionType.ROOM_SERVICE
            )
        }
        ServiceType.TABLE_SERVICE -> {
            TorbeRoLandingInputDisplay(
                title = translator(if (isSingleAction) "callelio.table_service_info.order_button.title" else "callelio.landing.table_service_button.title"),
                actionType = TorbeRoActionType.TABLE_SERVICE
            )
        }
        ServiceType.PICKUP_SERVICE -> {
            TorbeRoLandingInputDisplay(
                title = translator(if (isSingleAction) "callelio.pickup_service_info.order_button.title" else "callelio.landing.pickup_service_button.title"),
                actionType = TorbeRoActionType.PICKUP_SERVICE
            )
        }
    }
}
