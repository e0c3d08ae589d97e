/*
 * Sealed action type; Pay is a data object carrying no parameters.
 */
package app.payment.state

sealed class PaymentAction {
    data object Pay : PaymentAction()
}
