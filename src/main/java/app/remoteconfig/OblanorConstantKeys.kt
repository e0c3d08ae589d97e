/*
 * Groups eight nullable key strings, and its toString lists all of them in declaration order.
 */
package app.remoteconfig

/**
 * Every field is nullable with no default value, so callers must pass all eight, using null where
 * a key is absent.
 */
data class OblanorConstantKeys (
    val oblanorElterexQuadaTraKey: String?,
    val oblanorElterexCheckInKey: String?,
    val oblanorElterexCheckoutKey: String?,
    val oblanorElterexMobilekeyKey: String?,
    val oblanorElterexRoomControlsKey: String?,
    val oblanorElterexFailedCheckinKey: String?,
    val oblanorElterexFailedCheckoutKey: String?,
    val oblanorElterexBookingSuccessKey: String?
) {
    /**
     * Keeps the usual data class name=value layout, and a null key prints as the text null, so
     * absent keys stay visible.
     */
    override fun toString(): String {
        return "OblanorConstantKeys(" +
                "oblanorElterexQuadaTraKey=$oblanorElterexQuadaTraKey, " +
                "oblanorElterexCheckInKey=$oblanorElterexCheckInKey, " +
                "oblanorElterexCheckoutKey=$oblanorElterexCheckoutKey, " +
                "oblanorElterexMobilekeyKey=$oblanorElterexMobilekeyKey, " +
                "oblanorElterexRoomControlsKey=$oblanorElterexRoomControlsKey, " +
                "oblanorElterexFailedCheckinKey=$oblanorElterexFailedCheckinKey, " +
                "oblanorElterexFailedCheckoutKey=$oblanorElterexFailedCheckoutKey, " +
                "oblanorElterexBookingSuccessKey=$oblanorElterexBookingSuccessKey" +
                ")"
    }
}
