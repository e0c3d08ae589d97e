/*
 * Holds the voucher ID passed to a navigation destination and rebuilds it from a Bundle, rejecting
 * a missing or null value.
 */
package app.voucher3

import android.os.Bundle
import androidx.navigation.NavArgs

data class VoucherFragmentArgs(val voucherId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
            bundle.classLoader = VoucherFragmentArgs::class.java.classLoader
            val voucherId: String?
            if (bundle.containsKey("voucherId")) {
                voucherId = bundle.getString("voucherId")
                if (voucherId == null) {
                    throw IllegalArgumentException("Argument \"voucherId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucherId\" is missing and does not have an android:defaultValue")
            }
            return VoucherFragmentArgs(voucherId)
        }
    }
}
