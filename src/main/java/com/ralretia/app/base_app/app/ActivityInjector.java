package com.ralretia.app.base_app.app;

/**
 * Implemented by the activity-level component to fill the fields of a BaseActivity instance.
 */
public interface ActivityInjector {
    /**
     * Injects dependencies into the given {@link BaseActivity}.
     *
     * @param outletType The instance to inject.
     */
    void inject(BaseActivity outletType);

}
