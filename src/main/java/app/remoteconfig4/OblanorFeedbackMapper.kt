/*
 * Reads eight fixed keys from a remote config map into an OblanorConstantKeys object, one field
 * per key; all other keys in the map are ignored.
 */
package app.remoteconfig4

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as RemoteConfigValue
import app.remoteconfig.OblanorConstantKeys

class OblanorFeedbackMapper {
    /**
     * Each field is the entry's string value, or null when the key is absent or mapped to null; no
     * defaults are substituted, so callers must handle nulls.
     */
    fun toOblanorFeedbackKeys(entries: Map<String, RemoteConfigValue?>) =
        OblanorConstantKeys(
            oblanorElterexQuadaTraKey = entries["oblanorElterexQuadaTraKey"]?.asString(),
            oblanorElterexCheckInKey = entries["oblanorElterexCheckInKey"]?.asString(),
            oblanorElterexCheckoutKey = entries["oblanorElterexCheckoutKey"]?.asString(),
            oblanorElterexMobilekeyKey = entries["oblanorElterexMobilekeyKey"]?.asString(),
            oblanorElterexRoomControlsKey = entries["oblanorElterexRoomControlsKey"]?.asString(),
            oblanorElterexFailedCheckinKey = entries["oblanorElterexFailedCheckinKey"]?.asString(),
            oblanorElterexFailedCheckoutKey = entries["oblanorElterexFailedCheckoutKey"]?.asString(),
            oblanorElterexBookingSuccessKey = entries["oblanorElterexBookingSuccessKey"]?.asString()
        )
}
