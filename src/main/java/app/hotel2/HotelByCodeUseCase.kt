/*
 * Looks up one Hotel by code by forwarding to the repository's fetchCodeDetails and returning its
 * TResult unchanged.
 */
package app.hotel2

import app.hotel4.Hotel
import app.tresult.TResult
import loyalty.codes.CitizenCodeRepository

class HotelByCodeUseCase(private val hotelRepository: CitizenCodeRepository) {
    suspend fun fetchByCode(code: String): TResult<Hotel> {
        return hotelRepository.fetchCodeDetails(code)
    }
}
