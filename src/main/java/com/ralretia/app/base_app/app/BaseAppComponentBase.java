package com.ralretia.app.base_app.app;

import components.ActivityLevelComponent;
import app.di2.CoreComponent;
import injection.InjectedComponent;
import viewmodels.ViewModelFactories;

/**
 * Combines the activity-level interfaces so the generated component can implement them all
 * together.
 */
public abstract class BaseAppComponentBase
        implements
        ActivityInjector,
        CoreComponent,
        ActivityLevelComponent,
        ViewModelFactories.ActivityEntryPoint,
        InjectedComponent {
}
