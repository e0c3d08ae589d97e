/*
 * Rebuilds four optional navigation arguments from a Bundle. fromBundle reads each key only when
 * the bundle contains it, so a missing key gives null, the same as the constructor defaults. The
 * two strings are read directly. The two Calendar values pass a type check, then get an untyped
 * read and a cast.
 */
package app.privavan.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Calendar

public data class PrivaVanInputFragmentArgs(
  public val documentNumber: String? = null,
  public val expirationDate: Calendar? = null,
  public val birthDate: Calendar? = null,
  public val scannerError: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PrivaVanInputFragmentArgs {
      // The class loader is set before any read so that stored objects are unpacked with this
      // class's loader.
      bundle.setClassLoader(PrivaVanInputFragmentArgs::class.java.classLoader)
      val __documentNumber : String?
      if (bundle.containsKey("documentNumber")) {
        __documentNumber = bundle.getString("documentNumber")
      } else {
        __documentNumber = null
      }
      val __expirationDate : Calendar?
      if (bundle.containsKey("expirationDate")) {
        // Calendar implements Serializable, so this check passes and the throw branch below is not
        // reached for this type.
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
            Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
          // The nullable cast lets a present key holding null give null instead of failing.
          __expirationDate = bundle.get("expirationDate") as Calendar?
        } else {
          throw UnsupportedOperationException(Calendar::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __expirationDate = null
      }
      val __birthDate : Calendar?
      if (bundle.containsKey("birthDate")) {
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
            Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
          __birthDate = bundle.get("birthDate") as Calendar?
        } else {
          throw UnsupportedOperationException(Calendar::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __birthDate = null
      }
      val __scannerError : String?
      if (bundle.containsKey("scannerError")) {
        __scannerError = bundle.getString("scannerError")
      } else {
        __scannerError = null
      }
      // Arguments are passed positionally, so their order must match the constructor's parameters.
      return PrivaVanInputFragmentArgs(__documentNumber, __expirationDate, __birthDate,
          __scannerError)
    }
  }
}
