/*
 * Abstract type combining ViewModelComponent with the entry point HiltViewModelFactory uses for
 * view-model factories; no members.
 */
package com.ralretia.app.base_app.app;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewComponentBase
        implements
                ViewModelComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
