/*
 * Turns a PaymentExtraText's strings into a builder whose fetch resolves them.
 */
package app.ui.addextras

import app.async.DataSourceLoader

fun PaymentExtraText.toPaymentBuilder(): DataSourceLoader<PaymentExtraText> {
    return PaymentExtraTextBuilder(
        paid = this.paid,
        total = this.total,
        pending = this.pending
    )
}
