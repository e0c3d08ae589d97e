/*
 * Holds three payment strings whose defaults are dotted lookup keys.
 */
package app.ui.addextras

data class PaymentExtraText(
    val paid: String = "checkin_extras.payment.paid",
    val total: String = "checkin_extras.payment.total",
    val pending: String = "open_balance.pending"
)
