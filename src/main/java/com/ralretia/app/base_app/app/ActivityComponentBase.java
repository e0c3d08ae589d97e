package com.ralretia.app.base_app.app;

import components.RetainedLevelComponent;
import injection.InjectedComponent;
import managers.ActivityComponentHolder;
import managers.RetainedComponentHolder;

/**
 * Combines the retained-level, component builder and lifecycle entry points into one base for the
 * generated component.
 */
public abstract class ActivityComponentBase
        implements
        RetainedLevelComponent,
        ActivityComponentHolder.ComponentBuilderEntryPoint,
        RetainedComponentHolder.LifecycleEntryPoint,
        InjectedComponent {
}
