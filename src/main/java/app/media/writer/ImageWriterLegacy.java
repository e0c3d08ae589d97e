package app.media.writer;

import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Before API 29 the ImageWriter.newInstance overload that takes a format is not public; it is
 * reached by reflection.
 */
final class ImageWriterLegacy {
  private ImageWriterLegacy() {
  }

  @NonNull
  static ImageWriter newInstance(@NonNull Surface surface, int maxImages, int format) {
    try {
      Method newInstance = ImageWriter.class.getDeclaredMethod(
          "newInstance", Surface.class, int.class, int.class);
      return (ImageWriter) newInstance.invoke(null, surface, maxImages, format);
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      throw new RuntimeException("Unable to create an ImageWriter with format " + format, e);
    }
  }
}
