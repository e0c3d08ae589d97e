/*
 * Holds one optional hotelCode navigation argument and rebuilds it from a Bundle, defaulting to
 * null.
 */
package app.art2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArtOverviewFragmentArgs(
    val hotelCode: String? = null,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ArtOverviewFragmentArgs {
            bundle.setClassLoader(ArtOverviewFragmentArgs::class.java.classLoader)
            val __hotelCode : String?
            if (bundle.containsKey("hotelCode")) {
                __hotelCode = bundle.getString("hotelCode")
            } else {
                __hotelCode = null
            }
            return ArtOverviewFragmentArgs(
                hotelCode = __hotelCode,
            )
        }
    }

}
