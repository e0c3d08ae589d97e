/*
 * Builds RalbelorReservationBalanceDataRepository for Dagger from four providers: a
 * ReservationServiceProvider, a ReservationBalanceMapper, a ReservationPendingPaymentsMapper and a
 * BalanceMapper. create stores the providers. get() asks each of them for a value on every call
 * and hands the four, in constructor order, to newInstance, which calls the constructor directly.
 */
package com.ralretia.app.data.ralbelor_reservation;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RalbelorReservationBalanceDataRepository, in the form of the generated factories in the
 * tree: each get() builds a new instance from the current values of its providers.
 */
public final class RalbelorReservationBalanceDataRepository_Factory implements Factory<RalbelorReservationBalanceDataRepository> {
    /**
     * These are kept as providers, not values, so each get() receives whatever instance the
     * provider hands out at that moment.
     */
    private final Provider<? extends reservation.api.ReservationServiceProvider> p0Provider;
    private final Provider<? extends reservation.mapper.ReservationBalanceMapper> p1Provider;
    private final Provider<? extends reservation.mapper.ReservationPendingPaymentsMapper> p2Provider;
    private final Provider<? extends reservation.mapper.BalanceMapper> p3Provider;

    public RalbelorReservationBalanceDataRepository_Factory(
            Provider<? extends reservation.api.ReservationServiceProvider> p0Provider,
            Provider<? extends reservation.mapper.ReservationBalanceMapper> p1Provider,
            Provider<? extends reservation.mapper.ReservationPendingPaymentsMapper> p2Provider,
            Provider<? extends reservation.mapper.BalanceMapper> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public RalbelorReservationBalanceDataRepository get() {
        // Each call asks all four providers again, so two calls give two repositories, and whether
        // those share dependencies is up to the providers.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static RalbelorReservationBalanceDataRepository_Factory create(
            Provider<? extends reservation.api.ReservationServiceProvider> p0Provider,
            Provider<? extends reservation.mapper.ReservationBalanceMapper> p1Provider,
            Provider<? extends reservation.mapper.ReservationPendingPaymentsMapper> p2Provider,
            Provider<? extends reservation.mapper.BalanceMapper> p3Provider) {
        return new RalbelorReservationBalanceDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    /**
     * Callers that already hold the four dependencies can build the repository here without going
     * through providers.
     */
    public static RalbelorReservationBalanceDataRepository newInstance(
            reservation.api.ReservationServiceProvider p0,
            reservation.mapper.ReservationBalanceMapper p1,
            reservation.mapper.ReservationPendingPaymentsMapper p2,
            reservation.mapper.BalanceMapper p3) {
        return new RalbelorReservationBalanceDataRepository(p0, p1, p2, p3);
    }
}
