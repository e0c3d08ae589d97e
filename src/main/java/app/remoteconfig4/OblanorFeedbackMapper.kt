package app.remoteconfig4

import firebaseconfig.RemoteConfigValue
import app.remoteconfig.OblanorConstantKeys

class OblanorFeedbackMapper {
    /**
     * Every field is nullable with no default, so a missing key or a null value gives null. Keys
     * are looked up exactly as written.
     */
    fun toOblanorFeedbackKeys(entries: Map<String, RemoteConfigValue?>) =
        OblanorConstantKeys(
            quadaTraKey = entries["oblanorElterexQuadaTraKey"]?.asString(),
            checkInKey = entries["oblanorElterexCheckInKey"]?.asString(),
            checkoutKey = entries["oblanorElterexCheckoutKey"]?.asString(),
            mobilekeyKey = entries["oblanorElterexMobilekeyKey"]?.asString(),
            roomControlsKey = entries["oblanorElterexRoomControlsKey"]?.asString(),
            failedCheckinKey = entries["oblanorElterexFailedCheckinKey"]?.asString(),
            failedCheckoutKey = entries["oblanorElterexFailedCheckoutKey"]?.asString(),
            bookingSuccessKey = entries["oblanorElterexBookingSuccessKey"]?.asString()
        )
}
