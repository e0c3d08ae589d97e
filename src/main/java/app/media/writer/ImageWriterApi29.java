/*
 * Thin wrapper over the Android 10 (API 29) ImageWriter factory that also takes an image format.
 */
package app.media.writer;

import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

final class ImageWriterApi29 {
  @NonNull
  static ImageWriter newInstance(@NonNull Surface surface, int maxImages, int format) {
    return ImageWriter.newInstance(surface, maxImages, format);
  }
}
