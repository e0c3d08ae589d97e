/*
 * Immutable value that bundles the texts, the optional guest name and email, and an optional
 * loaded balance for one guest overview.
 */
package app.guest.display

import app.checkout.display.BalanceBoxState

data class AddGuestOverviewDisplay(
    val title: String,
    val guestTagText: String,
    val guestName: String?,
    val guestEmail: String?,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val balance: BalanceBoxState.Loaded?
)
