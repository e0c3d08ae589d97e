/*
 * Bundles seven display strings, all required except feeDetails, which may be null.
 */
package checkin.booking

public data class CheckinCancelBookingDisplay(
    val title: String,
    val feeDetails: String?,
    val hotel: String,
    val details: String,
    val cancellationFee: String,
    val cancellationFeeAmount: String,
    val buttonText: String
)
