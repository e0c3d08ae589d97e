package app.checkin3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IsAfterEarlyCheckinTime, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IsAfterEarlyCheckinTime_Factory implements Factory<IsAfterEarlyCheckinTime> {
    private final Provider<? extends app.factories.GetTime> p0Provider;

    public IsAfterEarlyCheckinTime_Factory(Provider<? extends app.factories.GetTime> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public IsAfterEarlyCheckinTime get() {
        return newInstance(p0Provider.get());
    }

    public static IsAfterEarlyCheckinTime_Factory create(Provider<? extends app.factories.GetTime> p0Provider) {
        return new IsAfterEarlyCheckinTime_Factory(p0Provider);
    }

    public static IsAfterEarlyCheckinTime newInstance(app.factories.GetTime p0) {
        return new IsAfterEarlyCheckinTime(p0);
    }
}
