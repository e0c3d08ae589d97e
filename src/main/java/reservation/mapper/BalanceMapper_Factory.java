package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for BalanceMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class BalanceMapper_Factory implements Factory<BalanceMapper> {
    private final Provider<? extends app.date.DateParser> p0Provider;

    public BalanceMapper_Factory(Provider<? extends app.date.DateParser> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public BalanceMapper get() {
        return newInstance(p0Provider.get());
    }

    public static BalanceMapper_Factory create(Provider<? extends app.date.DateParser> p0Provider) {
        return new BalanceMapper_Factory(p0Provider);
    }

    public static BalanceMapper newInstance(app.date.DateParser p0) {
        return new BalanceMapper(p0);
    }
}
