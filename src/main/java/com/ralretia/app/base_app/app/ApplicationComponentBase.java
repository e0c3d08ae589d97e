/*
 * Abstract type requiring one implementation to serve as BaseAppComponent, AppComponent and the
 * entry point for building activity-retained components; it declares no members.
 */
package com.ralretia.app.base_app.app;

import app.di2.AppComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public abstract class ApplicationComponentBase
        implements
                BaseAppComponent,
                AppComponent,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                GeneratedComponent {
}
