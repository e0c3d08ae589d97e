/*
 * Abstract type requiring one implementation to act as ActivityInjector, CoreComponent, activity
 * component and view-model factory entry point; it declares no members.
 */
package com.ralretia.app.base_app.app;

import dagger.hilt.android.components.ActivityComponent;
import app.di2.CoreComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAppComponentBase
        implements
        ActivityInjector,
        CoreComponent,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent {
}
