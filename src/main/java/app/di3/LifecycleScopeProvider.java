package app.di3;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleScopeProvider implements Factory<LifecycleCoroutineScope> {
  /**
   * Static only. The scope comes from the module for the given activity and is checked by
   * Preconditions.checkNotNullFromProvides.
   */
  public static LifecycleCoroutineScope provideLifecycleScope(AndroidSystemModule module,
      androidx.appcompat.app.d_2 activity) {
    return Preconditions.checkNotNullFromProvides(module.provideLifecycleScope(activity));
  }
}
