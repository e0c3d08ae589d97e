package app.badge.passport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportBadgeRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportBadgeRepository_Factory implements Factory<PassportBadgeRepository> {
    private final Provider<? extends app.content2.VaultService> p0Provider;

    public PassportBadgeRepository_Factory(Provider<? extends app.content2.VaultService> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public PassportBadgeRepository get() {
        return newInstance(p0Provider.get());
    }

    public static PassportBadgeRepository_Factory create(Provider<? extends app.content2.VaultService> p0Provider) {
        return new PassportBadgeRepository_Factory(p0Provider);
    }

    public static PassportBadgeRepository newInstance(app.content2.VaultService p0) {
        return new PassportBadgeRepository(p0);
    }
}
