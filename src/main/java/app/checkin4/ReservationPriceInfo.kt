/*
 * Holds a currency with the amount still due and the total.
 */
package app.checkin4

data class ReservationPriceInfo(
    val currency: String,
    val toBePaid: Double,
    val total: Double
)
