/*
 * Cancels a reservation by the kind of its identifier. An Amadeus id goes to the language
 * repository with the hotel code, the segment code and the user's resolved language tag. A
 * Ralbelor id goes to the reservation API. Either repository's TResult is returned unchanged.
 */
package app.reservation.usecase2

import app.checkin4.ReservationDetails
import app.hotel.repository.LanguageRepository
import app.language2.GetUserLocale
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CancelReservation(
    private val amadeusRepository: LanguageRepository,
    private val ralbelorRepository: ReservationApi,
    private val getUserLocale: GetUserLocale
) {
    suspend fun cancel(details: ReservationDetails): TResult<Unit> {
        // The smart-cast id is used only by the Ralbelor branch; the Amadeus branch takes all its
        // inputs from details.
        return when (val id = details.reservation.identifier) {
            is ReservationID.Amadeus -> {
                amadeusRepository.updateLanguage(
                    hotelCode = details.hotelDetails.hotel.code,
                    segmentCode = details.segmentCode,
                    languageCode = getUserLocale.resolveLanguageTag()
                )
            }
            is ReservationID.Ralbelor -> {
                // Ralbelor cancellation needs only the id held by the identifier.
                ralbelorRepository.cancelReservation(id.id)
            }
        }
    }
}
