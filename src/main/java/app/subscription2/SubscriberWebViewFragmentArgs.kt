/*
 * Reads the required non-null "url" navigation argument from a Bundle and throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package app.subscription2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriberWebViewFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriberWebViewFragmentArgs {
            // This is set before any read so the bundle unparcels its values with this class's
            // loader.
            bundle.classLoader = SubscriberWebViewFragmentArgs::class.java.classLoader
            require(bundle.containsKey("url")) {
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            }
            val url = bundle.getString("url")
            requireNotNull(url) {
                "Argument \"url\" is marked as non-null but was passed a null value."
            }
            return SubscriberWebViewFragmentArgs(url)
        }
    }
}
