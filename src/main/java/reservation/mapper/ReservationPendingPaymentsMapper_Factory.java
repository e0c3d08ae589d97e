/*
 * Gives the Dagger graph ReservationPendingPaymentsMapper objects built from an
 * AppConstantKeysUseCase, a GetTime and a DateParser. The constructor and create only keep the
 * three providers and call none of them. Dependencies are resolved in get(), which passes one
 * value from each provider to newInstance.
 */
package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationPendingPaymentsMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationPendingPaymentsMapper_Factory implements Factory<ReservationPendingPaymentsMapper> {
    /**
     * The ? extends bound lets a provider of any subtype of the dependency be passed in.
     */
    private final Provider<? extends app.config.AppConstantKeysUseCase> p0Provider;
    private final Provider<? extends app.factories.GetTime> p1Provider;
    private final Provider<? extends app.date.DateParser> p2Provider;

    public ReservationPendingPaymentsMapper_Factory(Provider<? extends app.config.AppConstantKeysUseCase> p0Provider, Provider<? extends app.factories.GetTime> p1Provider, Provider<? extends app.date.DateParser> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public ReservationPendingPaymentsMapper get() {
        // Each call queries p0, p1 and p2 again, in that order, and caches nothing, so every call
        // yields a separate mapper.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static ReservationPendingPaymentsMapper_Factory create(Provider<? extends app.config.AppConstantKeysUseCase> p0Provider, Provider<? extends app.factories.GetTime> p1Provider, Provider<? extends app.date.DateParser> p2Provider) {
        return new ReservationPendingPaymentsMapper_Factory(p0Provider, p1Provider, p2Provider);
    }

    /**
     * The argument order matches the mapper's constructor, and code outside the graph can call
     * this with its own dependencies.
     */
    public static ReservationPendingPaymentsMapper newInstance(app.config.AppConstantKeysUseCase p0, app.factories.GetTime p1, app.date.DateParser p2) {
        return new ReservationPendingPaymentsMapper(p0, p1, p2);
    }
}
