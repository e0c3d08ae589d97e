/*
 * Supplies RootBeer instances to the dependency graph. get() takes the current Application from
 * its provider and hands it, as the Context, to RootBeerModule.provideRootBeer; the static
 * provideRootBeer does the same for callers that already hold the module and application.
 */
package app.di3;

import android.app.Application;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Factory of RootBeerModule's RootBeer provider, in the form of the graph's other module factories. */
public final class RootBeerModule_ProvideRootBeerFactory implements Factory<RootBeer> {
  private final RootBeerModule module;

  private final Provider<Application> applicationProvider;

  public RootBeerModule_ProvideRootBeerFactory(RootBeerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RootBeer get() {
    // Nothing is cached here, so each get() builds a new RootBeer.
    return provideRootBeer(module, applicationProvider.get());
  }

  public static RootBeerModule_ProvideRootBeerFactory create(RootBeerModule module, Provider<Application> applicationProvider) {
    return new RootBeerModule_ProvideRootBeerFactory(module, applicationProvider);
  }

  public static RootBeer provideRootBeer(RootBeerModule module, Application application) {
    // checkNotNullFromProvides throws if the module returns null, so a null RootBeer never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(module.provideRootBeer(application));
  }
}
