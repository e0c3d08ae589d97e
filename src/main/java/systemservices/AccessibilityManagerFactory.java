/*
 * Supplies an AccessibilityManager to the Dagger graph. Each get() takes the Application from its
 * provider and calls the module's provider method again, so nothing is cached in this class.
 */
package systemservices;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;
import app.di2.SystemServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SystemServiceModule.provideAccessibilityManager().
 */
public final class AccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final SystemServiceModule module;

  private final Provider<Application> applicationProvider;

  public AccessibilityManagerFactory(SystemServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccessibilityManager get() {
    // The Application is fetched at each get(), not at construction.
    return provideAccessibilityManager(module, applicationProvider.get());
  }

  public static AccessibilityManagerFactory create(SystemServiceModule module, Provider<Application> applicationProvider) {
    return new AccessibilityManagerFactory(module, applicationProvider);
  }

  public static AccessibilityManager provideAccessibilityManager(SystemServiceModule module, Application application) {
    // A null returned by the module method fails here with an exception instead of reaching the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.provideAccessibilityManager(application));
  }
}
