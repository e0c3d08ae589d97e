package pricing;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PriceCurrencyMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PriceCurrencyMapper_Factory implements Factory<PriceCurrencyMapper> {

    @Override
    public PriceCurrencyMapper get() {
        return newInstance();
    }

    public static PriceCurrencyMapper_Factory create() {
        return new PriceCurrencyMapper_Factory();
    }

    public static PriceCurrencyMapper newInstance() {
        return new PriceCurrencyMapper();
    }
}
