package privavan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationRepositoryImpl, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationRepositoryImpl_Factory implements Factory<ReservationRepositoryImpl> {
    private final Provider<? extends passport.session.PassportSession> p0Provider;

    public ReservationRepositoryImpl_Factory(Provider<? extends passport.session.PassportSession> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ReservationRepositoryImpl get() {
        return newInstance(p0Provider.get());
    }

    public static ReservationRepositoryImpl_Factory create(Provider<? extends passport.session.PassportSession> p0Provider) {
        return new ReservationRepositoryImpl_Factory(p0Provider);
    }

    public static ReservationRepositoryImpl newInstance(passport.session.PassportSession p0) {
        return new ReservationRepositoryImpl(p0);
    }
}
