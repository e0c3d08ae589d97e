package app.passport3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CardFileFactory, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CardFileFactory_Factory implements Factory<CardFileFactory> {

    @Override
    public CardFileFactory get() {
        return newInstance();
    }

    public static CardFileFactory_Factory create() {
        return new CardFileFactory_Factory();
    }

    public static CardFileFactory newInstance() {
        return new CardFileFactory();
    }
}
