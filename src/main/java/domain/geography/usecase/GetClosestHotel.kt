package domain.geography.usecase

import app.hotel4.Hotel
import app.tresult.TResult
import loyalty.codes.CitizenCodeRepository

class GetClosestHotel(
    private val hotelRepository: CitizenCodeRepository,
    private val getDistanceToLocations: GetDistanceToLocations
) {
    suspend operator fun invoke(): TResult<Hotel> {
        // A failed hotel fetch is returned unchanged, before any distance ranking.
        val hotels =
            when (val hotelsResult = hotelRepository.fetchCodes()) {
                is TResult.Success -> hotelsResult.value
                is TResult.Failure -> return hotelsResult
            }

        // The hotel rides along with its coordinates, so the nearest entry gives back the hotel
        // itself.
        val distanceToHotels = getDistanceToLocations(hotels.map { hotel ->
            hotel to hotel.location.coordinates
        })

        // An empty ranking fails with NoSuchElementException; on ties, the first minimum wins.
        val closestToHotel =
            when (distanceToHotels) {
                is TResult.Success -> distanceToHotels.value.minByOrNull { it.second } ?: return TResult.Failure(
                    NoSuchElementException()
                )
                is TResult.Failure -> return distanceToHotels
            }

        return TResult.success(closestToHotel.first)
    }
}
