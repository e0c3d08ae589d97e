/*
 * Builds a visit request from device, app and optional customer data. Fixed app and device
 * attributes start a mutable map. Optional attributes are added only when present, and the
 * finished map goes to the visitor attributes mapper. A null visitor id marks the visitor as new,
 * while a known id is also sent as OldVisitorID.
 */
package app.redpoint2

import com.ralretia.app.data.redpoint.model.RedpointVisitRequestEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RedpointVisitRequestMapper(
    private val visitorAttributesMapper: RedpointVisitorAttributesMapper
) {
    fun buildVisitRequest(
        deviceId: String,
        appName: String,
        appVersion: String,
        androidVersion: String,
        language: String,
        fcmToken: String,
        deviceTimeZone: TimeZone,
        visitorId: String? = null,
        customerId: String? = null,
        customerPeltaTorId: String? = null,
        socialLoginReferenceCode: String? = null,
        logout: Boolean = false,
    ): RedpointVisitRequestEntity {
        return RedpointVisitRequestEntity(
            IsNewVisitor = visitorId == null,
            VisitorID = visitorId,
            ClientID = VISIT_REQUEST_API_VERSION,
            DeviceID = deviceId,
            RequestURL = "",
            VisitorAttributes = mutableMapOf(
                "AppName" to appName,
                "AppVersion" to appVersion,
                "OS" to "Android",
                "OSVersion" to androidVersion,
                "Language" to language,
                "FCMToken" to fcmToken,
                "UserTimeZone" to deviceTimeZone.id,
                "UserTimeZoneIdentifier" to formatTimeZoneIdentifier(deviceTimeZone)
            ).apply {
                // Only a true logout adds the attribute; false leaves it out instead of sending
                // "false".
                if (logout) {
                    this["logout"] = "true"
                }
                customerId?.let {
                    this["PersonID"] = it
                }
                customerPeltaTorId?.let {
                    this["PeltatorProfileID"] = it
                }
                if (visitorId != null) {
                    this["OldVisitorID"] = visitorId
                }
                socialLoginReferenceCode?.let {
                    this["SocialLoginReferenceCode"] = it
                }
            }.let(visitorAttributesMapper::toVisitorAttributes)
        )
    }

    /**
     * Formats the zone's offset at the current instant, so daylight saving in effect at call time
     * shows up, unlike the static zone id.
     */
    private fun formatTimeZoneIdentifier(timeZone: TimeZone): String {
        val calendar = Calendar.getInstance(timeZone, Locale.ROOT)
        val formatter = SimpleDateFormat("ZZZZ", Locale.ROOT)
        // The formatter must use the same zone, or it would print the default zone's offset
        // instead.
        formatter.timeZone = timeZone
        return formatter.format(calendar.time)
    }

    private companion object {
        private const val VISIT_REQUEST_API_VERSION = "00000000-0000-0000-0000-000000000000"
    }
}
