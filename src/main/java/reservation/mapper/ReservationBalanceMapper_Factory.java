package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationBalanceMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationBalanceMapper_Factory implements Factory<ReservationBalanceMapper> {

    @Override
    public ReservationBalanceMapper get() {
        return newInstance();
    }

    public static ReservationBalanceMapper_Factory create() {
        return new ReservationBalanceMapper_Factory();
    }

    public static ReservationBalanceMapper newInstance() {
        return new ReservationBalanceMapper();
    }
}
