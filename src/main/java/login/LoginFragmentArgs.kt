/*
 * Holds the login screen's navigation arguments and converts them to and from an Android Bundle,
 * using each property name as its key. toBundle writes every property, nulls included. fromBundle
 * reads a key only when it is present and otherwise uses the same default as the constructor, so a
 * bundle built by toBundle reads back as an equal instance.
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isSessionExpired: Boolean = false,
    val email: String = " ",
    val magicLinkCode: String? = null,
    val emailVerificationResult: String? = null,
    val emailVerificationMessage: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // Nullable properties are stored even when null, so fromBundle finds the key present and
        // reads back null instead of falling to a default.
        __outBundle.putBoolean("isSessionExpired", this.isSessionExpired)
        __outBundle.putString("email", this.email)
        __outBundle.putString("magicLinkCode", this.magicLinkCode)
        __outBundle.putString("emailVerificationResult", this.emailVerificationResult)
        __outBundle.putString("emailVerificationMessage", this.emailVerificationMessage)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader

            val __isSessionExpired: Boolean =
                if (bundle.containsKey("isSessionExpired")) bundle.getBoolean("isSessionExpired") else false
            // Only a missing "email" key gives the " " default; a key that is present but holds
            // null throws IllegalArgumentException instead.
            val __email: String =
                if (bundle.containsKey("email")) bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.") else " "
            val __magicLinkCode: String? =
                if (bundle.containsKey("magicLinkCode")) bundle.getString("magicLinkCode") else null
            val __emailVerificationResult: String? =
                if (bundle.containsKey("emailVerificationResult")) bundle.getString("emailVerificationResult") else null
            val __emailVerificationMessage: String? =
                if (bundle.containsKey("emailVerificationMessage")) bundle.getString("emailVerificationMessage") else null
            return LoginFragmentArgs(
                __isSessionExpired,
                __email,
                __magicLinkCode,
                __emailVerificationResult,
                __emailVerificationMessage
            )
        }
    }
}
