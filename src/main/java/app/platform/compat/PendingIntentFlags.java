package app.platform.compat;

import android.app.PendingIntent;
import android.os.Build;

/**
 * PendingIntent flags that depend on the Android version.
 */
public final class PendingIntentFlags {
  /**
   * FLAG_MUTABLE exists only from Android 12 (S). Older releases get 0.
   */
  public static final int mutableFlag =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
