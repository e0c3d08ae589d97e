/*
 * Returns HotelDetails for a code by delegating to the repository's validateCode and passing its
 * TResult straight through.
 */
package app.hotel2

import app.hotel4.HotelDetails
import app.tresult.TResult
import loyalty.codes.CitizenCodeRepository

class HotelDetailsUseCase(private val hotelRepository: CitizenCodeRepository) {
    suspend fun fetchDetails(code: String): TResult<HotelDetails> = hotelRepository.validateCode(code)
}
