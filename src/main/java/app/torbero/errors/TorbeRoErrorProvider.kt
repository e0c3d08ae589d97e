/*
 * Turns translation keys into error messages and titles for landing, order and table-service
 * screens via the injected translate. The Wi-Fi title uses a separate key when isInstantApp
 * reports an instant app. The serving-unavailable message fills its [START_TIME] and [END_TIME]
 * placeholders with times from formatTime.
 */
package app.torbero.errors

import app.instant3.InstantAppChecker
import locale.LocalizedDateTimeFormatter
import app.translation.InstantTranslate
import java.time.LocalTime

class TorbeRoErrorProvider(
    private val translate: InstantTranslate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val isInstantApp: InstantAppChecker,
) {

    suspend fun getDeeplinkUnavailableMessage(): String = translate("callelio.landing.deeplink_unavailable.error")

    suspend fun getConnectToWifiTitle(): String = translate(
        if (isInstantApp.isInstantApp())
            "callelio.landing.connect_to_wifi.instant.title"
        else
            "callelio.landing.connect_to_wifi.title"
    )

    suspend fun provideNotServingError(startTime: LocalTime, endTime: LocalTime): String =
        translate(
            "callelio.order.serving_unavailable_message",
            "[START_TIME]" to formatTime(startTime),
            "[END_TIME]" to formatTime(endTime),
        )

    suspend fun getDeeplinkRoomNumberInvalidMessage(): String = translate("callelio.landing.deeplink_room_number_invalid.error")

    suspend fun getTableNumberRequiredTitle(): String = translate("callelio.table_service_info.table_number_required.title")

    /**
     * Pattern gives hour without leading zero, a dot, minutes and the AM/PM marker; uppercasing
     * fixes the marker's case, so 14:05 reads "2.05 PM" in English.
     */
    private suspend fun formatTime(time: LocalTime): String {
        val format = localizedDateTimeFormatter.ofPattern("h.mm a")
        return time.format(format).uppercase()
    }

    private companion object
}
