/*
 * Gives Dagger RoomControlBlindsDataRepository objects built from an IReckonApiProvider and an
 * IReckonResponseMapper. The constructor and create only keep the two providers. get() reads one
 * value from each, the API provider first, and hands both to newInstance.
 */
package roomcontrol6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RoomControlBlindsDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RoomControlBlindsDataRepository_Factory implements Factory<RoomControlBlindsDataRepository> {
    private final Provider<? extends remote.IReckonApiProvider> p0Provider;
    private final Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p1Provider;

    public RoomControlBlindsDataRepository_Factory(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public RoomControlBlindsDataRepository get() {
        // Every call builds a new repository. Whether its two dependencies are shared depends on
        // how their providers are scoped.
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static RoomControlBlindsDataRepository_Factory create(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p1Provider) {
        return new RoomControlBlindsDataRepository_Factory(p0Provider, p1Provider);
    }

    /**
     * newInstance needs no providers, so code outside the graph can build the repository with its
     * own dependencies.
     */
    public static RoomControlBlindsDataRepository newInstance(remote.IReckonApiProvider p0, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper p1) {
        return new RoomControlBlindsDataRepository(p0, p1);
    }
}
