/*
 * Holds two optional string arguments for a navigation destination and rebuilds them from a
 * Bundle, leaving either id null when its key is absent.
 */
package torbero.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorbeRoMenuItemDetailsFragmentArgs(
    private val productId: String? = null,
    private val basketItemId: String? = null
) : NavArgs {

    fun getBasketItemId(): String? {
        return basketItemId
    }

    fun getProductId(): String? {
        return productId
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoMenuItemDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = TorbeRoMenuItemDetailsFragmentArgs::class.java.classLoader
            // A present key holding null also yields null, so absent and explicit-null keys end
            // the same.
            val productId = if (bundle.containsKey("productId")) {
                bundle.getString("productId")
            } else null
            val basketItemId = if (bundle.containsKey("basketItemId")) {
                bundle.getString("basketItemId")
            } else null
            return TorbeRoMenuItemDetailsFragmentArgs(productId, basketItemId)
        }
    }
}
