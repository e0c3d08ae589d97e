/*
 * Pairs a housekeeping card display with a HousekeepingAction as the overview entry keyed
 * "housekeeping".
 */
package app.reservation.overview

import reservation.display.ReservationDetailsHousekeepingDisplay

data class HousekeepingDisplay(val cardDisplay: ReservationDetailsHousekeepingDisplay, val action: OverviewAction.HousekeepingAction)
    : OverviewDisplay("housekeeping")
