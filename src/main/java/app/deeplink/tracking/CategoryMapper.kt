/*
 * Turns a ChatDestination into the category string used in analytics events. The when is an
 * expression with no else branch, so every destination must have a branch and this stops compiling
 * until a new one is added.
 */
package app.deeplink.tracking

import navigation2.ChatDestination

class CategoryMapper {
    fun toTrackingName(deeplinkAction: ChatDestination): String {
        return when (deeplinkAction) {
            ChatDestination.CHAT -> "chat"
            ChatDestination.PRE_CHECKIN -> "preCheckin"
            ChatDestination.BUY_LATE_CHECKOUT -> "buyLateCheckout"
            ChatDestination.CHECKOUT -> "checkout"
            ChatDestination.CHECKIN -> "checkin"
            ChatDestination.ROOMCONTROLS -> "roomControls"
            // FNB_MENU and FNB_ORDER both report "fnbOrder", so events for these two destinations
            // share one category and can't be told apart by it.
            ChatDestination.FNB_MENU -> "fnbOrder"
            ChatDestination.FNB_ORDER -> "fnbOrder"
            ChatDestination.RESERVATION_DETAILS -> "reservationDetails"
            ChatDestination.EXPERIENCE -> "experience"
            ChatDestination.IMPORT_BOOKING -> "quadaTra"
            ChatDestination.HOUSEKEEPING -> "housekeeping"
            ChatDestination.HOUSEKEEPING_INFO -> "citizenMovementInfo"
            ChatDestination.BOOKING -> "booking"
            ChatDestination.FAQ -> "faq"
            ChatDestination.ART -> "art"
            ChatDestination.KEY_CARD -> "keyCard"
            ChatDestination.SECOND_KEY_CARD -> "secondKeyCard"
            ChatDestination.CM_PLUS_SUBSCRIPTION -> "cmPlusSubscription"
            ChatDestination.CITIBLOCKS -> "citiBlocks"
        }
    }
}
