package mapper3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CitizenMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CitizenMapper_Factory implements Factory<CitizenMapper> {
    private final Provider<? extends mapper3.CitizenAddressMapper> p0Provider;
    private final Provider<? extends mapper3.CitizenBadgeMapper> p1Provider;

    public CitizenMapper_Factory(Provider<? extends mapper3.CitizenAddressMapper> p0Provider, Provider<? extends mapper3.CitizenBadgeMapper> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public CitizenMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static CitizenMapper_Factory create(Provider<? extends mapper3.CitizenAddressMapper> p0Provider, Provider<? extends mapper3.CitizenBadgeMapper> p1Provider) {
        return new CitizenMapper_Factory(p0Provider, p1Provider);
    }

    public static CitizenMapper newInstance(mapper3.CitizenAddressMapper p0, mapper3.CitizenBadgeMapper p1) {
        return new CitizenMapper(p0, p1);
    }
}
