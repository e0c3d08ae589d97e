package app.passport3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CardServiceFactory, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CardServiceFactory_Factory implements Factory<CardServiceFactory> {

    @Override
    public CardServiceFactory get() {
        return newInstance();
    }

    public static CardServiceFactory_Factory create() {
        return new CardServiceFactory_Factory();
    }

    public static CardServiceFactory newInstance() {
        return new CardServiceFactory();
    }
}
