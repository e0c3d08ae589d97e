package app.addextras.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AddExtrasPaymentMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AddExtrasPaymentMapper_Factory implements Factory<AddExtrasPaymentMapper> {
    private final Provider<? extends app.translate.Translate> p0Provider;
    private final Provider<? extends pricing.PriceCurrencyMapper> p1Provider;

    public AddExtrasPaymentMapper_Factory(Provider<? extends app.translate.Translate> p0Provider, Provider<? extends pricing.PriceCurrencyMapper> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public AddExtrasPaymentMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static AddExtrasPaymentMapper_Factory create(Provider<? extends app.translate.Translate> p0Provider, Provider<? extends pricing.PriceCurrencyMapper> p1Provider) {
        return new AddExtrasPaymentMapper_Factory(p0Provider, p1Provider);
    }

    public static AddExtrasPaymentMapper newInstance(app.translate.Translate p0, pricing.PriceCurrencyMapper p1) {
        return new AddExtrasPaymentMapper(p0, p1);
    }
}
