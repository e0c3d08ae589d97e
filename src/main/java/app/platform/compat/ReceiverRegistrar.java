package app.platform.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Helper for registering broadcast receivers with export flags.
 */
public final class ReceiverRegistrar extends ContextCompat {
  /** Registers a broadcast receiver on the context, also marking it as exported on Android 13+. */
  @ResultIgnorabilityUnspecified
  @Deprecated
  public static Intent registerReceiverWithFlags(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // Android 13+ takes the flags overload with RECEIVER_EXPORTED. Older releases lack that
    // overload, so the two-argument form is used.
    return ApiLevelChecks.isAtLeastTiramisu()
        ? context.registerReceiver(
            receiver, filter, !ApiLevelChecks.isAtLeastTiramisu() ? 0 : Context.RECEIVER_EXPORTED)
        : context.registerReceiver(receiver, filter);
  }
}
