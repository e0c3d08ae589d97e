/*
 * Lists every Hotel by delegating to the repository's fetchCodes without changing the result.
 */
package app.hotel2

import app.hotel4.Hotel
import app.tresult.TResult
import loyalty.codes.CitizenCodeRepository

class HotelListUseCase(private val hotelRepository: CitizenCodeRepository) {
    suspend fun fetchAll(): TResult<List<Hotel>> = hotelRepository.fetchCodes()
}
