/*
 * Builds a BookingCartData view from a cart entity and the URL data that opened it. The single map
 * call resolves the hotel and the rate-plan name through the two injected lookups, which are
 * awaited in turn. Both lookups use getOrThrow, so a failed lookup aborts the whole mapping.
 * Prices come from the entity's price breakdown and are split by product type into room nights and
 * one grouped extra, while dates, rooms and adults come from the URL data. Both lookup keys are
 * read from the first hotel room only.
 */
package app.booking.mapper

import app.booking.cart2.BookingCartData
import app.booking.cart2.BookingCartExtra
import app.common.extension.orZero
import app.common.extension.roundToDecimals
import app.datasource.RatePlanRepository
import app.hotel2.HotelDetailsUseCase
import app.logger.Logger as Logger2
import app.tresult.getOrThrow
import com.ralretia.app.base_app.shared_data.peltator.model.CartEntityV2
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import java.time.temporal.ChronoUnit

class BookingCartMapper(
    private val getHotelDetails: HotelDetailsUseCase,
    private val bookingMasterDataRepository: RatePlanRepository
) {

    suspend fun map(bookingCartUrlData: BookingCartUrlData, entity: CartEntityV2): BookingCartData {
        // The non-null assertion throws NullPointerException if the summary has no rooms or the
        // first room lacks a hotel code.
        val hotelCode = entity.summary?.products?.hotelRooms?.firstOrNull()?.hotelCode!!
        val hotel = getHotelDetails.fetchDetails(hotelCode).getOrThrow()

        val id = entity.id
        val arrival = bookingCartUrlData.arrival
        val departure = bookingCartUrlData.departure
        val rooms = bookingCartUrlData.rooms
        val adults = bookingCartUrlData.adults
        // Nights is the day count between the two dates, so arrival on the 3rd and departure on
        // the 6th gives 3; a missing date gives 0.
        val nights = if (arrival != null && departure != null) {
            ChronoUnit.DAYS.between(arrival, departure).toInt()
        } else {
            0
        }

        // Sums the gross amounts of all room products and rounds to 2 decimals; a missing
        // breakdown falls back through orZero.
        val totalNightsPrice = entity.summary?.priceBreakdown?.totalAmountPerProduct
            ?.filter {
                it.productType == "hotelRoom"
            }
            ?.sumOf {
                it.totalAmount.totalGrossAmount
            }
            ?.roundToDecimals(2)
            .orZero()

        // All room-service products fold into at most one BookingCartExtra, matched to a hotel
        // extra service by the first product's code; no service lines or no match gives an empty
        // list.
        val extras = entity.summary?.priceBreakdown?.totalAmountPerProduct
            ?.filter {
                it.productType == "hotelRoomService"
            }
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.let {
                val price = it.sumOf { it.totalAmount.totalGrossAmount }
                // Quantity counts only lines with a nonzero gross amount, so free lines add to
                // neither price nor quantity.
                val quantity = it.filter { it.totalAmount.totalGrossAmount != 0.toDouble() }.sumOf { it.quantity }
                val extraService = hotel.reservationExtraServices.firstOrNull { ex ->
                    ex.serviceCodes.contains(it.first().productCode)
                }
                if (extraService != null) {
                    listOf(
                        BookingCartExtra(
                            price = price,
                            quantity = quantity,
                            extra = extraService
                        )
                    )
                } else {
                    Logger2.appLogger.log(
                        "did not find extra: ${it.first().productCode}, ${it.first().productId}"
                    )
                    null
                }

            }
            .orEmpty()


        // Taxes and total both come from the overall breakdown total, rounded to 2 decimals and
        // falling back through orZero.
        val taxes = entity.summary?.priceBreakdown?.totalAmount?.let {
            it.totalTaxAmount.roundToDecimals(2)
        }.orZero()

        val total = entity.summary?.priceBreakdown?.totalAmount?.let {
            it.totalGrossAmount.roundToDecimals(2)
        }.orZero()

        // The cart's currency wins, and the hotel's currency code is the fallback.
        val currency = entity.summary?.priceBreakdown?.totalAmount?.currency
            ?: hotel.currencyCode

        // Throws if the first room has no rate plan code; the shown rate plan is the name looked
        // up for that code.
        val ratePlanCode = entity.summary?.products?.hotelRooms?.firstOrNull()?.ratePlan?.ratePlanCode!!
        val name = bookingMasterDataRepository.getRatePlan(ratePlanCode).getOrThrow().name

        // Booking and reservation codes stay nullable and pass through unchanged.
        val bookingCode = entity.summary?.products?.hotelRooms?.firstOrNull()?.bookingCode
        val reservationCode = entity.summary?.products?.hotelRooms?.firstOrNull()?.reservationCode

        return BookingCartData(
            id,
            hotel,
            arrival,
            departure,
            rooms,
            adults,
            nights,
            ratePlan = name,
            totalNightsPrice = totalNightsPrice,
            extras = extras,
            taxes = taxes,
            total = total,
            currency = currency,
            bookingCodeV2 = bookingCode,
            reservationCodeV2 = reservationCode
        )
    }

    companion object {}
}
