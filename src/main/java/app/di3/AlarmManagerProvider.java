/*
 * Supplies an AlarmManager by passing the Application from its provider to
 * AndroidSystemModule.provideAlarmManager; the static provideAlarmManager holds the logic and
 * get() only feeds it, so a null from the module fails with an exception.
 */
package app.di3;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmManagerProvider implements Factory<AlarmManager> {
  private final AndroidSystemModule module;

  private final Provider<Application> applicationProvider;

  public AlarmManagerProvider(AndroidSystemModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmManager get() {
    // Nothing is cached: each call reads the Application provider again and asks the module for a
    // new result.
    return provideAlarmManager(module, applicationProvider.get());
  }

  public static AlarmManagerProvider create(AndroidSystemModule module,
      Provider<Application> applicationProvider) {
    return new AlarmManagerProvider(module, applicationProvider);
  }

  /**
   * This static path works without an instance, and its result is checked by
   * Preconditions.checkNotNullFromProvides.
   */
  public static AlarmManager provideAlarmManager(AndroidSystemModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAlarmManager(application));
  }
}
