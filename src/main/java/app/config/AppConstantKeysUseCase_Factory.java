package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AppConstantKeysUseCase, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AppConstantKeysUseCase_Factory implements Factory<AppConstantKeysUseCase> {
    private final Provider<? extends app.remoteconfig2.RemoteConfigRepository> p0Provider;

    public AppConstantKeysUseCase_Factory(Provider<? extends app.remoteconfig2.RemoteConfigRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public AppConstantKeysUseCase get() {
        return newInstance(p0Provider.get());
    }

    public static AppConstantKeysUseCase_Factory create(Provider<? extends app.remoteconfig2.RemoteConfigRepository> p0Provider) {
        return new AppConstantKeysUseCase_Factory(p0Provider);
    }

    public static AppConstantKeysUseCase newInstance(app.remoteconfig2.RemoteConfigRepository p0) {
        return new AppConstantKeysUseCase(p0);
    }
}
