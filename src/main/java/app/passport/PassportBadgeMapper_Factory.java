package app.passport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportBadgeMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportBadgeMapper_Factory implements Factory<PassportBadgeMapper> {
    private final Provider<? extends app.passport.CodeMapper> p0Provider;

    public PassportBadgeMapper_Factory(Provider<? extends app.passport.CodeMapper> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public PassportBadgeMapper get() {
        return newInstance(p0Provider.get());
    }

    public static PassportBadgeMapper_Factory create(Provider<? extends app.passport.CodeMapper> p0Provider) {
        return new PassportBadgeMapper_Factory(p0Provider);
    }

    public static PassportBadgeMapper newInstance(app.passport.CodeMapper p0) {
        return new PassportBadgeMapper(p0);
    }
}
