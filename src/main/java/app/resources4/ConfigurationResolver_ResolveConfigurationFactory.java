/*
 * Supplies the Configuration that ConfigurationResolver derives from Resources. On each call,
 * get() reads Resources from its provider and passes it, with the module, to resolveConfiguration,
 * which refuses a null result.
 */
package app.resources4;

import android.content.res.Configuration;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigurationResolver_ResolveConfigurationFactory implements Factory<Configuration> {
  private final ConfigurationResolver module;

  private final Provider<Resources> resourcesProvider;

  public ConfigurationResolver_ResolveConfigurationFactory(ConfigurationResolver module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Configuration get() {
    return resolveConfiguration(module, resourcesProvider.get());
  }

  public static ConfigurationResolver_ResolveConfigurationFactory create(ConfigurationResolver module, Provider<Resources> resourcesProvider) {
    return new ConfigurationResolver_ResolveConfigurationFactory(module, resourcesProvider);
  }

  public static Configuration resolveConfiguration(ConfigurationResolver module, Resources resources) {
    // A null from module.resolveConfiguration throws here, so the graph never injects a null
    // Configuration.
    return Preconditions.checkNotNullFromProvides(module.resolveConfiguration(resources));
  }
}
