/*
 * Implements the reservation service over a lazily resolved API, returning every outcome as a
 * TResult. One method prices a date change by fetching offers and mapping them to a price summary.
 * The other submits the date amendment and treats an unsuccessful HTTP response as an error.
 */
package app.booking4

import app.booking.pricing.AmendDatesRequestFactory
import app.booking.pricing.ReservationPriceMapper
import app.modifications.CalculatedModifications
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import reservation.api.ReservationServiceProvider
import reservation3.ReservationService
import retrofit2.HttpException
import java.time.LocalDate

internal class ModifyBookingDataRepository(
    apiProvider: ReservationServiceProvider,
    private val requestMapper: AmendDatesRequestFactory,
    private val responseMapper: ReservationPriceMapper,
) : ReservationService {

    /**
     * Resolved on first use, so the provider is not asked for the service at construction.
     */
    private val api by lazy { apiProvider.getReservationService() }

    override suspend fun updateReservation(
        reservationId: String,
        guests: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): TResult<CalculatedModifications> =
        when (
            val result = TResult.safeRunAsync {
                // The guest count is sent as the adults value, as a string.
                api.getAvailableDateOffers(
                    reservationCode = reservationId,
                    arrivalDate = requestMapper.formatRequestDate(startDate),
                    departureDate = requestMapper.formatRequestDate(endDate),
                    adults = guests.toString(),
                )
            }
        ) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                // Mapping runs in its own runCatching, so a mapper exception becomes a Failure; an
                // API failure is returned unchanged.
                responseMapper.mapToPriceSummary(result.value)
            }
        }

    override suspend fun updateReservationNotifying(
        reservationId: String,
        notifyGuests: Boolean,
        guests: Int,
        startDate: LocalDate,
        endDate: LocalDate,
    ): TResult<Unit> =
        TResult.safeRunAsync {
            api.amendDates(
                reservationId,
                requestMapper.buildAmendDatesRequest(
                    arrivalDate = startDate,
                    departureDate = endDate,
                    numGuests = guests,
                    notifyGuests = notifyGuests,
                ),
            ).run {
                // Throws HttpException for any unsuccessful response instead of completing with
                // Unit, leaving safeRunAsync to handle it.
                if (!isSuccessful()) throw HttpException(this)
            }
        }
}
