/*
 * Supplies FirebaseCrashlytics to the Dagger graph. It needs no other binding, only the module,
 * which is called again on every get().
 */
package systemservices;

import app.di2.CrashlyticsModule;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CrashlyticsModule.provideCrashlytics().
 */
public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final CrashlyticsModule module;

  public CrashlyticsFactory(CrashlyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static CrashlyticsFactory create(CrashlyticsModule module) {
    return new CrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(CrashlyticsModule module) {
    // A null from the module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideCrashlytics());
  }
}
