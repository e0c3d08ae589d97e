/*
 * Creates CitizenDataRepository instances for Dagger from seven providers. Either the constructor
 * or create() stores the providers. On get(), each provider is asked for a value in order from p0
 * to p6, and those values are handed to newInstance, which calls the repository's constructor with
 * the same seven arguments in the same order.
 */
package citizen;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CitizenDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CitizenDataRepository_Factory implements Factory<CitizenDataRepository> {
    /**
     * The factory holds providers rather than values, so no dependency is resolved until get()
     * runs. The wildcard types accept a provider of any subtype.
     */
    private final Provider<? extends profile.RalbelorProfileBaseRepository> p0Provider;
    private final Provider<? extends mapper3.CitizenMapper> p1Provider;
    private final Provider<? extends app.profile.sync.ProfileUpdateMapper> p2Provider;
    private final Provider<? extends app.profile.storage.ProfileLocalStore> p3Provider;
    private final Provider<? extends profile.tracking.ProfileTracker> p4Provider;
    private final Provider<? extends storage.KeyValueStore> p5Provider;
    private final Provider<? extends app.auth.state.AuthStateObserver> p6Provider;

    /**
     * The providers are stored as given. Nothing checks them here, so a problem with one shows up
     * only when get() reads it.
     */
    public CitizenDataRepository_Factory(Provider<? extends profile.RalbelorProfileBaseRepository> p0Provider, Provider<? extends mapper3.CitizenMapper> p1Provider, Provider<? extends app.profile.sync.ProfileUpdateMapper> p2Provider, Provider<? extends app.profile.storage.ProfileLocalStore> p3Provider, Provider<? extends profile.tracking.ProfileTracker> p4Provider, Provider<? extends storage.KeyValueStore> p5Provider, Provider<? extends app.auth.state.AuthStateObserver> p6Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
        this.p4Provider = p4Provider;
        this.p5Provider = p5Provider;
        this.p6Provider = p6Provider;
    }

    @Override
    public CitizenDataRepository get() {
        // The providers are read left to right, starting with p0. If one of them throws, the later
        // ones are not asked and no repository is made.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get(), p4Provider.get(), p5Provider.get(), p6Provider.get());
    }

    /**
     * This static method takes the same arguments as the constructor and simply forwards them, so
     * callers can build the factory without using new.
     */
    public static CitizenDataRepository_Factory create(Provider<? extends profile.RalbelorProfileBaseRepository> p0Provider, Provider<? extends mapper3.CitizenMapper> p1Provider, Provider<? extends app.profile.sync.ProfileUpdateMapper> p2Provider, Provider<? extends app.profile.storage.ProfileLocalStore> p3Provider, Provider<? extends profile.tracking.ProfileTracker> p4Provider, Provider<? extends storage.KeyValueStore> p5Provider, Provider<? extends app.auth.state.AuthStateObserver> p6Provider) {
        return new CitizenDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider, p6Provider);
    }

    /**
     * This builds a repository directly from values that are already resolved, without going
     * through any provider. The arguments are passed by position from p0 to p6.
     */
    public static CitizenDataRepository newInstance(profile.RalbelorProfileBaseRepository p0, mapper3.CitizenMapper p1, app.profile.sync.ProfileUpdateMapper p2, app.profile.storage.ProfileLocalStore p3, profile.tracking.ProfileTracker p4, storage.KeyValueStore p5, app.auth.state.AuthStateObserver p6) {
        return new CitizenDataRepository(p0, p1, p2, p3, p4, p5, p6);
    }
}
