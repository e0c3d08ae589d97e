/*
 * Holds the navigation arguments for the order status screen and rebuilds them from a Bundle.
 * fromBundle requires orderId and outletId as non-null strings and throws IllegalArgumentException
 * when either key is absent or maps to null. celebratory is optional and defaults to false.
 */
package app.torbero.orderstatus

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorbeRoOrderStatusFragmentArgs(
    val orderId: String,
    val outletId: String,
    val celebratory: Boolean,
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoOrderStatusFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = TorbeRoOrderStatusFragmentArgs::class.java.classLoader
            // A missing key yields false, and a present key yields the stored boolean.
            val __celebratory = if (bundle.containsKey("celebratory")) {
                bundle.getBoolean("celebratory")
            } else {
                false
            }
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __outletId : String
            if (bundle.containsKey("outletId")) {
                __outletId = bundle.getString("outletId") ?: throw IllegalArgumentException("Argument \"outletId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"outletId\" is missing and does not have an android:defaultValue")
            }
            return TorbeRoOrderStatusFragmentArgs(orderId = __orderId, outletId = __outletId, celebratory = __celebratory)
        }
    }
}
