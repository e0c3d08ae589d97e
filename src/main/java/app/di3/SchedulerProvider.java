/*
 * Supplies a WorkManager through AndroidSystemModule rather than WorkManagerModule: get() reads
 * the Context provider and forwards to the static provideScheduler, and nothing is cached between
 * calls.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.work.WorkManager;

public final class SchedulerProvider implements Factory<WorkManager> {
  private final AndroidSystemModule module;

  private final Provider<Context> contextProvider;

  public SchedulerProvider(AndroidSystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideScheduler(module, contextProvider.get());
  }

  public static SchedulerProvider create(AndroidSystemModule module,
      Provider<Context> contextProvider) {
    return new SchedulerProvider(module, contextProvider);
  }

  /**
   * The module's WorkManager is returned only when non-null; otherwise checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static WorkManager provideScheduler(
      AndroidSystemModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkManager(context));
  }
}
