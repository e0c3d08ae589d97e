/*
 * Rebuilds this screen's navigation arguments from a Bundle, where mediaType is required and must
 * not be null. A missing key or a null value throws IllegalArgumentException. If MediaType is
 * neither Parcelable nor Serializable, it throws UnsupportedOperationException.
 */
package com.ralretia.app.presentation.ui.media.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.media.model.keep.MediaType
import java.io.Serializable

public data class MediaListFragmentArgs(
  public val mediaType: MediaType
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MediaListFragmentArgs {
      // Sets the class loader before reading so the stored MediaType value can be restored from
      // the bundle.
      bundle.classLoader = MediaListFragmentArgs::class.java.classLoader
      val __mediaType : MediaType?
      if (bundle.containsKey("mediaType")) {
        // Checks the type itself, not the stored value, so it passes or fails the same way for
        // every bundle.
        if (Parcelable::class.java.isAssignableFrom(MediaType::class.java) || Serializable::class.java.isAssignableFrom(MediaType::class.java)) {
          __mediaType = bundle.get("mediaType") as MediaType?
        } else {
          throw UnsupportedOperationException(MediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaType == null) {
          throw IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue")
      }
      return MediaListFragmentArgs(__mediaType)
    }
  }
}
