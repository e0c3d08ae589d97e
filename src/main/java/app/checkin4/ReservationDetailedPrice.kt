/*
 * Holds one priced line of a reservation balance breakdown.
 */
package app.checkin4

import java.time.LocalDateTime

data class ReservationDetailedPrice(
    val price: Float,
    val billingGroupName: String?,
    val description: String?,
    val date: LocalDateTime,
    val amount: Int,
)
