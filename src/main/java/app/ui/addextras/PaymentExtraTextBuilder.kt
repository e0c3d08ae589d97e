/*
 * Resolves a PaymentExtraText by passing each stored key to the given suspend source function.
 */
package app.ui.addextras

import app.async.DataSourceLoader

data class PaymentExtraTextBuilder(
    private val paid: String,
    private val total: String,
    private val pending: String
) : DataSourceLoader<PaymentExtraText> {
    /**
     * Source is called three times in argument order, and each result replaces its key.
     */
    override suspend fun fetch(source: suspend (String) -> String): PaymentExtraText {
        return PaymentExtraText(
            paid = source(paid),
            total = source(total),
            pending = source(pending)
        )
    }
}
