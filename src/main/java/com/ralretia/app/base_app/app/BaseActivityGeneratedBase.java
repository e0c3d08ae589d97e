/*
 * Activity base that gets its dependency component through a lazily created
 * ActivityComponentManager and injects itself once a context is available. The constructor
 * registers a context listener that calls inject(), which casts the component to ActivityInjector
 * and fills this instance as a BaseActivity. onCreate then passes view-model creation extras to
 * the saved-state holder, and onDestroy clears that holder. getComponentManager uses
 * double-checked locking on a volatile field, so concurrent callers share one manager.
 */
package com.ralretia.app.base_app.app;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityFragmentListener;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivityGeneratedBase
        extends ActivityFragmentListener
        implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager volatileComponentManager;
  private final Object lock =  new Object();
  /**
   * Guards inject(), so a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;

  BaseActivityGeneratedBase() {
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Creates a new component manager of type {@link ActivityComponentManager}. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private SavedStateHandleHolder viewModelComponentManager;

  /**
   * viewModelComponentManager is assigned inside the condition, and only when the application
   * implements GeneratedComponentManager, so onDestroy clears it only in that case.
   */
  private void injectIfNeeded() {
    // With a generated application component, hand the creation extras to the saved state holder
    if (getApplication() instanceof GeneratedComponentManager
            && (viewModelComponentManager = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view-model creation through the component and passes the superclass factory along as
    // the delegate.
    return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the cached {@link ActivityComponentManager} for this Activity
   * or creates one if not yet cached.
   */
  public final ActivityComponentManager getComponentManager() {
    // The unlocked first check skips the lock once the manager exists; the second check inside the
    // lock stops two threads from each creating one.
    if (volatileComponentManager == null) {
      synchronized (lock) {
        if (volatileComponentManager == null) {
          volatileComponentManager = createComponentManager();
        }
      }
    }
    return volatileComponentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent())
              .inject((BaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
