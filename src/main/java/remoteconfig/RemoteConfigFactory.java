/*
 * Hands FirebaseRemoteConfig to the Dagger graph. It calls the module's getRemoteConfig with
 * settings taken from a provider, and that provider is the binding RemoteConfigSettingsFactory
 * produces from the same module type. The settings are resolved on each get(), before the module
 * is called.
 */
package remoteconfig;

import app.remoteconfig4.FirebaseRemoteConfigModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FirebaseRemoteConfigModule.getRemoteConfig().
 */
public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  /**
   * The module instance is fixed at construction, so every get() asks the same module object.
   */
  private final FirebaseRemoteConfigModule module;

  private final Provider<FirebaseRemoteConfigSettings> settingsProvider;

  public RemoteConfigFactory(FirebaseRemoteConfigModule module, Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Any scoping of the settings or of the config itself is done by the graph around these
    // factories, not here.
    return provideRemoteConfig(module, settingsProvider.get());
  }

  public static RemoteConfigFactory create(FirebaseRemoteConfigModule module, Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    return new RemoteConfigFactory(module, settingsProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(FirebaseRemoteConfigModule module, FirebaseRemoteConfigSettings settings) {
    // checkNotNullFromProvides throws if the module returns null, so a null config never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(module.getRemoteConfig(settings));
  }
}
