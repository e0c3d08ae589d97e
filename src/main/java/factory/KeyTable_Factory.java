package factory;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for KeyTable, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class KeyTable_Factory implements Factory<KeyTable> {

    @Override
    public KeyTable get() {
        return newInstance();
    }

    public static KeyTable_Factory create() {
        return new KeyTable_Factory();
    }

    public static KeyTable newInstance() {
        return new KeyTable();
    }
}
