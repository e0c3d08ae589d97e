/*
 * Rebuilds the confirmation screen's two URL arguments from a navigation Bundle and fails fast if
 * either is unusable. fromBundle checks success_url before initial_url, so a bundle missing both
 * reports success_url.
 */
package booking.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingConfirmationFragmentArgs(
    val successUrl: String,
    val initialUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingConfirmationFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = BookingConfirmationFragmentArgs::class.java.classLoader

            // An absent key throws here, while a key present with a null value passes this check
            // and then fails requireNotNull; both raise IllegalArgumentException.
            if (bundle.containsKey("success_url").not()) {
                throw IllegalArgumentException("Required argument \"success_url\" is missing and does not have an android:defaultValue")
            }
            val successUrl: String? = bundle.getString("success_url")
            requireNotNull(successUrl) { "Argument \"success_url\" is marked as non-null but was passed a null value." }

            if (bundle.containsKey("initial_url").not()) {
                throw IllegalArgumentException("Required argument \"initial_url\" is missing and does not have an android:defaultValue")
            }
            val initialUrl: String? = bundle.getString("initial_url")
            requireNotNull(initialUrl) { "Argument \"initial_url\" is marked as non-null but was passed a null value." }

            return BookingConfirmationFragmentArgs(
                successUrl = successUrl,
                initialUrl = initialUrl
            )
        }
    }
}
