/*
 * Holds the single required url navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException for a missing key or a null value.
 */
package app.webview2

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstantWebViewFragmentArgs(
    val url: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantWebViewFragmentArgs {
            bundle.classLoader = InstantWebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            } else {
                val url: String? = bundle.getString("url")
                // A key stored with a null value passes the containsKey check, so it is rejected
                // here separately.
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                } else {
                    return InstantWebViewFragmentArgs(url)
                }
            }
        }
    }
}
