/*
 * Turns stored profile badge entities into earned passport badges and resolves the hotel and city
 * that each badge key refers to. The hotel list is fetched once per call and reused for every
 * badge. The code mapper decodes each key into a badge type, a hotel code and a city code. Badges
 * whose key maps to no type are dropped.
 */
package mapper3

import achievement.Achievement
import app.city.City
import app.date.DateParser
import app.hotel2.HotelListUseCase
import app.hotel4.Hotel
import app.passport.CodeMapper
import app.tresult.getOrNull
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileBadgeEntity
import java.time.LocalDateTime
import passport.badges.EarnedPassportBadge

class CitizenBadgeMapper(
    private val badgeCodeMapper: CodeMapper,
    private val ralbelorDateMapper: DateParser,
    private val getHotels: HotelListUseCase
) {
    private fun createBadge(
        badgeType: Achievement,
        startDateTime: LocalDateTime,
        hotel: Hotel?,
        city: City?
    ): EarnedPassportBadge = EarnedPassportBadge(
        badgeCodeMapper.toCode(badgeType, hotel, city),
        badgeType,
        startDateTime,
        hotel,
        city
    )

    suspend fun mapToEarnedBadges(badges: List<ProfileBadgeEntity>?): List<EarnedPassportBadge>? {
        if (badges == null) return null
        // If this fetch fails, hotels is null, so every badge gets a null hotel and city but is
        // still kept.
        val hotels = getHotels.fetchAll().getOrNull()

        return badges.mapNotNull { badgeEntity ->
            val badgeType = badgeCodeMapper.fromCode(badgeEntity.key)
            val badgeDate = ralbelorDateMapper.parseLocalDateTime(badgeEntity.unlockedDate)
            val hotelCode: String? = badgeCodeMapper.extractHotelId(badgeEntity.key)
            val hotel = hotelCode?.let { hotelId ->
                hotels?.firstOrNull { it.hotelCode.equals(hotelId, ignoreCase = true) }
            }
            val cityCode: String? = badgeCodeMapper.extractCityId(badgeEntity.key)
            // Cities come only from the fetched hotels, so a city with no listed hotel resolves to
            // null. Matching ignores case.
            val city = cityCode?.let { cityId ->
                hotels?.map { it.city }?.distinctBy { it.id }
                    ?.firstOrNull { it.id.equals(cityId, ignoreCase = true) }
            }

            if (badgeType != null) createBadge(badgeType, badgeDate, hotel, city)
            else null
        }
    }
}
