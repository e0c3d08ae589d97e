package app.security.crypto;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ByteArrayGenerator, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ByteArrayGenerator_Factory implements Factory<ByteArrayGenerator> {

    @Override
    public ByteArrayGenerator get() {
        return newInstance();
    }

    public static ByteArrayGenerator_Factory create() {
        return new ByteArrayGenerator_Factory();
    }

    public static ByteArrayGenerator newInstance() {
        return new ByteArrayGenerator();
    }
}
