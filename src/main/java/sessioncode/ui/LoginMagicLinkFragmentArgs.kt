/*
 * Holds the navigation arguments for the magic-link login screen and rebuilds them from a Bundle.
 * "email" is required and must be non-null, while "autoMagicLink" is optional and falls back to
 * false.
 */
package sessioncode.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginMagicLinkFragmentArgs(
    val email: String,
    val autoMagicLink: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginMagicLinkFragmentArgs {
            bundle.classLoader = LoginMagicLinkFragmentArgs::class.java.classLoader
            val __email : String
            if (bundle.containsKey("email")) {
                // A key that holds null and a key that is missing both throw
                // IllegalArgumentException, each with its own message.
                __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __autoMagicLink : Boolean
            // When the key is present, its stored boolean is used. When it is absent, the declared
            // default of false applies.
            __autoMagicLink = if (bundle.containsKey("autoMagicLink")) {
                val autoMagicLinkBoolean = bundle.getBoolean("autoMagicLink")
                autoMagicLinkBoolean
            } else {
                false
            }
            return LoginMagicLinkFragmentArgs(__email, __autoMagicLink)
        }
    }
}
