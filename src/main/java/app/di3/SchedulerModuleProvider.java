/*
 * Supplies a WorkManager from WorkManagerModule for a Context; get() reads the context provider
 * and forwards to the static provideScheduler, which the receiver component also calls directly.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.work.WorkManager;

public final class SchedulerModuleProvider implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Context> contextProvider;

  public SchedulerModuleProvider(WorkManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideScheduler(module, contextProvider.get());
  }

  public static SchedulerModuleProvider create(WorkManagerModule module,
      Provider<Context> contextProvider) {
    return new SchedulerModuleProvider(module, contextProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static WorkManager provideScheduler(WorkManagerModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkManager(context));
  }
}
