/*
 * User actions from checkout; continuing carries the identifier of the cart it applies to.
 */
package app.checkout

sealed class CheckoutEvent {
    data class Continue(val cartId: String) : CheckoutEvent()
}
