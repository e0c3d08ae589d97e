/*
 * Builds the art details screen's two required string arguments from a navigation Bundle.
 * fromBundle reads artItemId and then hotelCode, and throws IllegalArgumentException when either
 * key is absent or holds null. Because of this, it never returns a partly filled object.
 */
package app.art.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArtDetailsFragmentArgs(
    val artItemId: String,
    val hotelCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArtDetailsFragmentArgs {
            // The class loader is set before any value is read, so the bundle is unpacked with
            // this class's loader.
            bundle.classLoader = ArtDetailsFragmentArgs::class.java.classLoader
            val __artItemId : String
            // A key that is present but null fails with a different message from a missing key.
            if (bundle.containsKey("artItemId")) {
                __artItemId = bundle.getString("artItemId")
                    ?: throw IllegalArgumentException("Argument \"artItemId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"artItemId\" is missing and does not have an android:defaultValue")
            }
            val __hotelCode : String
            if (bundle.containsKey("hotelCode")) {
                __hotelCode = bundle.getString("hotelCode")
                    ?: throw IllegalArgumentException("Argument \"hotelCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"hotelCode\" is missing and does not have an android:defaultValue")
            }
            return ArtDetailsFragmentArgs(__artItemId, __hotelCode)
        }
    }
}
