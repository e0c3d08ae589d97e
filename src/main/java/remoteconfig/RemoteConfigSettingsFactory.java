/*
 * Produces FirebaseRemoteConfigSettings for the graph by asking the module. These settings are the
 * input that RemoteConfigFactory reads through its provider. Each get() calls createSettings
 * again, and this factory keeps no result.
 */
package remoteconfig;

import app.remoteconfig4.FirebaseRemoteConfigModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FirebaseRemoteConfigModule.createSettings().
 */
public final class RemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  /**
   * The module must be non-null, because every get() calls it without a check.
   */
  private final FirebaseRemoteConfigModule module;

  public RemoteConfigSettingsFactory(FirebaseRemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    return provideSettings(module);
  }

  public static RemoteConfigSettingsFactory create(FirebaseRemoteConfigModule module) {
    return new RemoteConfigSettingsFactory(module);
  }

  public static FirebaseRemoteConfigSettings provideSettings(FirebaseRemoteConfigModule module) {
    // A null result from createSettings is turned into an exception here instead of being passed
    // on to RemoteConfigFactory.
    return Preconditions.checkNotNullFromProvides(module.createSettings());
  }
}
