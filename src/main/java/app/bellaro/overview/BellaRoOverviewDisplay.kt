/*
 * Carries ready-made text for one overview screen: labels with their values, paired old and new
 * check-in and check-out dates and times, three button texts and a notification.
 */
package app.bellaro.overview

import app.checkout.display.BalanceBoxState

/**
 * Only chatMessage and balance may be null, and balance can only hold a loaded balance state.
 */
data class BellaRoOverviewDisplay(
    val title: String,
    val hotelName: String,
    val bookingCodeLabel: String,
    val bookingCode: String,
    val guestsLabel: String,
    val guests: String,
    val newDatesLabel: String,
    val checkinLabel: String,
    val oldCheckinDate: String,
    val newCheckinDate: String,
    val checkinTime: String,
    val checkoutLabel: String,
    val oldCheckoutDate: String,
    val newCheckoutDate: String,
    val checkoutTime: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val tertiaryButtonText: String,
    val notificationTitle: String,
    val notificationDescription: String,
    val chatMessage: String?,
    val balance: BalanceBoxState.Loaded?
)
