/*
 * Supplies an Activity to the dependency graph: get() pulls an AppCompatActivity from the injected
 * provider and hands it to AndroidSystemModule.provideActivity, and a null result raises an
 * exception instead of being returned.
 */
package app.di3;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityProvider implements Factory<Activity> {
  private final AndroidSystemModule module;

  private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  public ActivityProvider(AndroidSystemModule module, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is read from its provider on every call and nothing is cached here, so each
    // get() asks the module again.
    return provideActivity(module, activityProvider.get());
  }

  public static ActivityProvider create(AndroidSystemModule module, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
    return new ActivityProvider(module, activityProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(AndroidSystemModule module, androidx.appcompat.app.AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
  }
}
