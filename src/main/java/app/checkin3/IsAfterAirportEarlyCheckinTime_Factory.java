package app.checkin3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IsAfterAirportEarlyCheckinTime, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IsAfterAirportEarlyCheckinTime_Factory implements Factory<IsAfterAirportEarlyCheckinTime> {
    private final Provider<? extends app.factories.GetTime> p0Provider;

    public IsAfterAirportEarlyCheckinTime_Factory(Provider<? extends app.factories.GetTime> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public IsAfterAirportEarlyCheckinTime get() {
        return newInstance(p0Provider.get());
    }

    public static IsAfterAirportEarlyCheckinTime_Factory create(Provider<? extends app.factories.GetTime> p0Provider) {
        return new IsAfterAirportEarlyCheckinTime_Factory(p0Provider);
    }

    public static IsAfterAirportEarlyCheckinTime newInstance(app.factories.GetTime p0) {
        return new IsAfterAirportEarlyCheckinTime(p0);
    }
}
