/*
 * Converts raw remote config values into one AppConstantKeys object. Absent keys get fixed
 * defaults, minute and second durations become milliseconds, booking URLs are rewritten for the
 * build type, and three JSON strings are parsed with Gson. A TimeSpanParser turns the breakfast
 * promo window text into a span. Each JSON parser falls back to a fixed config when Gson reports a
 * parse error or returns null.
 */
package app.remoteconfig4

import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppPlatformConstantKeys
import com.ralretia.app.base_app.domain.remote_config.model.keep.BookingConfig
import com.ralretia.app.base_app.domain.remote_config.model.keep.CheckInConfig
import com.ralretia.app.base_app.domain.remote_config.model.keep.RoomSelectionConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.common.extension.isReleaseOrDebugRelease
import app.common.extension.isWebTest
import app.common.extension.orZero
import com.ralretia.app.BuildConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as RemoteConfigValue
import timespan.TimeSpanParser
import java.util.concurrent.TimeUnit

class RemoteConfigMapper(
    private val timeSpanMapper: TimeSpanParser,
    private val gson: Gson,
) {
    /**
     * A key that is missing or mapped to null takes the Elvis default; for example, no
     * housekeeping_checkin_push_delay gives 30 minutes, or 1,800,000 ms. Light throttle values are
     * seconds times 1000, so 0.5 becomes 500 ms. A null from parseSpan makes this call throw,
     * because of the non-null assertion. Only the five booking URLs pass through
     * rewriteUrlForEnvironment; the terms, privacy and share URLs are used as given.
     */
    suspend fun toAppConstantKeys(entries: Map<String, RemoteConfigValue?>) =
        AppConstantKeys(
            hybridBookingUrlNuxt = rewriteUrlForEnvironment(entries["hybrid_booking_url_nuxt"]?.asString().orEmpty()),
            hybridBookingUrlPaymentCompletePhp = rewriteUrlForEnvironment(entries["hybrid_booking_url_payment_complete_php"]?.asString().orEmpty()),
            hybridBookingUrlSubscriptionCompletePhp = rewriteUrlForEnvironment(entries["hybrid_booking_url_subscription_payment_complete_php"]?.asString().orEmpty()),
            hybridBookingUrlPhp = rewriteUrlForEnvironment(entries["hybrid_booking_url_php"]?.asString().orEmpty()),
            webBookingFlow = rewriteUrlForEnvironment(entries["web_booking_url"]?.asString().orEmpty()),
            useHybridBookingFlow = entries["use_hybrid_booking_flow"]?.asBoolean() ?: true,
            useHybridNuxtFlow = entries["hybrid_booking_use_nuxt"]?.asBoolean() ?: true,
            termsConditionsUrl = entries["terms_conditions_url"]?.asString().orEmpty(),
            privacyPolicyUrl = entries["privacy_policy_url"]?.asString().orEmpty(),
            privacyRequestUrl = entries["privacy_request_url"]?.asString().orEmpty(),
            housekeepingOptInCheckInPushDelayMs = TimeUnit.MINUTES.toMillis(entries["housekeeping_checkin_push_delay"]?.asLong() ?: 30L),
            fnbOrderStatusPollingIntervalMs = TimeUnit.SECONDS.toMillis(entries["fnb_order_status_polling_interval"]?.asLong() ?: 5L),
            fbActiveOrderTimeMs = TimeUnit.MINUTES.toMillis(entries["fnb_active_order_time"]?.asLong() ?: 60L),
            pendingPaymentExpirationSeconds = entries["pending_payment_expiration_time"]?.asLong(),
            inHotelRadiusKm = entries["in_hotel_radius"]?.asDouble()?.toFloat(),
            nearHotelRadiusKm = entries["near_hotel_radius"]?.asDouble()?.toFloat(),
            tresholdForVciRoomsRequiredForCheckin = entries["vci_threshold_checkin"]?.asLong(),
            roomLightsThrottleMs = (entries["room_controls_lights_throttle"]?.asDouble().orZero() * 1000).toLong(),
            shareAppUrl = entries["share_app_url"]?.asString().orEmpty(),
            breakfastPromoDisplayTimeWindow = timeSpanMapper.parseSpan(entries["breakfast_promo_time_window"]?.asString().orEmpty())!!,
            coworkingSpaceUrl = entries["coworking_space_url"]?.asString(),
            meetingRoomsUrl = entries["meeting_rooms_url"]?.asString(),
            esgUrl = entries["esg_url"]?.asString(),
            fallbackCityId = entries["fallback_city"]?.asString() ?: "newYork",
            fallbackHotelCode = entries["fallback_hotel"]?.asString(),
            platformKeys = AppPlatformConstantKeys(
                versionRequired = entries["version_required"]?.asString().orEmpty(),
                versionAvailable = entries["version_available"]?.asString().orEmpty(),
                updateUrl = entries["update_url"]?.asString().orEmpty(),
                appDisabled = entries["disabled"]?.asBoolean() ?: false,
                minimumOsVersion = entries["min_os_version"]?.asString().orEmpty(),
                minimumOsVersionDate = entries["min_os_version_start_date"]?.asString().orEmpty()
            ),
            roomSelectionConfig = parseRoomSelectionConfig(entries["room_selection_config"]?.asString().orEmpty()),
            checkInConfig = parseCheckInConfig(entries["checkin_config"]?.asString().orEmpty()),
            bookingConfig = parseBookingConfig(entries["booking_config"]?.asString().orEmpty())
        )

    /**
     * The checks run in order and only the first match applies, so a web test build always gets
     * the acceptance host even if it would also fail the release check.
     */
    private fun rewriteUrlForEnvironment(url: String): String {
        return when {
            BuildConfig.BUILD_TYPE.isWebTest() -> url.replace("www", "acc-www")
            // Builds for which isReleaseOrDebugRelease("release") is false get test-www instead;
            // the remaining builds keep the URL unchanged.
            !isReleaseOrDebugRelease("release") -> url.replace("www", "test-www")
            else -> url
        }
    }

    /**
     * Only JsonParseException is caught; it includes Gson's syntax errors. Any other exception
     * from fromJson reaches the caller; a null result is treated as unparseable.
     */
    private fun parseRoomSelectionConfig(value: String) = try {
        // An empty string makes Gson return null rather than throw, so throwing here sends a
        // missing key into the same fallback as malformed JSON.
        gson.fromJson(value, RoomSelectionConfig::class.java) ?: throw JsonParseException("Empty config")
    } catch (e: JsonParseException) {
        // A fixed default with empty collections replaces any config that fails to parse.
        RoomSelectionConfig(emptyList(), 8, 20, emptyMap())
    }

    private fun parseCheckInConfig(value: String) = try {
        // A null result is handled the same way as in the room selection parser above.
        gson.fromJson(value, CheckInConfig::class.java) ?: throw JsonParseException("Empty config")
    } catch (e: JsonParseException) {
        // The fallback holds an empty list, so a failed parse leaves no check-in entries.
        CheckInConfig(emptyList())
    }

    private fun parseBookingConfig(value: String) = try {
        // A null result from fromJson is again turned into a parse error.
        gson.fromJson(value, BookingConfig::class.java) ?: throw JsonParseException("Empty config")
    } catch (e: JsonParseException) {
        // The fallback holds an empty list, so a failed parse leaves no booking entries.
        BookingConfig(emptyList())
    }

    companion object
}
