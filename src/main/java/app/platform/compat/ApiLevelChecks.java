package app.platform.compat;

import android.os.Build;

/**
 * API level-specific checks.
 *
 * <p>Versions in the method names refer to the corresponding shortened Android version names.
 */
final class ApiLevelChecks {
  /**
   * TIRAMISU is API level 33, which is Android 13.
   */
  static boolean isAtLeastTiramisu() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }
}
