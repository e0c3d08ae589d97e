/*
 * Supplies StartupSpeedTracker, which needs no inputs, so one factory object is shared.
 */
package app.analytics4;

import dagger.internal.Factory;

public final class StartupSpeedTracker_Factory implements Factory<StartupSpeedTracker> {
  @Override
  public StartupSpeedTracker get() {
    return newInstance();
  }

  public static StartupSpeedTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartupSpeedTracker newInstance() {
    return new StartupSpeedTracker();
  }

  /**
   * The holder class is initialised on first use, so the shared factory is created when create()
   * is first called.
   */
  private static final class InstanceHolder {
    private static final StartupSpeedTracker_Factory INSTANCE = new StartupSpeedTracker_Factory();
  }
}
