/*
 * Supplies the module's FirebaseMessaging instance to the Dagger graph. No other binding is
 * needed, and the module is asked again on each get().
 */
package systemservices;

import app.di2.SystemServiceModule;
import com.google.firebase.messaging.FirebaseMessaging;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SystemServiceModule.provideFirebaseMessaging().
 */
public final class ScopeFactory implements Factory<FirebaseMessaging> {
  private final SystemServiceModule module;

  public ScopeFactory(SystemServiceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return provideScope(module);
  }

  public static ScopeFactory create(SystemServiceModule module) {
    return new ScopeFactory(module);
  }

  public static FirebaseMessaging provideScope(SystemServiceModule module) {
    // A null result raises an exception rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseMessaging());
  }
}
