/*
 * Clears a cart by id, passing the cart service's result straight through.
 */
package booking.usecase

import app.booking.cart.BookingCartService
import app.tresult.TResult

class ClearCart(
    private val repository: BookingCartService
) {
    suspend operator fun invoke(cartId: String): TResult<Unit> =
        repository.clearCart(cartId)
}
