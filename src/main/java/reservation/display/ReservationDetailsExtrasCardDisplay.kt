/*
 * Card with a header, its extra rows, and optional button text and accessibility action.
 */
package reservation.display

data class ReservationDetailsExtrasCardDisplay(
    val header: String,
    val extras: List<ReservationDetailsExtraDisplay>,
    val buttonText: String?,
    val buttonAccessibilityAction: String?,
)
