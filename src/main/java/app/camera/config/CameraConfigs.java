package app.camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * Registry of the configurations created by {@link DefaultConfigs#createDefaultConfigs()}.
 */
public class CameraConfigs {

  /**
   * Built once, when the class initializes; configurations added later to DefaultConfigs need a
   * fresh process.
   */
  @NonNull
  private static final Quirks registry = new Quirks(DefaultConfigs.createDefaultConfigs());

  /**
   * Looks up the registered configuration of the given class.
   */
  public static <T extends Quirk> T getConfig(
      @NonNull Class<T> configClass) {
    // Returns null when no configuration of this class was registered.
    return registry.get(configClass);
  }
}
