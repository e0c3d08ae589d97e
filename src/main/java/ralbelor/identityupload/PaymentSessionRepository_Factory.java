/*
 * Supplies PaymentSessionRepository objects from a reservation service provider and a payment
 * session request factory. get() reads both providers once per call and passes their values, in
 * field order, to newInstance, which calls the repository's constructor.
 */
package ralbelor.identityupload;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PaymentSessionRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PaymentSessionRepository_Factory implements Factory<PaymentSessionRepository> {
    private final Provider<? extends reservation.api.ReservationServiceProvider> p0Provider;
    private final Provider<? extends reservation.mapper.PaymentSessionRequestFactory> p1Provider;

    public PaymentSessionRepository_Factory(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends reservation.mapper.PaymentSessionRequestFactory> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public PaymentSessionRepository get() {
        // The factory reuses nothing from an earlier call; each call asks both providers again.
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static PaymentSessionRepository_Factory create(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends reservation.mapper.PaymentSessionRequestFactory> p1Provider) {
        return new PaymentSessionRepository_Factory(p0Provider, p1Provider);
    }

    public static PaymentSessionRepository newInstance(reservation.api.ReservationServiceProvider p0, reservation.mapper.PaymentSessionRequestFactory p1) {
        return new PaymentSessionRepository(p0, p1);
    }
}
