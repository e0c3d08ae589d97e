package app.di3;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(AndroidSystemModule module, androidx.appcompat.app.d_2 activity) {
    return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
  }
}
