package app.translate;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for LocalizationInitUseCase, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class LocalizationInitUseCase_Factory implements Factory<LocalizationInitUseCase> {
    private final Provider<? extends app.settings.SettingsRepository> p0Provider;

    public LocalizationInitUseCase_Factory(Provider<? extends app.settings.SettingsRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public LocalizationInitUseCase get() {
        return newInstance(p0Provider.get());
    }

    public static LocalizationInitUseCase_Factory create(Provider<? extends app.settings.SettingsRepository> p0Provider) {
        return new LocalizationInitUseCase_Factory(p0Provider);
    }

    public static LocalizationInitUseCase newInstance(app.settings.SettingsRepository p0) {
        return new LocalizationInitUseCase(p0);
    }
}
