/*
 * Wraps a guests card display, with no action, as the overview entry keyed "guests".
 */
package app.reservation.overview

import cards.GuestsCardDisplay

data class GuestsDisplay(val cardDisplay: GuestsCardDisplay)
    : OverviewDisplay("guests")
