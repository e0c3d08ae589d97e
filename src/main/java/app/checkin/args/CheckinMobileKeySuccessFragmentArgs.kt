/*
 * Rebuilds the navigation arguments for the mobile-key success screen from a Bundle by reading two
 * boolean flags, each falling back to false when its key is absent.
 */
package app.checkin.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckinMobileKeySuccessFragmentArgs(
  val isSecondCard: Boolean = false,
  val fromKeyCard: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckinMobileKeySuccessFragmentArgs {
      bundle.classLoader = CheckinMobileKeySuccessFragmentArgs::class.java.classLoader

      // Both branches yield false for a missing key, so absent and explicitly false values look
      // the same to callers.
      val isSecondCard: Boolean = if (bundle.containsKey("isSecondCard")) {
        bundle.getBoolean("isSecondCard")
      } else false

      val fromKeyCard: Boolean = if (bundle.containsKey("fromKeyCard")) {
        bundle.getBoolean("fromKeyCard")
      } else false

      return CheckinMobileKeySuccessFragmentArgs(isSecondCard, fromKeyCard)
    }
  }
}
