/*
 * Chooses one hotel for the user by trying reservation-based selectors first and GetClosestHotel
 * last. A separate config-driven fallback is used only when the reservation overviews cannot be
 * loaded. Both paths run inside TResult.safeRunAsync, and the getOrThrow and !! calls inside those
 * blocks are how a failure leaves them.
 */
package domain.geography.usecase

import app.config.AppConstantKeysUseCase
import app.hotel2.HotelListUseCase
import app.hotel4.Hotel
import app.reservation.usecase2.GetReservationOverviews
import app.stay.select.InHouseSelector
import app.stay.select.PreStaySelector
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.getOrThrow
import app.tresult.safeRunAsync

class GetMostRelevantHotel(
    private val getReservationOverviews: GetReservationOverviews,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val getMostCurrentReservation: InHouseSelector,
    private val getUpcomingReservation: PreStaySelector,
    private val getClosestHotel: GetClosestHotel,
    private val getHotels: HotelListUseCase
) {

    private suspend fun getFallbackHotel() =
        TResult.safeRunAsync {
            val constants = getAppConfigConstants
                .fetchAppConstants().getOrThrow()

            // A config failure throws at getOrThrow above; a failed hotel fetch, or no hotel whose
            // hotelCode equals fallbackHotelCode, throws at the !!.
            getHotels.fetchAll()
                .getOrNull()
                ?.find { it.hotelCode == constants.fallbackHotelCode }!!
        }

    //1. see if user has an in-house stay
    //2. see if user has a future stay
    //3. find geographically closest hotel (no history needed)
    //4. if reservations can't be loaded, use the configured fallback hotel
    suspend operator fun invoke(): TResult<Hotel> {
        val reservations = when(val reservations = getReservationOverviews.fetchOverviews()) {
            is TResult.Success -> reservations.value
            is TResult.Failure -> {
                // Only a failed reservation fetch leads here; failures later in the selectors or
                // the closest-hotel lookup are not redirected to the fallback.
                return getFallbackHotel()
            }
        }

        return TResult.safeRunAsync {
            // Each select returns a nullable pair, and a null pair or hotel moves on to the next
            // option; if it reaches GetClosestHotel, a failure there is thrown by getOrThrow.
            getMostCurrentReservation.select(reservations)?.second?.hotel
                ?: getUpcomingReservation.select(reservations)?.second?.hotel
                ?: getClosestHotel().getOrThrow()
        }
    }
}
