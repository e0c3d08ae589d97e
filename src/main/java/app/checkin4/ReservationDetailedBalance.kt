package app.checkin4

import app.payment.model.PaymentAmount

data class ReservationDetailedBalance(
    val totalPrice: Float,
    val pricePaid: Float,
    val totalPending: Float,
    val currencyCode: String?,
    val bookingTaxes: List<ReservationDetailedPrice>,
    val bookingPriceDetails: List<ReservationDetailedPrice>,
    val extrasPriceDetails: List<ReservationDetailedPrice>,
    val otherPriceDetails: List<ReservationDetailedPrice>,
    val simplePriceDetails: List<ReservationDetailedPrice>,
    val payments: List<PaymentAmount>?,
    val areExtrasPaid: Boolean,
) {
    /**
     * The empty balance has totalPrice 1 and pricePaid 0, so getAmountDue returns 1 and
     * hasAmountDue is true. Payments is an empty list, not null.
     */
    companion object {
        fun empty() = ReservationDetailedBalance(
            1f,
            0f,
            0f,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            false
        )
    }
}
