package app.di3;

import androidx.lifecycle.LifecycleCoroutineScope;

import inject.BindingFactory;
import inject.NullChecks;

public final class LifecycleScopeProvider implements BindingFactory<LifecycleCoroutineScope> {
  /**
   * Static only. The scope comes from the module for the given activity and is checked by
   * NullChecks.requireFromModule.
   */
  public static LifecycleCoroutineScope provideLifecycleScope(AndroidSystemModule module,
      androidx.appcompat.app.d_2 activity) {
    return NullChecks.requireFromModule(module.provideLifecycleScope(activity));
  }
}
