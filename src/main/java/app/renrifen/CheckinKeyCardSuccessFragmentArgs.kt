/*
 * Holds one navigation argument, read from a Bundle, with false used when the key is absent.
 */
package app.renrifen

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckinKeyCardSuccessFragmentArgs(
    val isSecondCard: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckinKeyCardSuccessFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = CheckinKeyCardSuccessFragmentArgs::class.java.classLoader
            return CheckinKeyCardSuccessFragmentArgs(
                isSecondCard = when {
                    // A missing key yields false, matching the constructor default.
                    bundle.containsKey("isSecondCard").not() -> false
                    else -> bundle.getBoolean("isSecondCard")
                },
            )
        }
    }
}
