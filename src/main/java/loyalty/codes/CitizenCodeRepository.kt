/*
 * Suspending code lookups: validating gives hotel details, fetching all gives hotels, and fetching
 * one gives a hotel.
 */
package loyalty.codes

import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.tresult.TResult

interface CitizenCodeRepository {
    suspend fun validateCode(code: String): TResult<HotelDetails>

    suspend fun fetchCodes(): TResult<List<Hotel>>

    suspend fun fetchCodeDetails(code: String): TResult<Hotel>
}
