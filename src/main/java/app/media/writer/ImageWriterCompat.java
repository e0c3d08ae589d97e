/*
 * Static facade over ImageWriter. Closing, dequeuing, queuing and plain creation go to
 * ImageWriterBase, while creation with an explicit format picks its implementation by platform
 * version.
 */
package app.media.writer;

import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;

public final class ImageWriterCompat {

  public static void close(@NonNull ImageWriter imageWriter) {
      ImageWriterBase.close(imageWriter);
  }

  @NonNull
  public static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
    return ImageWriterBase.dequeueInputImage(imageWriter);
  }

  @NonNull
  public static ImageWriter newWriter(@NonNull Surface surface, int maxImages) {
    return ImageWriterBase.newWriter(surface, maxImages);
  }

  @NonNull
  public static ImageWriter newWriterForSurface(
      @NonNull Surface surface, int maxImages, int imageFormat) {
    // On SDK 29 (Q) or newer, the platform factory takes the format directly; on older versions,
    // for example SDK 28, the call goes to ImageWriterLegacy.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return ImageWriterApi29.newInstance(surface, maxImages, imageFormat);
    } else {
      return ImageWriterLegacy.newInstance(surface, maxImages, imageFormat);
    }
  }

  public static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
      ImageWriterBase.queueInputImage(imageWriter, image);
  }
}
