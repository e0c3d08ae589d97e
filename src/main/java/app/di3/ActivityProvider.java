package app.di3;

import android.app.Activity;

import inject.BindingFactory;
import inject.NullChecks;

public final class ActivityProvider implements BindingFactory<Activity> {
  /**
   * The module's result goes through NullChecks.requireFromModule before it is returned.
   */
  public static Activity provideActivity(AndroidSystemModule module, androidx.appcompat.app.d_2 activity) {
    return NullChecks.requireFromModule(module.provideActivity(activity));
  }
}
