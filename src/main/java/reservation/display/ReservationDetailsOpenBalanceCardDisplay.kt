/*
 * Card texts paired with a navigation target. Callers may omit the loading flag, which defaults to
 * false, and the price, which defaults to null.
 */
package reservation.display

import androidx.navigation.NavDirections

data class ReservationDetailsOpenBalanceCardDisplay(
    val header: String,
    val body: String,
    val buttonText: String,
    val buttonAccessibilityAction: String?,
    val destination: NavDirections,
    val isLoading: Boolean = false,
    val price: String? = null,
)
