/*
 * Collects the configurations that CameraConfigs registers, adding each one only when its static
 * isAvailable check passes.
 */
package app.camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class DefaultConfigs {

  /**
   * Returns the configurations that are available.
   */
  @NonNull
  static List<Quirk> createDefaultConfigs() {
    List<Quirk> results = new ArrayList<>();

    if (CameraQuirkConfig.isAvailable()) {
      results.add(new CameraQuirkConfig());
    }

    // AlwaysAvailableConfig.isAvailable returns true, so this entry always ends the list.
    if (AlwaysAvailableConfig.isAvailable()) {
      results.add(new AlwaysAvailableConfig());
    }

    return results;
  }
}
