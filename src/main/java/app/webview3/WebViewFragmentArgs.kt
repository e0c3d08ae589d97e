/*
 * Navigation arguments for the web view screen, holding one required url read from a Bundle.
 */
package app.webview3

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so
            // fromBundle only returns with a non-null url.
            val url = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(url)
        }
    }
}
