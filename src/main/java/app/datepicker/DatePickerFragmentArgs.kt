/*
 * Rebuilds the date picker's arguments from a Bundle. The request code and initial date are
 * required, while the lower and upper date bounds are optional. fromBundle reads each key in turn
 * and throws as soon as a required key is absent or the initial date is null, so a caller gets
 * either a complete object or an exception.
 */
package app.datepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Calendar

public data class DatePickerFragmentArgs(
  public val requestCode: Int,
  public val initialDate: Calendar,
  public val minDate: Calendar?,
  public val maxDate: Calendar?
) : NavArgs {
  override fun toString(): String =
      "DatePickerDialogFragmentArgs(requestCode=$requestCode, initialDate=$initialDate, minDate=$minDate, maxDate=$maxDate)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DatePickerFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so stored objects are
      // unpacked with it.
      bundle.classLoader = DatePickerFragmentArgs::class.java.classLoader
      val __requestCode : Int
      // containsKey is checked first because getInt returns 0 for a missing key, which would look
      // the same as a real request code of 0.
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getInt("requestCode")
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      val __initialDate : Calendar?
      if (bundle.containsKey("initialDate")) {
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
            Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
          // A key that is present but holds null yields null here. That null is rejected below for
          // initialDate but kept for the two bounds.
          __initialDate = bundle.get("initialDate") as Calendar?
        } else {
          throw UnsupportedOperationException(Calendar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialDate\" is missing and does not have an android:defaultValue")
      }
      if (__initialDate == null) {
        throw IllegalArgumentException("Argument \"initialDate\" is marked as non-null but was passed a null value.")
      }
      val __minDate : Calendar?
      if (bundle.containsKey("minDate")) {
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
            Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
          __minDate = bundle.get("minDate") as Calendar?
        } else {
          throw UnsupportedOperationException(Calendar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing minDate key means there is no lower bound, rather than an error as with the
        // two required arguments.
        __minDate = null
      }
      val __maxDate : Calendar?
      if (bundle.containsKey("maxDate")) {
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
            Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
          __maxDate = bundle.get("maxDate") as Calendar?
        } else {
          throw UnsupportedOperationException(Calendar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __maxDate = null
      }
      return DatePickerFragmentArgs(__requestCode, __initialDate, __minDate, __maxDate)
    }
  }
}
