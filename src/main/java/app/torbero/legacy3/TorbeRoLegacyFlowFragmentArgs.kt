/*
 * Converts four fragment navigation arguments to and from a Bundle under fixed string keys.
 * fromBundle falls back to the constructor defaults for absent keys, so a Bundle built by toBundle
 * rebuilds an equal instance.
 */
package app.torbero.legacy3

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorbeRoLegacyFlowFragmentArgs(
    val roomNumber: String? = null,
    val tableNumber: String? = null,
    val fromDeeplink: Boolean = false,
    val isInHouse: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoLegacyFlowFragmentArgs {
            bundle.classLoader = TorbeRoLegacyFlowFragmentArgs::class.java.classLoader
            // A missing key yields null, the same result as a key that toBundle stored with a null
            // value.
            val roomNumber = if (bundle.containsKey("roomNumber")) {
                bundle.getString("roomNumber")
            } else {
                null
            }
            val tableNumber = if (bundle.containsKey("tableNumber")) {
                bundle.getString("tableNumber")
            } else {
                null
            }
            // getBoolean already returns false for a missing key, so this check keeps the
            // constructor default.
            val fromDeeplink = if (bundle.containsKey("fromDeeplink")) {
                bundle.getBoolean("fromDeeplink")
            } else {
                false
            }
            val isInHouse = if (bundle.containsKey("isInHouse")) {
                bundle.getBoolean("isInHouse")
            } else {
                false
            }
            return TorbeRoLegacyFlowFragmentArgs(roomNumber, tableNumber, fromDeeplink, isInHouse)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Null numbers are still written, so the key exists and fromBundle reads it back as null.
        bundle.putString("roomNumber", roomNumber)
        bundle.putString("tableNumber", tableNumber)
        bundle.putBoolean("fromDeeplink", fromDeeplink)
        bundle.putBoolean("isInHouse", isInHouse)
        return bundle
    }
}
