/*
 * Static pass-throughs to android.media.ImageWriter: create a writer on a Surface, dequeue an
 * Image to fill, queue it back, then close the writer. The private constructor keeps the holder
 * from being instantiated.
 */
package app.media.writer;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * The ImageWriter calls that every supported API level has (API 23 and later).
 */
final class ImageWriterBase {
  private ImageWriterBase() {
  }

  @NonNull
  static ImageWriter newWriter(@NonNull Surface surface, int maxImages) {
    return ImageWriter.newInstance(surface, maxImages);
  }

  @NonNull
  static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
    // At most maxImages images may be dequeued and not yet queued at once.
    return imageWriter.dequeueInputImage();
  }

  static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
    imageWriter.queueInputImage(image);
  }

  static void close(@NonNull ImageWriter imageWriter) {
    imageWriter.close();
  }
}
