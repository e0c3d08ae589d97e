/*
 * Carries the navigation arguments of one fragment destination and converts them to and from an
 * Android Bundle. fromBundle reads each key and requires only reservationId to be present; the
 * other keys fall back to null or false. toBundle writes every field back, nulls included, so
 * passing its result to fromBundle yields an equal object. The reservationId value itself may
 * still be null, as may every other string field.
 */
package melvero

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorbeRoMelveRoFragmentArgs(
    val reservationId: String?,
    val hotelCode: String?,
    val outlet: String?,
    val roomNumber: String?,
    val tableNumber: String?,
    val fromDeeplink: Boolean,
    val inHouseHotelCode: String?,
    val orderId: String?,
    val canChargeToRoom: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoMelveRoFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any key is read, for
            // use when the bundle unparcels its contents.
            bundle.classLoader = TorbeRoMelveRoFragmentArgs::class.java.classLoader
            val __reservationId: String?
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getString("reservationId")
            } else {
                throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
            }
            // For the optional strings, a missing key gives null, the same result as a key stored
            // with a null value.
            val __hotelCode: String?
            if (bundle.containsKey("hotelCode")) {
                __hotelCode = bundle.getString("hotelCode")
            } else {
                __hotelCode = null
            }
            val __outlet: String?
            if (bundle.containsKey("outlet")) {
                __outlet = bundle.getString("outlet")
            } else {
                __outlet = null
            }
            val __roomNumber: String?
            if (bundle.containsKey("roomNumber")) {
                __roomNumber = bundle.getString("roomNumber")
            } else {
                __roomNumber = null
            }
            val __tableNumber: String?
            if (bundle.containsKey("tableNumber")) {
                __tableNumber = bundle.getString("tableNumber")
            } else {
                __tableNumber = null
            }
            // A missing boolean key falls back to false, so a bundle without fromDeeplink reads as
            // not coming from a deeplink.
            val __fromDeeplink: Boolean
            if (bundle.containsKey("fromDeeplink")) {
                __fromDeeplink = bundle.getBoolean("fromDeeplink")
            } else {
                __fromDeeplink = false
            }
            val __inHouseHotelCode: String?
            if (bundle.containsKey("inHouseHotelCode")) {
                __inHouseHotelCode = bundle.getString("inHouseHotelCode")
            } else {
                __inHouseHotelCode = null
            }
            val __orderId: String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
            } else {
                __orderId = null
            }
            // canChargeToRoom follows the same false default as fromDeeplink.
            val __canChargeToRoom: Boolean
            if (bundle.containsKey("canChargeToRoom")) {
                __canChargeToRoom = bundle.getBoolean("canChargeToRoom")
            } else {
                __canChargeToRoom = false
            }
            return TorbeRoMelveRoFragmentArgs(
                reservationId = __reservationId,
                hotelCode = __hotelCode,
                outlet = __outlet,
                roomNumber = __roomNumber,
                tableNumber = __tableNumber,
                fromDeeplink = __fromDeeplink,
                inHouseHotelCode = __inHouseHotelCode,
                orderId = __orderId,
                canChargeToRoom = __canChargeToRoom,
            )
        }
    }
    /**
     * Writes all nine keys, null strings included, so fromBundle later finds reservationId present
     * even when its value is null.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("hotelCode", this.hotelCode)
        __result.putString("outlet", this.outlet)
        __result.putString("roomNumber", this.roomNumber)
        __result.putString("tableNumber", this.tableNumber)
        __result.putBoolean("fromDeeplink", this.fromDeeplink)
        __result.putString("inHouseHotelCode", this.inHouseHotelCode)
        __result.putString("orderId", this.orderId)
        __result.putBoolean("canChargeToRoom", this.canChargeToRoom)
        __result.putString("reservationId", this.reservationId)
        return __result
    }
}
