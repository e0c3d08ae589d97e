/*
 * Supplies a LifecycleCoroutineScope tied to an activity: get() takes the AppCompatActivity from
 * the injected provider and asks AndroidSystemModule.provideLifecycleScope for its scope, failing
 * on a null result instead of returning it.
 */
package app.di3;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LifecycleScopeProvider implements Factory<LifecycleCoroutineScope> {
  private final AndroidSystemModule module;

  /**
   * Read again on every get(), so the scope follows whichever activity this provider returns at
   * that moment.
   */
  private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  public LifecycleScopeProvider(AndroidSystemModule module, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    return provideLifecycleScope(module, activityProvider.get());
  }

  /**
   * Creates a new factory per call; it keeps the module and provider without calling either.
   */
  public static LifecycleScopeProvider create(AndroidSystemModule module, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    return new LifecycleScopeProvider(module, activityProvider);
  }

  /**
   * Static only. The scope comes from the module for the given activity and is checked by
   * Preconditions.checkNotNullFromProvides.
   */
  public static LifecycleCoroutineScope provideLifecycleScope(AndroidSystemModule module,
      androidx.appcompat.app.AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideLifecycleScope(activity));
  }
}
