/*
 * Converts achievements to and from the string codes used by passport badges. Hotel and city codes
 * carry an identifier after a fixed prefix, and the extract methods recover it.
 */
package app.passport

import achievement.Achievement
import achievement.Achievement.*
import app.city.City
import app.hotel4.Hotel

class CodeMapper {

    fun toCode(
        type: Achievement,
        hotel: Hotel?,
        city: City?,
    ): String = when (type) {
        PROFILE_COMPLETE -> "profile-complete"
        APP_CHECKIN_FIRST -> "app-checkin-first"
        APP_ACTIVE_NIGHT -> "app-active-night"
        APP_CHECKOUT_FIRST -> "app-checkout-first"
        CHECKOUT_FIRST -> "checkout-first"
        CHECKIN_3 -> "checkin-3"
        CHECKIN_8 -> "checkin-8"
        CHECKIN_11 -> "checkin-11"
        STAY_HOTELS_3 -> "stay-hotels-3"
        // The hotel code is lowercased, so ABC gives "stay-hotel-abc". A null hotel or code gives
        // "stay-hotel-null".
        STAY_HOTEL -> "stay-hotel-${hotel?.hotelCode?.lowercase()}"
        STAY_CITY -> "stay-city-${city?.id}"
    }

    fun fromCode(key: String): Achievement? = when {
        key == "app-checkin-first" -> APP_CHECKIN_FIRST
        key == "checkin-3" -> CHECKIN_3
        key == "checkin-8" -> CHECKIN_8
        key == "checkin-11" -> CHECKIN_11
        key == "app-checkout-first" -> APP_CHECKOUT_FIRST
        key == "checkout-first" -> CHECKOUT_FIRST
        key == "stay-hotels-3" -> STAY_HOTELS_3
        key == "app-active-night" -> APP_ACTIVE_NIGHT
        // "stay-hotels-3" has no dash after "stay-hotel", so it never reaches this prefix branch.
        key.startsWith("stay-hotel-") -> STAY_HOTEL
        key.startsWith("stay-city-") -> STAY_CITY
        key == "profile-complete" -> PROFILE_COMPLETE
        else -> null
    }

    fun extractCityId(key: String): String? =
        if (key.contains("stay-city-")) {
            // Uses contains rather than startsWith and returns the text after the first
            // occurrence, so "stay-city-42" gives "42".
            key.substringAfter("stay-city-")
        } else {
            null
        }

    fun extractHotelId(key: String): String? =
        if (key.contains("stay-hotel-")) {
            key.substringAfter("stay-hotel-")
        } else {
            null
        }
}
