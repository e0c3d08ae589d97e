/*
 * Declares the single tracking call for membership invoice downloads.
 */
package app.membership.tracking

interface MembershipTracking {
    fun trackInvoiceDownload(invoiceId: String)
}
