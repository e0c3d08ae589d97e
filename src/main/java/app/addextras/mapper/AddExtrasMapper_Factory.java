/*
 * Supplies AddExtrasMapper with its three inputs, a price currency mapper, an early check-in open
 * check and a translator, which are passed to the constructor in that order.
 */
package app.addextras.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AddExtrasMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AddExtrasMapper_Factory implements Factory<AddExtrasMapper> {
    /**
     * The wildcard types accept providers of any subtype of each input.
     */
    private final Provider<? extends pricing.PriceCurrencyMapper> p0Provider;
    private final Provider<? extends app.checkin3.IsEarlyEarlyCheckinOpen> p1Provider;
    private final Provider<? extends app.translate.Translate> p2Provider;

    public AddExtrasMapper_Factory(Provider<? extends pricing.PriceCurrencyMapper> p0Provider, Provider<? extends app.checkin3.IsEarlyEarlyCheckinOpen> p1Provider, Provider<? extends app.translate.Translate> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public AddExtrasMapper get() {
        // Each provider is read once per call, in the order p0, p1, p2.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    /**
     * Does the same as calling the constructor.
     */
    public static AddExtrasMapper_Factory create(Provider<? extends pricing.PriceCurrencyMapper> p0Provider, Provider<? extends app.checkin3.IsEarlyEarlyCheckinOpen> p1Provider, Provider<? extends app.translate.Translate> p2Provider) {
        return new AddExtrasMapper_Factory(p0Provider, p1Provider, p2Provider);
    }

    /**
     * Builds the mapper from instances already in hand, without providers; get() delegates here.
     */
    public static AddExtrasMapper newInstance(pricing.PriceCurrencyMapper p0, app.checkin3.IsEarlyEarlyCheckinOpen p1, app.translate.Translate p2) {
        return new AddExtrasMapper(p0, p1, p2);
    }
}
