/*
 * Card texts: title, description and required button label, with an optional accessibility action.
 */
package reservation.display

data class ReservationDetailsHousekeepingDisplay(
    val title: String,
    val description: String,
    val button: String,
    val buttonAccessibilityAction: String?,
)
