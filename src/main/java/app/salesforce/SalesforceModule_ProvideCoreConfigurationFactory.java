/*
 * Supplies the chat SDK's CoreConfiguration to the graph. On each call, get() reads the
 * credentials source from its provider and passes it to SalesforceModule.provideCoreConfiguration,
 * throwing rather than injecting a null. create wraps one module instance in this factory.
 */
package app.salesforce;

import auth.AuthCredentialsSource;
import com.salesforce.android.smi.core.CoreConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SalesforceModule_ProvideCoreConfigurationFactory implements Factory<CoreConfiguration> {
    private final SalesforceModule module;

    private final Provider<AuthCredentialsSource> credentialsProvider;

    public SalesforceModule_ProvideCoreConfigurationFactory(SalesforceModule module, Provider<AuthCredentialsSource> credentialsProvider) {
        this.module = module;
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public CoreConfiguration get() {
        return provideCoreConfiguration(module, credentialsProvider.get());
    }

    public static SalesforceModule_ProvideCoreConfigurationFactory create(SalesforceModule module, Provider<AuthCredentialsSource> credentialsProvider) {
        return new SalesforceModule_ProvideCoreConfigurationFactory(module, credentialsProvider);
    }

    /**
     * Can be called with a credentials source that is already resolved, without going through the
     * provider.
     */
    public static CoreConfiguration provideCoreConfiguration(SalesforceModule module, AuthCredentialsSource credentials) {
        return Preconditions.checkNotNullFromProvides(module.provideCoreConfiguration(credentials));
    }
}
