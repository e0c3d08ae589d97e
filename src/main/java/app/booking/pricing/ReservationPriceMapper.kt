/*
 * Reduces an offers response to the price summary of a modification. The new totals and the price
 * difference are read from the first offer only.
 */
package app.booking.pricing

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.modifications.CalculatedModifications
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationOfferDataEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationOffersDataEntity

class ReservationPriceMapper {

    fun mapToPriceSummary(entity: ReservationOffersDataEntity): CalculatedModifications {
        // An empty offer list is reported as DATES_UNAVAILABLE instead of returning an empty
        // summary.
        val offer: ReservationOfferDataEntity = entity.offers.firstOrNull()
            ?: throw ApiException(ErrorCode.DATES_UNAVAILABLE)

        // The exclusive gross total and the currency are asserted non-null, so a missing value
        // throws a NullPointerException instead of producing a summary.
        return CalculatedModifications(
            newTotalGrossAmount = offer.totalAmount.totalGrossAmount,
            newTotalGrossAmountExcl = offer.totalAmount.totalGrossAmountExcl!!,
            newTotalNetAmount = offer.totalAmount.totalNetAmount,
            newTotalTaxAmount = offer.totalAmount.totalTaxAmount,
            differenceTotalGrossAmount = offer.totalPriceDifference.totalGrossAmount,
            differenceTotalNetAmount = offer.totalPriceDifference.totalNetAmount,
            differenceTotalTaxAmount = offer.totalPriceDifference.totalTaxAmount,
            currencyCode = offer.totalAmount.currency!!
        )
    }
}
