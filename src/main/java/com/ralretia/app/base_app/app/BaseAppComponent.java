package com.ralretia.app.base_app.app;

/**
 * Injects dependencies into {@link BaseApp}.
 */
public interface BaseAppComponent {
    /**
     * Injects dependencies into the given application.
     *
     * @param application The application to inject.
     */
    void inject(BaseApp application);
}
