package com.ralretia.app.base_app.app;

import application.CoreApplication;
import injection.Casts;
import injection.ComponentHost;
import managers.AppComponentHolder;
import managers.ComponentSupplier;
import modules.AppContextModule;

public abstract class BaseAppGeneratedBase extends CoreApplication implements ComponentHost {
  private boolean injected = false;
  /**
   * The supplier builds the component with this application as the AppContextModule context.
   */
  private final AppComponentHolder componentManager =
          new AppComponentHolder(new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerBaseAppComponent.builder()
                      .applicationModule(new AppContextModule(BaseAppGeneratedBase.this))
                      .build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final AppComponentHolder getComponentManager() {
    return componentManager;
  }

  /**
   * Guarded so the component injects this application only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseAppComponent) generatedComponent()).inject((BaseApp) Casts.uncheckedCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate() so injected fields are already set when
    // CoreApplication's onCreate runs.
    inject();
    super.onCreate();
  }
}
