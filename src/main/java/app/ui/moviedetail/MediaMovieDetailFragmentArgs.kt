/*
 * Builds typed navigation arguments from a Bundle. It requires a non-null "id" and throws
 * IllegalArgumentException when that id is missing or null.
 */
package app.ui.moviedetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class MediaMovieDetailFragmentArgs(
        val id: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaMovieDetailFragmentArgs {
            // Sets the bundle's class loader before any value is read.
            bundle.classLoader = MediaMovieDetailFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // A key that is present but holds null is rejected, just like a missing key.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return MediaMovieDetailFragmentArgs(__id)
        }
    }
}
