/*
 * Reads the required "code" navigation argument from a Bundle into an args object. It throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package passport.badgedetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class PassportBadgeDetailsFragmentArgs(
    val code: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportBadgeDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = PassportBadgeDetailsFragmentArgs::class.java.classLoader
            val string = if (bundle.containsKey("code")) {
                bundle.getString("code")
                    ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")

            return PassportBadgeDetailsFragmentArgs(string)
        }
    }
}
