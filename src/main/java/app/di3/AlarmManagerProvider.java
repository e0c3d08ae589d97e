package app.di3;

import android.app.AlarmManager;
import android.app.Application;

import inject.BindingFactory;
import inject.NullChecks;
import provision.ValueSource;

public final class AlarmManagerProvider implements BindingFactory<AlarmManager> {
  private final AndroidSystemModule module;

  private final ValueSource<Application> applicationProvider;

  public AlarmManagerProvider(AndroidSystemModule module,
      ValueSource<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is read from applicationProvider on each get(), not at construction, and each
   * call asks the module again.
   */
  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, applicationProvider.get());
  }

  public static AlarmManagerProvider create(AndroidSystemModule module,
      ValueSource<Application> applicationProvider) {
    return new AlarmManagerProvider(module, applicationProvider);
  }

  /**
   * This static path works without an instance, and its result is checked by
   * NullChecks.requireFromModule.
   */
  public static AlarmManager provideAlarmManager(AndroidSystemModule module, Application application) {
    return NullChecks.requireFromModule(module.provideAlarmManager(application));
  }
}
