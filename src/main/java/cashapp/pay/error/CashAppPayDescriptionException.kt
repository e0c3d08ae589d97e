/*
 * An exception whose message is the given description string.
 */
package cashapp.pay.error

class CashAppPayDescriptionException(
    private val description: String,
) : Exception(description)
