/*
 * Holds the result of a cancellation check: eligibility, an optional provider reason, a code and
 * an optional fee.
 */
package app.booking.cancellation

data class CancellationInfo(
    val canBeCancelled: Boolean,
    val disqualifier: CancellationDisqualifier?,
    val cancellationCode: String,
    val cancellationFee: Double?
)
