/*
 * Awards a STAY_CITY badge for each city whose listed hotels all appear among the relevant
 * reservations. All hotels are fetched and counted per city, reservation hotels are de-duplicated
 * by code and counted per city id, and an exact count match requests the badge with one of those
 * hotels.
 */
package app.passport6

import achievement.Achievement
import app.checkin4.Reservation
import app.hotel2.HotelListUseCase
import app.tresult.TResult
import passport.badges.NewPassportBadge

class CollectCityBadge(
    private val collectPassportBadge: CollectPassportBadge,
    private val getHotels: HotelListUseCase,
    private val isReservationRelevantForBadges: IsReservationRelevantForBadges
) {

    suspend fun collect(reservations: List<Reservation>) {
        val allCitiesCases = getHotels.fetchAll()
        // A failed hotel fetch ends the method with no badges.
        val allCities = when (allCitiesCases) {
            is TResult.Failure -> return
            is TResult.Success -> allCitiesCases.value
        }

        val allCitiesFromHotels = allCities.groupBy { it.city }
        val allCitiesCountFromHotels = allCitiesFromHotels.map { it.key to it.value.size }

        val relevantReservationList = reservations
                .filter { isReservationRelevantForBadges.isRelevant(it) }

        val distinctReservationHotels = relevantReservationList
                .map { it.hotel }
                .distinctBy { it.hotelCode }

        allCitiesCountFromHotels.forEach { pair ->
            val countFromReservations = distinctReservationHotels
                    .count { it.city.id == pair.first.id }

            if (countFromReservations == pair.second) {
                collectPassportBadge(
                    NewPassportBadge(
                        badgeType = Achievement.STAY_CITY,
                        hotel = distinctReservationHotels.first { it.city.id == pair.first.id }
                    )
                )
            }
        }
    }
}
