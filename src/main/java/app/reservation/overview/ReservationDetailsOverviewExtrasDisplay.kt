package app.reservation.overview

import reservation.display.ReservationDetailsExtrasCardDisplay

/**
 * Keyed "extras", and the action must be a ValbeMexAction.
 */
data class ExtrasDisplay(val cardDisplay: ReservationDetailsExtrasCardDisplay, val action: OverviewAction.ValbeMexAction)
    : OverviewDisplay("extras")
