/*
 * Open base exception that keeps an ErrorType privately and sets no message.
 */
package cashapp.pay.error

open class CashAppPayException(
    private val errorType: ErrorType,
) : Exception()
