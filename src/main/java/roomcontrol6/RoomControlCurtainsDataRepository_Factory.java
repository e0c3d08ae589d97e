/*
 * Creates RoomControlCurtainsDataRepository objects for Dagger. It takes the same two dependencies
 * as the blinds repository factory: an IReckonApiProvider and an IReckonResponseMapper. The
 * providers are stored untouched when the factory is built and are queried only when get() runs.
 */
package roomcontrol6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RoomControlCurtainsDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RoomControlCurtainsDataRepository_Factory implements Factory<RoomControlCurtainsDataRepository> {
    /**
     * The ? extends bound lets a provider of any subtype of IReckonApiProvider be passed in.
     */
    private final Provider<? extends remote.IReckonApiProvider> p0Provider;
    private final Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p1Provider;

    public RoomControlCurtainsDataRepository_Factory(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public RoomControlCurtainsDataRepository get() {
        // Each get() queries both providers again and returns a fresh repository, and this factory
        // caches nothing between calls.
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static RoomControlCurtainsDataRepository_Factory create(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p1Provider) {
        return new RoomControlCurtainsDataRepository_Factory(p0Provider, p1Provider);
    }

    public static RoomControlCurtainsDataRepository newInstance(remote.IReckonApiProvider p0, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper p1) {
        return new RoomControlCurtainsDataRepository(p0, p1);
    }
}
