/*
 * Records each invoice download as one event, with the invoice id sent as its details parameter.
 */
package app.membership.tracking

import app.analytics.Tracker

class MembershipInvoiceTracker(
        private val tracker: Tracker
) : MembershipTracking {

    override fun trackInvoiceDownload(invoiceId: String) {
        tracker.trackEvent("membership_download_invoice", mapOf("details" to invoiceId))
    }

    companion object
}
