/*
 * Maps a free-form action string to a chat destination, or to null when nothing matches. The input
 * is lowercased and trimmed, then compared against exact action names before falling back to
 * prefix and substring checks.
 */
package app.deeplink

import navigation2.ChatDestination

class DeepLinkResolver {
    fun resolve(action: String): ChatDestination? {
        // Example: "  FnbMenu " normalizes to "fnbmenu" and resolves to FNB_ORDER, while
        // "foodandbeveragemenu" resolves to FNB_MENU.
        return when (val normalized = action.lowercase().trim()) {
            "" -> null

            "roomcontrols" -> ChatDestination.ROOMCONTROLS
            "fnbmenu" -> ChatDestination.FNB_ORDER
            "foodandbeveragemenu" -> ChatDestination.FNB_MENU
            "buylatecheckout" -> ChatDestination.BUY_LATE_CHECKOUT
            "experience" -> ChatDestination.EXPERIENCE
            "art" -> ChatDestination.ART
            "faq" -> ChatDestination.FAQ
            "chat" -> ChatDestination.CHAT
            "booking" -> ChatDestination.BOOKING
            "precheckin" -> ChatDestination.PRE_CHECKIN
            "checkin" -> ChatDestination.CHECKIN
            "quadatra" -> ChatDestination.IMPORT_BOOKING
            "checkout" -> ChatDestination.CHECKOUT
            "citizenmovementinfo" -> ChatDestination.HOUSEKEEPING_INFO
            "housekeeping" -> ChatDestination.HOUSEKEEPING
            "reservationdetails" -> ChatDestination.RESERVATION_DETAILS
            // No exact action matched: fall back to prefix and substring matches
            else -> when {
                normalized.startsWith("coworkingspaces") -> ChatDestination.CM_PLUS_SUBSCRIPTION
                // These checks run in order, so "claimrewardorderfb" resolves to CITIBLOCKS before
                // the orderfb substring check is reached.
                normalized.startsWith("claim_reward") || normalized.startsWith("claimreward") -> ChatDestination.CITIBLOCKS
                normalized.contains("orderfb") -> ChatDestination.FNB_ORDER
                else -> null
            }
        }
    }
}
