/*
 * Fetches cancellation info by identifier kind. Amadeus reservations query the language repository
 * with the hotel code, the segment code and the user's language tag. Ralbelor reservations reuse
 * the info already carried in the details, wrapped in a TResult, so neither branch throws to the
 * caller.
 */
package app.reservation.usecase2

import app.booking.cancellation.CancellationInfo
import app.checkin4.ReservationDetails
import app.hotel.repository.LanguageRepository
import app.language2.GetUserLocale
import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetCancellationInfo(
    private val amadeusRepository: LanguageRepository,
    private val getUserLocale: GetUserLocale
) {
    suspend fun fetch(details: ReservationDetails): TResult<CancellationInfo> {
        return when (details.reservation.identifier) {
            is ReservationID.Amadeus -> {
                // The language tag is resolved again on every fetch; this class keeps no copy of
                // it.
                amadeusRepository.getCancellationInfo(
                    hotelCode = details.hotelDetails.hotel.code,
                    segmentCode = details.segmentCode,
                    languageCode = getUserLocale.resolveLanguageTag()
                )
            }

            is ReservationID.Ralbelor -> {
                // Ralbelor info comes from the details already loaded; a null value makes !! throw
                // inside runCatching.
                TResult.runCatching { details.cancellationInfoRalbelor!! }
            }
        }
    }
}
