/*
 * Supplies RalbelorReservationRoomDataRepository from three dependencies: the reservation service
 * provider, a room item mapper and a hotel room repository from the app's local data package. The
 * constructor and create only store the providers. get() resolves p0, p1 and p2 in that order and
 * passes them by position to newInstance.
 */
package ralbelor.identityupload;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RalbelorReservationRoomDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RalbelorReservationRoomDataRepository_Factory implements Factory<RalbelorReservationRoomDataRepository> {
    private final Provider<? extends reservation.api.ReservationServiceProvider> p0Provider;
    private final Provider<? extends reservation.mapper.RoomItemMapper> p1Provider;
    /**
     * p2 is the only dependency here from outside the reservation packages. The service provider
     * in p0 is the same type that the other two repository factories in this package take first.
     */
    private final Provider<? extends app.data.local.HotelRoomRepository> p2Provider;

    public RalbelorReservationRoomDataRepository_Factory(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends reservation.mapper.RoomItemMapper> p1Provider, Provider<? extends app.data.local.HotelRoomRepository> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public RalbelorReservationRoomDataRepository get() {
        // A new repository is built on each call from whatever the three providers return at that
        // moment.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static RalbelorReservationRoomDataRepository_Factory create(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends reservation.mapper.RoomItemMapper> p1Provider, Provider<? extends app.data.local.HotelRoomRepository> p2Provider) {
        return new RalbelorReservationRoomDataRepository_Factory(p0Provider, p1Provider, p2Provider);
    }

    public static RalbelorReservationRoomDataRepository newInstance(reservation.api.ReservationServiceProvider p0, reservation.mapper.RoomItemMapper p1, app.data.local.HotelRoomRepository p2) {
        return new RalbelorReservationRoomDataRepository(p0, p1, p2);
    }
}
