package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scheduling.WorkScheduler;

public final class SchedulerModuleProvider implements Factory<WorkScheduler> {
  /**
   * This WorkManagerModule path is the one used by syncScheduler() in AppComponentFactory.
   */
  public static WorkScheduler provideScheduler(WorkManagerModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkManager(context));
  }
}
