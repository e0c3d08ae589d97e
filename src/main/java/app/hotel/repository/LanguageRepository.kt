/*
 * Declares suspending operations keyed by hotel, segment and language codes, each wrapping its
 * outcome in a TResult.
 */
package app.hotel.repository

import app.booking.cancellation.CancellationInfo
import app.tresult.TResult

interface LanguageRepository {

    suspend fun getCancellationInfo(hotelCode: String, segmentCode: String, languageCode: String): TResult<CancellationInfo>

    suspend fun updateLanguage(hotelCode: String, segmentCode: String, languageCode: String): TResult<Unit>
}
