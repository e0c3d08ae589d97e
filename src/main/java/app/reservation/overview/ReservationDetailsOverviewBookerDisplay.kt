package app.reservation.overview

import app.booker.BookerCardModel

/**
 * The id is always "booker", whatever card is shown.
 */
data class BookerDisplay(
    val cardDisplay: BookerCardModel,
) : OverviewDisplay("booker")
