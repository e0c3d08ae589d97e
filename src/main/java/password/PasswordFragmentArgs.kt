/*
 * Rebuilds the password screen's navigation arguments from a Bundle. All three keys must be
 * present, or fromBundle throws IllegalArgumentException. Email must also be non-null, while
 * password may carry null.
 */
package password

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordFragmentArgs(
  val email: String,
  val password: String?,
  val autoMagicLink: Boolean
) : NavArgs {
  @Suppress("CanBeVal", "UNCHECKED_CAST")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
      bundle.classLoader = PasswordFragmentArgs::class.java.classLoader
      val __email : String
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email") ?: throw
            IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // The password key is still required even though its value is nullable. A key stored with a
      // null value yields null rather than an exception.
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      val __autoMagicLink : Boolean
      if (bundle.containsKey("autoMagicLink")) {
        // The preceding containsKey check means a missing key throws instead of falling back to
        // getBoolean's default of false.
        __autoMagicLink = bundle.getBoolean("autoMagicLink")
      } else {
        throw IllegalArgumentException("Required argument \"autoMagicLink\" is missing and does not have an android:defaultValue")
      }
      return PasswordFragmentArgs(__email, __password, __autoMagicLink)
    }
  }
}
