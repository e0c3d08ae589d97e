/*
 * Dagger factory that builds a Translate from four dependencies: settings, remote configuration,
 * the localization init use case and a text logger. get reads each provider once per call, in that
 * order, and hands the values to newInstance, which passes them to the constructor in the same
 * order. create only wraps the providers; nothing is built until get runs.
 */
package app.translate;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for Translate, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class Translate_Factory implements Factory<Translate> {
    private final Provider<? extends app.settings.SettingsRepository> p0Provider;
    private final Provider<? extends app.remoteconfig2.RemoteConfigRepository> p1Provider;
    private final Provider<? extends app.translate.LocalizationInitUseCase> p2Provider;
    private final Provider<? extends app.logging.TextLogger> p3Provider;

    public Translate_Factory(Provider<? extends app.settings.SettingsRepository> p0Provider, Provider<? extends app.remoteconfig2.RemoteConfigRepository> p1Provider, Provider<? extends app.translate.LocalizationInitUseCase> p2Provider, Provider<? extends app.logging.TextLogger> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public Translate get() {
        // Each call makes a new Translate; reuse of one instance can only come from whoever holds
        // this factory.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static Translate_Factory create(Provider<? extends app.settings.SettingsRepository> p0Provider, Provider<? extends app.remoteconfig2.RemoteConfigRepository> p1Provider, Provider<? extends app.translate.LocalizationInitUseCase> p2Provider, Provider<? extends app.logging.TextLogger> p3Provider) {
        return new Translate_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    /**
     * Static, so code that already has the four dependencies can build a Translate without
     * providers.
     */
    public static Translate newInstance(app.settings.SettingsRepository p0, app.remoteconfig2.RemoteConfigRepository p1, app.translate.LocalizationInitUseCase p2, app.logging.TextLogger p3) {
        return new Translate(p0, p1, p2, p3);
    }
}
