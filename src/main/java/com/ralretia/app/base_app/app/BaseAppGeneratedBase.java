/*
 * Application base that owns one ApplicationComponentManager, whose supplier builds
 * DaggerBaseAppComponent with an ApplicationContextModule wrapping this application. onCreate
 * calls inject(), which gets the component through the manager and injects this instance as a
 * BaseApp.
 */
package com.ralretia.app.base_app.app;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseAppGeneratedBase extends android.app.Application implements GeneratedComponentManager<Object> {
  private boolean injected = false;
  /**
   * The supplier runs when the manager is first asked for the component, not when this field is
   * initialized.
   */
  private final ApplicationComponentManager componentManager =
          new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerBaseAppComponent.builder()
                      .applicationModule(new ApplicationContextModule(BaseAppGeneratedBase.this))
                      .build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void inject() {
    // The flag turns any later call to inject() into a no-op.
    if (!injected) {
      injected = true;
      ((BaseAppComponent) generatedComponent()).inject((BaseApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate() so injected fields are already set when
    // Application's onCreate runs.
    inject();
    super.onCreate();
  }
}
