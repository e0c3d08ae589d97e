package com.ralretia.app.base_app.app;

import components.ViewModelLevelComponent;
import injection.InjectedComponent;
import viewmodels.ViewModelFactoryLookup;

/**
 * Combines the view-model-level interfaces into one base for the generated component.
 */
public abstract class ViewComponentBase
        implements
                ViewModelLevelComponent,
                ViewModelFactoryLookup.FactoriesEntryPoint,
        InjectedComponent {
}
