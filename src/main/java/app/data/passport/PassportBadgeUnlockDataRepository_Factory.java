/*
 * Builds a PassportBadgeUnlockDataRepository for dependency injection from four providers: a code
 * mapper, the badge repository, a badge mapper and a key-value store. create() stores the
 * providers, get() draws one value from each and passes them through newInstance() to the
 * constructor, so every get() yields a new repository.
 */
package app.data.passport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportBadgeUnlockDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportBadgeUnlockDataRepository_Factory implements Factory<PassportBadgeUnlockDataRepository> {
    /**
     * Providers are kept rather than their values, so no dependency is resolved until get() runs.
     */
    private final Provider<? extends app.passport.CodeMapper> p0Provider;
    private final Provider<? extends app.badge.passport.PassportBadgeRepository> p1Provider;
    private final Provider<? extends app.passport.PassportBadgeMapper> p2Provider;
    private final Provider<? extends storage.KeyValueStore> p3Provider;

    public PassportBadgeUnlockDataRepository_Factory(Provider<? extends app.passport.CodeMapper> p0Provider, Provider<? extends app.badge.passport.PassportBadgeRepository> p1Provider, Provider<? extends app.passport.PassportBadgeMapper> p2Provider, Provider<? extends storage.KeyValueStore> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public PassportBadgeUnlockDataRepository get() {
        // The providers are asked in order, p0 first, on every call; whether two repositories
        // share a dependency depends on how each provider is scoped, not on this factory.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static PassportBadgeUnlockDataRepository_Factory create(Provider<? extends app.passport.CodeMapper> p0Provider, Provider<? extends app.badge.passport.PassportBadgeRepository> p1Provider, Provider<? extends app.passport.PassportBadgeMapper> p2Provider, Provider<? extends storage.KeyValueStore> p3Provider) {
        return new PassportBadgeUnlockDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    /**
     * Static path for a caller that already holds the four dependencies and needs no providers.
     */
    public static PassportBadgeUnlockDataRepository newInstance(app.passport.CodeMapper p0, app.badge.passport.PassportBadgeRepository p1, app.passport.PassportBadgeMapper p2, storage.KeyValueStore p3) {
        return new PassportBadgeUnlockDataRepository(p0, p1, p2, p3);
    }
}
