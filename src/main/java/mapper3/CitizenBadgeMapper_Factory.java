/*
 * Supplies CitizenBadgeMapper instances to Dagger from providers of a CodeMapper, a DateParser and
 * a HotelListUseCase. The static create wraps the providers without reading them. get() reads each
 * provider and hands the results to newInstance, which passes them to the constructor in the same
 * order.
 */
package mapper3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CitizenBadgeMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CitizenBadgeMapper_Factory implements Factory<CitizenBadgeMapper> {
    /**
     * The wildcard types accept a provider of any subtype of each dependency, so a binding to an
     * implementation class fits without a cast.
     */
    private final Provider<? extends app.passport.CodeMapper> p0Provider;
    private final Provider<? extends app.date.DateParser> p1Provider;
    private final Provider<? extends app.hotel2.HotelListUseCase> p2Provider;

    public CitizenBadgeMapper_Factory(Provider<? extends app.passport.CodeMapper> p0Provider, Provider<? extends app.date.DateParser> p1Provider, Provider<? extends app.hotel2.HotelListUseCase> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public CitizenBadgeMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static CitizenBadgeMapper_Factory create(Provider<? extends app.passport.CodeMapper> p0Provider, Provider<? extends app.date.DateParser> p1Provider, Provider<? extends app.hotel2.HotelListUseCase> p2Provider) {
        return new CitizenBadgeMapper_Factory(p0Provider, p1Provider, p2Provider);
    }

    public static CitizenBadgeMapper newInstance(app.passport.CodeMapper p0, app.date.DateParser p1, app.hotel2.HotelListUseCase p2) {
        return new CitizenBadgeMapper(p0, p1, p2);
    }
}
