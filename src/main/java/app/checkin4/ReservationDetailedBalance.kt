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
     * The empty balance has totalPrice 0 and pricePaid 0, so getAmountDue returns 0 and
     * hasAmountDue is false. Payments is an empty list, not null.
     */
    companion object {
        fun empty() = ReservationDetailedBalance(
            0f,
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
