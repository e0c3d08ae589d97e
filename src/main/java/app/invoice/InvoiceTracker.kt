/*
 * Sends invoice-flow analytics through the injected Tracker: a screen view tagged with the current
 * screen category, a terms click, and a continue event.
 */
package app.invoice

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class InvoiceTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : InvoiceTrackingListener {

    override fun trackPurchaseInvoice() {
        // The category is looked up on each call, and a null result is sent as a null category.
        tracker.trackScreen(
            screenName = "Nestly+ Purchase - Invoice",
            screenCategory = getCurrentScreenCategory()?.value
        )
    }

    override fun trackAcceptTerms() {
        tracker.trackButtonClick("cmplus_accept_terms")
    }

    /**
     * A null flag counts as invalid. For example, zipcode null, city false and the others true
     * gives "zipCode,city", in the map's insertion order.
     */
    override fun trackInvoiceContinue(
        enabled: Boolean,
        isCountryValid: Boolean?,
        isStreetValid: Boolean?,
        isZipcodeValid: Boolean?,
        isCityValid: Boolean?
    ) {
        // comma-separated names of the fields that are not valid
        val label = mapOf(
            "zipCode" to (isZipcodeValid == true),
            "country" to (isCountryValid == true),
            "street" to (isStreetValid == true),
            "city" to (isCityValid == true),
        ).filterValues { isValid -> !isValid }
            .keys
            .joinToString(",")

        // The label is attached only to the enabled event, and the disabled one sends an empty
        // map.
        tracker.trackEvent(
            eventName = if (enabled) {
                "cmplus_invoice_continue_enabled"
            } else {
                "cmplus_invoice_continue_disabled"
            },
            events = if (enabled) mapOf("details" to label) else emptyMap()
        )
    }

    companion object

}
