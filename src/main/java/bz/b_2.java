package bz;

import android.app.Application;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Factory of a_2's RootBeer provider, in the form of the graph's other module factories. */
public final class b_2 implements Factory<RootBeer> {
  private final a_2 module;

  private final Provider<Application> applicationProvider;

  public b_2(a_2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RootBeer get() {
    return a(module, applicationProvider.get());
  }

  public static b_2 create(a_2 module, Provider<Application> applicationProvider) {
    return new b_2(module, applicationProvider);
  }

  public static RootBeer a(a_2 module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.a(application));
  }
}
