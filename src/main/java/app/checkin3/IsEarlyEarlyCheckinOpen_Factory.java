package app.checkin3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IsEarlyEarlyCheckinOpen, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IsEarlyEarlyCheckinOpen_Factory implements Factory<IsEarlyEarlyCheckinOpen> {
    private final Provider<? extends app.factories.GetTime> p0Provider;

    public IsEarlyEarlyCheckinOpen_Factory(Provider<? extends app.factories.GetTime> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public IsEarlyEarlyCheckinOpen get() {
        return newInstance(p0Provider.get());
    }

    public static IsEarlyEarlyCheckinOpen_Factory create(Provider<? extends app.factories.GetTime> p0Provider) {
        return new IsEarlyEarlyCheckinOpen_Factory(p0Provider);
    }

    public static IsEarlyEarlyCheckinOpen newInstance(app.factories.GetTime p0) {
        return new IsEarlyEarlyCheckinOpen(p0);
    }
}
