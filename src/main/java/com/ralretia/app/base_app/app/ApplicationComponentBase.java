package com.ralretia.app.base_app.app;

import app.hotelinfo.content.BaseServiceComponent;
import injection.InjectedComponent;
import managers.RetainedComponentHolder;

/**
 * Includes BaseAppComponent, so implementations must be able to inject a BaseApp.
 */
public abstract class ApplicationComponentBase
        implements
                BaseAppComponent,
                BaseServiceComponent,
                RetainedComponentHolder.BuilderEntryPoint,
                InjectedComponent {
}
