/*
 * Pairs a booker card model with any OverviewAction, not a narrower subtype, keyed "invoice".
 */
package app.reservation.overview

import cards.BookerCardModel

data class InvoiceDisplay(val cardDisplay: BookerCardModel, val action: OverviewAction)
    : OverviewDisplay("invoice")
