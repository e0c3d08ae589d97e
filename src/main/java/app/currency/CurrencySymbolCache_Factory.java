package app.currency;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CurrencySymbolCache, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CurrencySymbolCache_Factory implements Factory<CurrencySymbolCache> {

    @Override
    public CurrencySymbolCache get() {
        return newInstance();
    }

    public static CurrencySymbolCache_Factory create() {
        return new CurrencySymbolCache_Factory();
    }

    public static CurrencySymbolCache newInstance() {
        return new CurrencySymbolCache();
    }
}
