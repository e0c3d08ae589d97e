/*
 * Holds the navigation arguments for the TorbeRo flow screen and converts them to and from an
 * Android Bundle, with one string key per property. toBundle writes every property and fromBundle
 * reads them back, so the two must keep the same key names. Only reservationId is required. Every
 * other key falls back to null or false when absent, so a bundle holding just reservationId is
 * enough to build an instance.
 */
package app.torbero.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorbeRoFlowFragmentArgs(
    val reservationId: String?,
    val roomNumber: String?,
    val outlet: String?,
    val orderId: String?,
    val tableNumber: String?,
    val fromDeeplink: Boolean,
    val inHouseHotelCode: String?,
    val canChargeToRoom: Boolean,
) : NavArgs {
    /**
     * Writes all eight values, nulls included, so passing the result through fromBundle gives an
     * equal instance. The order of the puts does not matter.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("roomNumber", roomNumber)
            putString("outlet", outlet)
            putString("orderId", orderId)
            putString("tableNumber", tableNumber)
            putBoolean("fromDeeplink", fromDeeplink)
            putString("inHouseHotelCode", inHouseHotelCode)
            putBoolean("canChargeToRoom", canChargeToRoom)
            putString("reservationId", reservationId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoFlowFragmentArgs {
            bundle.setClassLoader(TorbeRoFlowFragmentArgs::class.java.classLoader)
            return TorbeRoFlowFragmentArgs(
                reservationId = if (bundle.containsKey("reservationId")) {
                    bundle.getString("reservationId")
                } else {
                    throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
                },
                roomNumber = if (bundle.containsKey("roomNumber")) {
                    // An absent optional string becomes null, the same value a stored null would
                    // give, so the two cases cannot be told apart afterwards.
                    bundle.getString("roomNumber")
                } else {
                    null
                },
                outlet = if (bundle.containsKey("outlet")) {
                    bundle.getString("outlet")
                } else {
                    null
                },
                orderId = if (bundle.containsKey("orderId")) {
                    bundle.getString("orderId")
                } else {
                    null
                },
                tableNumber = if (bundle.containsKey("tableNumber")) {
                    bundle.getString("tableNumber")
                } else {
                    null
                },
                fromDeeplink = if (bundle.containsKey("fromDeeplink")) {
                    // Bundle.getBoolean already returns false for a missing key, so this check
                    // only matches the pattern of the other fields.
                    bundle.getBoolean("fromDeeplink")
                } else {
                    false
                },
                inHouseHotelCode = if (bundle.containsKey("inHouseHotelCode")) {
                    bundle.getString("inHouseHotelCode")
                } else {
                    null
                },
                canChargeToRoom = if (bundle.containsKey("canChargeToRoom")) {
                    bundle.getBoolean("canChargeToRoom")
                } else {
                    false
                },
            )
        }
    }
}
