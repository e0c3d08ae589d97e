package app.payment4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PaymentConfig, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PaymentConfig_Factory implements Factory<PaymentConfig> {
    private final Provider<? extends com.adyen.checkout.core.Environment> p0Provider;
    private final Provider<? extends app.palette.PaletteSet> p1Provider;

    public PaymentConfig_Factory(Provider<? extends com.adyen.checkout.core.Environment> p0Provider, Provider<? extends app.palette.PaletteSet> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public PaymentConfig get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static PaymentConfig_Factory create(Provider<? extends com.adyen.checkout.core.Environment> p0Provider, Provider<? extends app.palette.PaletteSet> p1Provider) {
        return new PaymentConfig_Factory(p0Provider, p1Provider);
    }

    public static PaymentConfig newInstance(com.adyen.checkout.core.Environment p0, app.palette.PaletteSet p1) {
        return new PaymentConfig(p0, p1);
    }
}
