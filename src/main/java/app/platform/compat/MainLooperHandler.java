package app.platform.compat;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler that also holds a reference to the main looper.
 */
public class MainLooperHandler extends Handler {
  private final Looper mainLooper = Looper.getMainLooper();

  /**
   * Messages run on the given looper, which need not be the main one.
   */
  public MainLooperHandler(Looper looper) {
    super(looper);
  }

  public MainLooperHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
