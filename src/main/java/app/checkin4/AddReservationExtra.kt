/*
 * Holds eight string fields as one immutable value with generated equality, extending
 * SealedHelper.
 */
package app.checkin4

data class AddReservationExtra(
    val code: String,
    val reservationId: String,
    val name: String,
    val currencyCode: String,
    val rateMode: String,
    val frequency: String,
    val signature: String,
    val serviceId: String
) : SealedHelper()
