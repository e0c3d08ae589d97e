/*
 * Builds the navigation data used after a booking landing completes. map reads two engine flags
 * and picks one of three URL builders. Each builder starts from the base URL and chains the
 * StringBuilder helpers, so the first parameter opens the query with '?' and later ones follow
 * with '&'. Only the app builder loads the profile.
 */
package app.booking.mapper2

import app.profile.hasCompanyEmail
import app.tresult.fold
import app.tresult.getOrNull
import booking.navigation.BookingNavigationData
import booking.navigation.BookingLandingCompleteDisplay as CompleteDisplay
import booking.usecase.IsBookingEngineHybrid
import booking.usecase.IsBookingEngineHybridNuxt
import profile2.GetProfile
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BookingNavigationDataMapper(
    private val getProfile: GetProfile,
    private val isBookingEngineHybrid: IsBookingEngineHybrid,
    private val isBookingEngineHybridNuxt: IsBookingEngineHybridNuxt,
) {

    /**
     * Values are form-encoded as UTF-8, so a space becomes '+' and a slash becomes %2F. The base
     * URL is expected to carry no query of its own, or this '?' would start a second one.
     */
    private fun StringBuilder.appendFirstParam(key: String, value: String): StringBuilder {
        return append('?').append(key).append('=').append(URLEncoder.encode(value, "utf-8"))
    }

    private fun StringBuilder.appendParam(key: String, value: String): StringBuilder {
        return append('&').append(key).append('=').append(URLEncoder.encode(value, "utf-8"))
    }

    /**
     * A null value adds nothing, so the key is left out rather than sent empty.
     */
    private fun StringBuilder.appendOptionalParam(key: String, value: String?): StringBuilder {
        return if (value != null) appendParam(key, value) else this
    }

    /**
     * Only true adds the key, with the value "true". False and null both leave it out, so the
     * receiver sees an absent key in either case.
     */
    private fun StringBuilder.appendParam(key: String, value: Boolean?): StringBuilder {
        return if (value == true) appendParam(key, "true") else this
    }

    /**
     * Day first with slashes, used by the Nuxt and app URLs; once appended, the slashes are
     * encoded as %2F.
     */
    private fun formatDisplayDate(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    }

    private fun formatIsoDate(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    private fun buildNuxtUrl(baseUrl: String, response: CompleteDisplay): String {
        return StringBuilder(baseUrl)
            .appendFirstParam("arrival", formatDisplayDate(response.timeSpan.checkInDate))
            .appendParam("departure", formatDisplayDate(response.timeSpan.checkOutDate))
            .appendParam("rooms", response.rooms.toString())
            .appendParam("adults", response.guests.toString())
            .appendOptionalParam("hotel_code", response.destination.hotelCode)
            .toString()
    }

    /**
     * After the encoded parameters, the fixed tail "&source=app" is appended as is, without
     * encoding.
     */
    private fun buildSourceUrl(baseUrl: String, response: CompleteDisplay): String {
        return StringBuilder(baseUrl)
            .appendFirstParam("hotelCodes", response.destination.hotelCode)
            .appendParam("arrivalDate", formatIsoDate(response.timeSpan.checkInDate))
            .appendParam("departureDate", formatIsoDate(response.timeSpan.checkOutDate))
            .appendParam("numberOfRooms", response.rooms.toString())
            .appendParam("totalGuests", response.guests.toString())
            .appendOptionalParam("promoCode", response.promoCode)
            .append("&source=app")
            .toString()
    }

    /**
     * A failed profile load gives null, which drops phone, city, country and isEmployee while the
     * booking fields are still added. The fixed "&newflow=true&auth=v2" tail is appended
     * unencoded.
     */
    private suspend fun getAppUrl(baseUrl: String, response: CompleteDisplay): String {
        val profile = getProfile().getOrNull()
        return StringBuilder(baseUrl)
            .appendFirstParam("hotel_code", response.destination.hotelCode)
            .appendParam("arrival", formatDisplayDate(response.timeSpan.checkInDate))
            .appendParam("departure", formatDisplayDate(response.timeSpan.checkOutDate))
            .appendParam("rooms", response.rooms.toString())
            .appendParam("adults", response.guests.toString())
            .appendOptionalParam("phone", profile?.phoneNumber)
            .appendOptionalParam("city", profile?.homeAddress?.city)
            .appendOptionalParam("country", profile?.homeAddress?.country?.countryCode)
            .appendOptionalParam("promoCode", response.promoCode)
            .appendParam("isEmployee", profile?.hasCompanyEmail())
            .append("&newflow=true&auth=v2")
            .toString()
    }

    // A flag that fails to load counts as enabled.
    suspend fun map(baseUrl: String, response: CompleteDisplay): BookingNavigationData {

        val isHybrid = isBookingEngineHybrid()
            .fold(
                onSuccess = { isHybrid -> isHybrid },
                onFailure = { true }
            )

        val isHybridNuxt = isBookingEngineHybridNuxt()
            .fold(
                onSuccess = { isHybridNuxt -> isHybridNuxt },
                onFailure = { true }
            )

        // When the flow is not hybrid, the source URL is built whatever isHybridNuxt holds. If both
        // flags fail to load, both are true, which selects the Nuxt URL. Only the app URL loads
        // the profile.
        val url = when {
            isHybrid.not() -> buildSourceUrl(baseUrl, response)
            // For example, isHybrid true with isHybridNuxt false skips both branches and reaches
            // getAppUrl.
            isHybrid && isHybridNuxt -> buildNuxtUrl(baseUrl, response)
            else -> getAppUrl(baseUrl, response)
        }

        // isNuxt reports the flag as read even when the source URL was chosen, so it can be true
        // while isHybrid is false.
        return BookingNavigationData(
            isHybrid = isHybrid,
            isNuxt = isHybridNuxt,
            url = url
        )
    }
}
