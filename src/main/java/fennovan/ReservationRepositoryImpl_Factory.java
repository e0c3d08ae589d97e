package fennovan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationRepositoryImpl, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationRepositoryImpl_Factory implements Factory<ReservationRepositoryImpl> {
    private final Provider<? extends remote.IReckonApiProvider> p0Provider;
    private final Provider<? extends fennovan.AmadeusReservationFetcher> p1Provider;

    public ReservationRepositoryImpl_Factory(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends fennovan.AmadeusReservationFetcher> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public ReservationRepositoryImpl get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static ReservationRepositoryImpl_Factory create(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends fennovan.AmadeusReservationFetcher> p1Provider) {
        return new ReservationRepositoryImpl_Factory(p0Provider, p1Provider);
    }

    public static ReservationRepositoryImpl newInstance(remote.IReckonApiProvider p0, fennovan.AmadeusReservationFetcher p1) {
        return new ReservationRepositoryImpl(p0, p1);
    }
}
