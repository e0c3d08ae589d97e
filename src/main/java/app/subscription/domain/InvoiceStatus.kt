/*
 * Lists the states a subscription invoice can report, from open to paid or failed.
 */
package app.subscription.domain

enum class InvoiceStatus {
    PAID,
    CLOSED,
    VOIDED,
    PENDING,
    PROCESSING,
    OPEN,
    DUE,
    FAILED,
}
