/*
 * Extends a reservation balance with chosen extras and computes what is still owed. addExtras
 * turns each extra into a price line and raises totalPrice by the extras' subtotals.
 */
package app.checkin4

fun ReservationDetailedBalance.addExtras(
    extras: List<ReservationExtra>,
    details: ReservationDetails,
): ReservationDetailedBalance {
    return copy(
        extrasPriceDetails = extrasPriceDetails + extras.map {
            ReservationDetailedPrice(
                price = it.subTotal.toFloat(),
                date = details.reservation.checkInDateNoTime.toLocalDateTime(),
                amount = it.calculateAmount(details),
                billingGroupName = it.name,
                description = it.description,
            )
        },
        totalPrice = totalPrice + extras.sumOf { it.subTotal }.toFloat(),
    )
}

// Multiplies by the number of nights and/or people, depending on the extra's price types.
private fun ReservationExtra.calculateAmount(details: ReservationDetails): Int {
    val nights = details.reservation.numberOfNights
    // Starting at 1 means an extra with no matching units counts once.
    var amount = 1
    for (type in priceUnits) {
        when (type) {
            // Units compound, so 3 nights and 2 people give 6.
            ReservationExtra.PriceUnit.PER_NIGHT -> amount *= nights
            ReservationExtra.PriceUnit.PER_PERSON -> amount *= details.reservation.people
            else -> {}
        }
    }
    return amount
}

fun ReservationDetailedBalance.getAmountDue(): Float {
    return totalPrice - pricePaid
}

fun ReservationDetailedBalance.hasAmountDue(): Boolean {
    // Only a strictly positive remainder counts, so overpayment gives false and a negative
    // getAmountDue.
    return totalPrice - pricePaid > 0f
}
