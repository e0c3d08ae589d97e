package com.ralretia.app.base_app.app;

/**
 * Implemented by the activity-level component to fill the fields of an OutletType instance.
 */
public interface ActivityInjector {
    /**
     * Injects dependencies into the given {@link OutletType}.
     *
     * @param outletType The instance to inject.
     */
    void inject(OutletType outletType);

}
