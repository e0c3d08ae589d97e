/*
 * Reports payment-flow errors and payment method menu views as Tracker events, each with a fixed
 * two-entry parameter map. Both menu calls share one event name and differ only in the type entry,
 * add_card or stored_card.
 */
package app.zenleVex

import app.analytics.Tracker
import kotlin.collections.mapOf

class PaymentMenuTracker internal constructor(
    private val tracker: Tracker
) : PaymentMenuTracking {
    companion object {
        const val FLOW_ERROR = "flow_error"
        const val CATEGORY = "category"
        const val CATEGORY_PAYMENT = "payment"
        const val TEXT = "text"
        const val PAYMENT_METHOD_MENU = "payment_method_menu"
        const val TYPE = "type"
        const val TYPE_ADD_CARD = "add_card"
        const val TYPE_STORED_CARD = "stored_card"
        const val DETAILS = "details"
    }

    /**
     * The category entry is always "payment", and the error text goes under "text" unchanged.
     */
    override fun trackFlowError(error: String) {
        tracker.trackEvent(
            FLOW_ERROR,
            mapOf(
                CATEGORY to CATEGORY_PAYMENT,
                TEXT to error,
            ),
        )
    }

    /**
     * The nullable flag is sent through toString, so true, false and null become "true", "false"
     * and "null".
     */
    override fun trackAddCardMenu(isCheckinOpen: Boolean?) {
        tracker.trackEvent(
            eventName = PAYMENT_METHOD_MENU,
            events = mapOf(
                TYPE to TYPE_ADD_CARD,
                DETAILS to isCheckinOpen.toString(),
            ),
        )
    }

    override fun trackStoredCardMenu(isCheckinOpen: Boolean?) {
        tracker.trackEvent(
            eventName = PAYMENT_METHOD_MENU,
            events = mapOf(
                TYPE to TYPE_STORED_CARD,
                DETAILS to isCheckinOpen.toString(),
            ),
        )
    }
}
