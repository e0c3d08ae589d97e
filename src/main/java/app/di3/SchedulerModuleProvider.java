package app.di3;

import android.content.Context;

import inject.BindingFactory;
import inject.NullChecks;
import scheduling.WorkScheduler;

public final class SchedulerModuleProvider implements BindingFactory<WorkScheduler> {
  /**
   * This WorkManagerModule path is the one used by syncScheduler() in AppComponentFactory.
   */
  public static WorkScheduler provideScheduler(WorkManagerModule module, Context context) {
    return NullChecks.requireFromModule(module.provideWorkManager(context));
  }
}
