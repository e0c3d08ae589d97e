/*
 * Holds a title, check-in and check-out headers and dates, and one required button, keyed
 * "modify".
 */
package app.reservation.overview

data class ModifyBookingDisplay(
    val title: String,
    val checkinHeader: String,
    val checkinDate: String,
    val checkoutHeader: String,
    val checkOutDate: String,
    val actionButton: ButtonDisplay
) : OverviewDisplay("modify")
