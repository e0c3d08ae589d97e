/*
 * Pairs an open balance card display with an OpenBalanceAction; its overview key is "balance".
 */
package app.reservation.overview

import reservation.display.ReservationDetailsOpenBalanceCardDisplay

data class OpenBalanceDisplay(val cardDisplay: ReservationDetailsOpenBalanceCardDisplay, val action: OverviewAction.OpenBalanceAction)
    : OverviewDisplay("balance")
