/*
 * Builds a PassportDataRepository from seven providers, among them providers of
 * PassportBadgeUnlockDataRepository and BadgeBuffer, the types the sibling factories in this
 * package construct. create() stores the providers, get() resolves each one and hands the values
 * to newInstance(), which calls the constructor. Nothing is cached, so each get() returns a new
 * repository.
 */
package app.data.passport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportDataRepository_Factory implements Factory<PassportDataRepository> {
    private final Provider<? extends app.badge.passport.PassportBadgeRepository> p0Provider;
    private final Provider<? extends app.passport.PassportBadgeMapper> p1Provider;
    private final Provider<? extends app.profile.sync.ProfileUpdateMapper> p2Provider;
    /**
     * A Dagger Factory is itself a Provider, so this field and p6Provider can be filled with the
     * sibling factories; each get() here then also builds a new unlock repository and a new
     * buffer.
     */
    private final Provider<? extends app.data.passport.PassportBadgeUnlockDataRepository> p3Provider;
    private final Provider<? extends app.passport.CodeMapper> p4Provider;
    private final Provider<? extends citizen.CitizenDataRepository> p5Provider;
    private final Provider<? extends app.data.passport.BadgeBuffer> p6Provider;

    public PassportDataRepository_Factory(Provider<? extends app.badge.passport.PassportBadgeRepository> p0Provider, Provider<? extends app.passport.PassportBadgeMapper> p1Provider, Provider<? extends app.profile.sync.ProfileUpdateMapper> p2Provider, Provider<? extends app.data.passport.PassportBadgeUnlockDataRepository> p3Provider, Provider<? extends app.passport.CodeMapper> p4Provider, Provider<? extends citizen.CitizenDataRepository> p5Provider, Provider<? extends app.data.passport.BadgeBuffer> p6Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
        this.p4Provider = p4Provider;
        this.p5Provider = p5Provider;
        this.p6Provider = p6Provider;
    }

    @Override
    public PassportDataRepository get() {
        // Arguments are evaluated left to right, p0 first, so a provider that throws stops
        // construction before the later providers are asked.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get(), p4Provider.get(), p5Provider.get(), p6Provider.get());
    }

    public static PassportDataRepository_Factory create(Provider<? extends app.badge.passport.PassportBadgeRepository> p0Provider, Provider<? extends app.passport.PassportBadgeMapper> p1Provider, Provider<? extends app.profile.sync.ProfileUpdateMapper> p2Provider, Provider<? extends app.data.passport.PassportBadgeUnlockDataRepository> p3Provider, Provider<? extends app.passport.CodeMapper> p4Provider, Provider<? extends citizen.CitizenDataRepository> p5Provider, Provider<? extends app.data.passport.BadgeBuffer> p6Provider) {
        return new PassportDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider, p6Provider);
    }

    /**
     * Lets a caller that already holds all seven dependencies build the repository without any
     * providers.
     */
    public static PassportDataRepository newInstance(app.badge.passport.PassportBadgeRepository p0, app.passport.PassportBadgeMapper p1, app.profile.sync.ProfileUpdateMapper p2, app.data.passport.PassportBadgeUnlockDataRepository p3, app.passport.CodeMapper p4, citizen.CitizenDataRepository p5, app.data.passport.BadgeBuffer p6) {
        return new PassportDataRepository(p0, p1, p2, p3, p4, p5, p6);
    }
}
