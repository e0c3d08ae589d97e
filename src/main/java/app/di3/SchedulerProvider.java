package app.di3;

import android.content.Context;

import inject.BindingFactory;
import inject.NullChecks;
import provision.ValueSource;
import scheduling.WorkScheduler;

/**
 * Goes through AndroidSystemModule. SchedulerModuleProvider yields the same type from
 * WorkManagerModule, and AppComponentFactory uses that one.
 */
public final class SchedulerProvider implements BindingFactory<WorkScheduler> {
  private final AndroidSystemModule module;

  private final ValueSource<Context> contextProvider;

  public SchedulerProvider(AndroidSystemModule module, ValueSource<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkScheduler get() {
    return provideScheduler(module, contextProvider.get());
  }

  public static SchedulerProvider create(AndroidSystemModule module,
      ValueSource<Context> contextProvider) {
    return new SchedulerProvider(module, contextProvider);
  }

  public static WorkScheduler provideScheduler(
      AndroidSystemModule module, Context context) {
    return NullChecks.requireFromModule(module.provideWorkManager(context));
  }
}
