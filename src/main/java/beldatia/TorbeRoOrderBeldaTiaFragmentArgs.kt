/*
 * Rebuilds this destination's arguments from a navigation Bundle. tableNumber stays null when its
 * key is missing.
 */
package beldatia

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorbeRoOrderBeldaTiaFragmentArgs(
    val tableNumber: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoOrderBeldaTiaFragmentArgs {
            // Sets the class loader before reading any values.
            bundle.classLoader = TorbeRoOrderBeldaTiaFragmentArgs::class.java.classLoader
            return TorbeRoOrderBeldaTiaFragmentArgs(if (bundle.containsKey("tableNumber")) bundle.getString("tableNumber") else null)
        }
    }
}
