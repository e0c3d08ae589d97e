package app.profile.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ProfileUpdateMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ProfileUpdateMapper_Factory implements Factory<ProfileUpdateMapper> {
    private final Provider<? extends app.date.DateParser> p0Provider;
    private final Provider<? extends app.passport.CodeMapper> p1Provider;

    public ProfileUpdateMapper_Factory(Provider<? extends app.date.DateParser> p0Provider, Provider<? extends app.passport.CodeMapper> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public ProfileUpdateMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static ProfileUpdateMapper_Factory create(Provider<? extends app.date.DateParser> p0Provider, Provider<? extends app.passport.CodeMapper> p1Provider) {
        return new ProfileUpdateMapper_Factory(p0Provider, p1Provider);
    }

    public static ProfileUpdateMapper newInstance(app.date.DateParser p0, app.passport.CodeMapper p1) {
        return new ProfileUpdateMapper(p0, p1);
    }
}
