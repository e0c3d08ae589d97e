/*
 * Supplies the module's java.time.Clock to the Dagger graph, calling provideClock with no other
 * dependency on every get().
 */
package systemservices;

import app.di2.SystemServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.time.Clock;

/**
 * Dagger factory for SystemServiceModule.provideClock().
 */
public final class DispatcherFactory implements Factory<Clock> {
  private final SystemServiceModule module;

  public DispatcherFactory(SystemServiceModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideDispatcher(module);
  }

  public static DispatcherFactory create(SystemServiceModule module) {
    return new DispatcherFactory(module);
  }

  public static Clock provideDispatcher(SystemServiceModule module) {
    // A null Clock from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(module.provideClock());
  }
}
