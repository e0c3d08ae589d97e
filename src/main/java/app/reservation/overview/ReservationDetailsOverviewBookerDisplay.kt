/*
 * Wraps a booker card model as the overview section with id "booker".
 */
package app.reservation.overview

import cards.BookerCardModel

data class BookerDisplay(
    val cardDisplay: BookerCardModel,
) : OverviewDisplay("booker")
